// Stand-in for the host (Minecraft/NeoForge): a registry of game objects by id.
package net.minecraft.core;

import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    /** The value's id; the default id for an unknown value in a registry with a default, else null. */
    ResourceLocation getKey(T value);

    /** The value for the id; the default value for a null or unknown id if there is one, else null. */
    T get(ResourceLocation id);

    boolean containsKey(ResourceLocation id);

    Set<ResourceLocation> keySet();

    ResourceKey<? extends Registry<T>> key();

    /** Stand-in: adds an entry. */
    T register(ResourceLocation id, T value);
}
