// Stand-in for the host (Minecraft/NeoForge): a capability that blocks can expose; providers are kept per block entity type.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockCapability<T, C> {
    private final Map<BlockEntityType<?>, ICapabilityProvider<?, C, T>> providers = new HashMap<>();

    BlockCapability() { }

    <BE extends BlockEntity> void register(BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> provider) {
        providers.put(type, provider);
    }

    /** Asks the provider of the block entity's type at the position; null if there is none. */
    @SuppressWarnings("unchecked")
    public T getCapability(Level level, BlockPos pos, C context) {
        BlockEntity be = level.getBlockEntity(pos);
        var provider = be == null ? null : (ICapabilityProvider<BlockEntity, C, T>) providers.get(be.getType());
        return provider == null ? null : provider.getCapability(be, context);
    }
}
