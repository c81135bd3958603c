// Stand-in for the host (Minecraft/NeoForge): a level's saved data, one instance per name.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> saved;
    private final HolderLookup.Provider registries;

    /** Stand-in: a storage over tags saved before (by save), as after a reload. */
    public DimensionDataStorage(Map<String, CompoundTag> saved, HolderLookup.Provider registries) {
        this.saved = saved;
        this.registries = registries;
    }

    /** The instance kept under the name; else one loaded from its saved tag, else a new one. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        SavedData data = cache.get(name);
        if (data == null) {
            CompoundTag tag = saved.get(name);
            data = tag != null ? factory.deserializer().apply(tag, registries) : factory.constructor().get();
            cache.put(name, data);
        }
        return (T) data;
    }

    /** Stand-in: every instance saved to a tag by name (with the earlier saved tags). */
    public Map<String, CompoundTag> save() {
        Map<String, CompoundTag> out = new HashMap<>(saved);
        cache.forEach((name, data) -> out.put(name, data.save(new CompoundTag(), registries)));
        return out;
    }
}
