// Stand-in for the host (Minecraft/NeoForge): the type of a data component an item stack can carry.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public final class DataComponentType<T> {
    private DataComponentType() { }

    public static <T> Builder<T> builder() { return new Builder<>(); }

    /** Saving to disk is not done in the stand-in, so the codec is not kept. */
    public static class Builder<T> {
        public Builder<T> persistent(Codec<T> codec) { return this; }

        public Builder<T> cacheEncoding() { return this; }

        public DataComponentType<T> build() { return new DataComponentType<>(); }
    }
}
