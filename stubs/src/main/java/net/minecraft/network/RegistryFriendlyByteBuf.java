// Stand-in for the host (Minecraft/NeoForge): a byte buffer that also carries the registries (none are looked up in the stand-in).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }
}
