/*
 * Defines the payload that carries one block position, the hologram origin the server handler
 * checks and builds from. The codec writes and reads only that position, so the record's one field
 * is the whole wire format.
 */
package com.welradex.isthisindustry.common.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/*
 * 这个文件声明了一个数据包对象：请求修建全息
 * */
public record RequestBuildHologramPayload(BlockPos origin)implements CustomPacketPayload {
    /**
     * The namespaced id names this payload on the network.
     */
    public static final Type<RequestBuildHologramPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("isthisindustry", "request_build_hologram"));


    public static final StreamCodec<ByteBuf, RequestBuildHologramPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC,
            RequestBuildHologramPayload::origin,
            RequestBuildHologramPayload::new
    );

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
