/*
 * Defines the payload that carries a set of research id strings. The server sends it with the ids
 * the player has unlocked, and the client handler stores them. When the server receives it, the
 * handler ignores the incoming set and rebuilds it.
 */
package com.welradex.isthisindustry.common.network;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public record ResearchSyncPayload(Set<String> researches)implements CustomPacketPayload {
    public static final Type<ResearchSyncPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("isthisindustry", "research_sync"));

    /**
     * Writes the set's size and then each string; decoding fills a new HashSet.
     */
    public static final StreamCodec<ByteBuf, Set<String>> SET_OF_RESOURCE_LOCATIONS = ByteBufCodecs.collection(HashSet::new, ByteBufCodecs.STRING_UTF8);

    public static final StreamCodec<ByteBuf, ResearchSyncPayload> STREAM_CODEC = StreamCodec.composite(
            SET_OF_RESOURCE_LOCATIONS,
            ResearchSyncPayload::researches,
            ResearchSyncPayload::new
    );

    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
