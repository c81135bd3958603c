// Stand-in for the host (Minecraft/NeoForge): the registries of a running game (none are looked up in the stand-in).
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess EMPTY = new RegistryAccess() {
        @Override
        public Stream<ResourceKey<? extends Registry<?>>> listRegistries() { return Stream.empty(); }

        @Override
        public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
            return Optional.empty();
        }
    };
}
