// Stand-in for the host (Minecraft/NeoForge): level data kept under a name and saved as a tag.
package net.minecraft.world.level.saveddata;

import java.util.function.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.datafix.DataFixTypes;

public abstract class SavedData {
    public abstract CompoundTag save(CompoundTag tag, HolderLookup.Provider registries);

    /** Saving to disk is not done in the stand-in; a reload saves every instance. */
    public void setDirty() { }

    public record Factory<T extends SavedData>(Supplier<T> constructor, BiFunction<CompoundTag, HolderLookup.Provider, T> deserializer, DataFixTypes type) { }
}
