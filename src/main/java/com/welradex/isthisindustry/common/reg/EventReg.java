package com.welradex.isthisindustry.common.reg;

import com.welradex.isthisindustry.common.network.RequestBuildHologramPayload;
import com.welradex.isthisindustry.common.network.RequestGrantAdvancementPayload;
import com.welradex.isthisindustry.common.network.ResearchSyncPayload;
import com.welradex.isthisindustry.common.network.UpdateBlueprintTypePayload;
import com.welradex.isthisindustry.common.payload.advancement.ServerPayloadHandler_advancement;
import com.welradex.isthisindustry.common.payload.blueprint.ServerPayloadHandler_blueprint;
import com.welradex.isthisindustry.common.payload.hologram.ServerPayloadHandler_hologram;
import com.welradex.isthisindustry.common.payload.research.ClientPayloadHandler_research;
import com.welradex.isthisindustry.common.payload.research.ServerPayloadHandler_research;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.DirectionalPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Listens on the mod event bus for two setup events. On capability registration it exposes two
 * block entities as energy storage. On payload registration it declares the network messages with
 * their codecs and handlers. It reads BlockEntityReg fields, so BlockEntityReg.register must have
 * run before these events fire.
 */
@EventBusSubscriber(modid = "isthisindustry", bus = EventBusSubscriber.Bus.MOD)
public class EventReg {

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // MAKESHIFT DRILL MACHINE
        event.registerBlockEntity(
                Capabilities.EnergyStorage.BLOCK,
                BlockEntityReg.MAKESHIFT_DRILL_MACHINE.blockEntity.get(),
                (blockEntity, direction) -> blockEntity);

        event.registerBlockEntity(
                Capabilities.EnergyStorage.BLOCK,
                BlockEntityReg.CREATIVE_ENERGY_PROVIDER.blockEntity.get(),
                (blockEntity, direction) -> blockEntity);
    }

    @SubscribeEvent
    public static void registerPayloads(final RegisterPayloadHandlersEvent event){
        // Version string for this set of payloads, which must match on client and server.
        final PayloadRegistrar registrar = event.registrar("1");

        // Research sync travels both ways, and the handler is chosen by which side receives the
        // message.
        registrar.playBidirectional(
                ResearchSyncPayload.TYPE,
                ResearchSyncPayload.STREAM_CODEC,
                new DirectionalPayloadHandler<>(ClientPayloadHandler_research::handleResearchSync, ServerPayloadHandler_research::handleResearchSync)
        );

        // This and the next two payloads are registered only for the client-to-server direction.
        registrar.playToServer(
                RequestGrantAdvancementPayload.TYPE,
                RequestGrantAdvancementPayload.STREAM_CODEC,
                ServerPayloadHandler_advancement::handleRequest
        );

        registrar.playToServer(
                UpdateBlueprintTypePayload.TYPE,
                UpdateBlueprintTypePayload.STREAM_CODEC,
                ServerPayloadHandler_blueprint::handleRequest
        );

        registrar.playToServer(
                RequestBuildHologramPayload.TYPE,
                RequestBuildHologramPayload.STREAM_CODEC,
                ServerPayloadHandler_hologram::handleRequest
        );

    }

}
