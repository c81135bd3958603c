/*
 * Defines the payload naming a new blueprint type for the item in the player's main hand. The
 * string is either a resource location, which the server handler sets on the item, or the literal
 * text null, which makes it remove the blueprint type component.
 */
package com.welradex.isthisindustry.common.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/*
 * 这个文件声明了一个数据包对象：请求更新蓝图类型
 * */
public record UpdateBlueprintTypePayload(String newType)implements CustomPacketPayload {
    public static final Type<UpdateBlueprintTypePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("isthisindustry", "update_blueprint_type"));

    public static final StreamCodec<ByteBuf, UpdateBlueprintTypePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            UpdateBlueprintTypePayload::newType,
            UpdateBlueprintTypePayload::new
    );

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
