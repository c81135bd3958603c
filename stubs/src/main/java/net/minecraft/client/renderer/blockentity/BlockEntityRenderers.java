// Stand-in for the host (Minecraft/NeoForge): block entity renderer providers by block entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();

    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Stand-in: the renderer for a type, built once from its provider; null if none is registered. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T> get(BlockEntityType<?> type) {
        BlockEntityRendererProvider<?> provider = PROVIDERS.get(type);
        if (provider == null) return null;
        return (BlockEntityRenderer<T>) RENDERERS.computeIfAbsent(type,
                t -> provider.create(new BlockEntityRendererProvider.Context()));
    }
}
