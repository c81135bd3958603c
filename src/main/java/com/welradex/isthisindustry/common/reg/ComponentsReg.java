/*
 * Registers one item data component holding a resource location for blueprints. The entry is
 * created when the class loads, and register only joins the helper to the bus.
 */
package com.welradex.isthisindustry.common.reg;

import com.welradex.tomatolib.common.reg.TomatoComponents;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ComponentsReg {

    public static final TomatoComponents DATA_COMPONENTS = new TomatoComponents("isthisindustry");

    /**
     * Persistent, so the value is saved with the stack through ResourceLocation.CODEC.
     * cacheEncoding reuses the encoded form for equal values.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ResourceLocation>> BLUEPRINT_TYPE = DATA_COMPONENTS.getDATA_COMPONENTS().register("blueprint_type", () -> DataComponentType.<ResourceLocation>builder().
            persistent(ResourceLocation.CODEC).
            cacheEncoding().
            build());

    public static void register(IEventBus bus) {
        DATA_COMPONENTS.register(bus);
    }

}
