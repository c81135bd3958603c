/*
 * Registers the mod's client-only visuals. When the loader fires the two registration events, it
 * attaches renderers to the sieve and makeshift drill machine block entity types and binds a
 * screen constructor to each of seven menu types. Every registry entry is read with get() inside
 * the handlers rather than when the class loads, so the entries are resolved only when the events
 * arrive.
 */
package com.welradex.isthisindustry.client;

import com.welradex.isthisindustry.client.renderer.MakeshiftDrillMachineRenderer;
import com.welradex.isthisindustry.client.renderer.SieveBlockEntityRenderer;
import com.welradex.isthisindustry.client.screen.BlueprintScreen;
import com.welradex.isthisindustry.client.screen.CreativeEnergyProviderScreen;
import com.welradex.isthisindustry.client.screen.FirePlaceScreen;
import com.welradex.isthisindustry.client.screen.HologramScreen;
import com.welradex.isthisindustry.client.screen.MakeshiftDrillMachineScreen;
import com.welradex.isthisindustry.client.screen.MakeshiftPressScreen;
import com.welradex.isthisindustry.client.screen.ResearchStationScreen;
import com.welradex.isthisindustry.common.reg.BlockEntityReg;
import com.welradex.isthisindustry.common.reg.ContainerReg;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Dist.CLIENT limits this subscriber to the client, so a dedicated server never loads the
 * client-only renderer and screen classes it references.
 */
@EventBusSubscriber(modid = "isthisindustry", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each renderer constructor takes the provider context, so a constructor reference fits
        // the factory the event expects.
        event.registerBlockEntityRenderer(BlockEntityReg.SIEVE.blockEntity.get(), SieveBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(
                BlockEntityReg.MAKESHIFT_DRILL_MACHINE.blockEntity.get(),
                MakeshiftDrillMachineRenderer::new
        );
    }

    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        // Each screen constructor takes the container, the player inventory and a title. When the
        // server opens a menu of this type, the client opens the matching screen.
        event.register(ContainerReg.MAKESHIFT_PRESS.get(),
                MakeshiftPressScreen::new
        );
        event.register(ContainerReg.BLUEPRINT.get(),
                BlueprintScreen::new
        );
        event.register(ContainerReg.RESEARCH_STATION.get(),
                ResearchStationScreen::new
        );
        event.register(ContainerReg.HOLOGRAM.get(),
                HologramScreen::new
        );
        event.register(ContainerReg.MAKESHIFT_DRILL_MACHINE.get(),
                MakeshiftDrillMachineScreen::new
        );
        event.register(ContainerReg.FIRE_PLACE.get(),
                FirePlaceScreen::new
        );
        event.register(ContainerReg.CREATIVE_ENERGY_PROVIDER.get(),
                CreativeEnergyProviderScreen::new
        );
    }

}
