/*
 * Defines the payload carrying one research id as a UTF-8 string. The server handler parses it as
 * a resource location and uses that id to find both the research and the advancement of the same
 * name. The codec round-trips only that string.
 */
package com.welradex.isthisindustry.common.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/*
 * 这个文件声明了一个数据包对象：请求现实成就完成
 * */
public record RequestGrantAdvancementPayload(String advancement)implements CustomPacketPayload {
    public static final Type<RequestGrantAdvancementPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("isthisindustry", "request_grant_advancement"));


    public static final StreamCodec<ByteBuf, RequestGrantAdvancementPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            RequestGrantAdvancementPayload::advancement,
            RequestGrantAdvancementPayload::new
    );

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
