/*
 * Registers the menu types for the mod's machine, hologram and blueprint screens. Every holder is
 * a static final field created when the class first loads, so all of them exist before register
 * attaches the helper to the bus. Three entries use register and four use register2; each is given
 * a constructor reference for its container.
 */
package com.welradex.isthisindustry.common.reg;

import com.welradex.isthisindustry.common.containers.BlueprintContainer;
import com.welradex.isthisindustry.common.containers.CreativeEnergyProviderContainer;
import com.welradex.isthisindustry.common.containers.FirePlaceContainer;
import com.welradex.isthisindustry.common.containers.HologramContainer;
import com.welradex.isthisindustry.common.containers.MakeshiftDrillMachineContainer;
import com.welradex.isthisindustry.common.containers.MakeshiftPressContainer;
import com.welradex.isthisindustry.common.containers.ResearchStationContainer;
import com.welradex.tomatolib.common.reg.TomatoContainer;

import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ContainerReg {

    public static final TomatoContainer CONTAINER = new TomatoContainer("isthisindustry");

    public static final DeferredHolder<MenuType<?>, MenuType<MakeshiftPressContainer>> MAKESHIFT_PRESS = CONTAINER.register("makeshift_press",  MakeshiftPressContainer::new);
    public static final DeferredHolder<MenuType<?>, MenuType<BlueprintContainer>> BLUEPRINT = CONTAINER.register("blueprint", BlueprintContainer::new);
    public static final DeferredHolder<MenuType<?>, MenuType<ResearchStationContainer>> RESEARCH_STATION = CONTAINER.register("research_station", ResearchStationContainer::new);
    /**
     * Screens and data that refer to this menu by id must use the string exactly as written here.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<MakeshiftDrillMachineContainer>> MAKESHIFT_DRILL_MACHINE = CONTAINER.register2("makeshift_dill_machine", MakeshiftDrillMachineContainer::new);
    public static final DeferredHolder<MenuType<?>, MenuType<FirePlaceContainer>> FIRE_PLACE = CONTAINER.register2("fire_place", FirePlaceContainer::new);
    public static final DeferredHolder<MenuType<?>, MenuType<CreativeEnergyProviderContainer>> CREATIVE_ENERGY_PROVIDER = CONTAINER.register2("creative_energy_provider", CreativeEnergyProviderContainer::new);
    public static final DeferredHolder<MenuType<?>, MenuType<HologramContainer>> HOLOGRAM = CONTAINER.register2("hologram", HologramContainer::new);

    /**
     * Must be given the mod event bus so the holders above get registered. Calling get on them
     * before registration completes fails.
     */
    public static void register(IEventBus bus) {
        CONTAINER.register(bus);
    }

}
