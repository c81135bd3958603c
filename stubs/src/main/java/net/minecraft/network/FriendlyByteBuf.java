// Stand-in for the host (Minecraft/NeoForge): a netty buffer with the game's read/write helpers.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.SwappedByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;

/** SwappedByteBuf is netty's public delegating buffer; writes and reads both pass through it. */
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends SwappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public int readVarInt() { return ByteBufCodecs.VAR_INT.decode(this); }

    public FriendlyByteBuf writeVarInt(int value) {
        ByteBufCodecs.VAR_INT.encode(this, value);
        return this;
    }

    public String readUtf() { return ByteBufCodecs.STRING_UTF8.decode(this); }

    /** The length limit is not checked. */
    public String readUtf(int maxLength) { return readUtf(); }

    public FriendlyByteBuf writeUtf(String s) {
        ByteBufCodecs.STRING_UTF8.encode(this, s);
        return this;
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readVarInt()]; }

    public FriendlyByteBuf writeEnum(Enum<?> value) { return writeVarInt(value.ordinal()); }

    public BlockPos readBlockPos() { return BlockPos.STREAM_CODEC.decode(this); }
}
