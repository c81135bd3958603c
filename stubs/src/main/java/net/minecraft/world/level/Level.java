// Stand-in for the host (Minecraft/NeoForge): a level of blocks, block entities and dropped items.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.capabilities.BlockCapability;

/**
 * Keeps blocks, block entities and tickers in maps, so setBlock can run the block hooks and create
 * block entities, and tickBlockEntities can run their tickers.
 */
public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));

    public final boolean isClientSide;
    private final RecipeManager recipes;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockEntity, BlockEntityTicker<?>> tickers = new LinkedHashMap<>();
    /** Stand-in: the dropped items (Containers.dropItemStack). */
    public final List<ItemEntity> itemEntities = new ArrayList<>();
    /** Stand-in: places whose block or block entity data go to the client at the end of the tick. */
    public final Set<BlockPos> changedBlocks = new LinkedHashSet<>();

    protected Level(boolean isClientSide, RecipeManager recipes) {
        this.isClientSide = isClientSide;
        this.recipes = recipes;
    }

    public boolean isClientSide() { return isClientSide; }

    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }

    public RecipeManager getRecipeManager() { return recipes; }

    /**
     * Always true in this stub, unlike Minecraft, which checks that the chunk at the place is
     * loaded.
     */
    public boolean isLoaded(BlockPos pos) { return true; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Always no fluid in this stub, unlike Minecraft, which gives the fluid at the place.
     */
    public FluidState getFluidState(BlockPos pos) { return FluidState.EMPTY; }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public Collection<BlockEntity> blockEntities() { return blockEntities.values(); }

    /** Server: old block's onRemove, new one's onPlace. Then a block entity for an EntityBlock, with its ticker. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored in this stub, unlike Minecraft, which uses them to choose
        // neighbour updates and client sends.
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (!isClientSide) old.onRemove(this, pos, state, false);
        if (!old.is(state.getBlock())) removeBlockEntity(pos);
        if (!isClientSide) {
            state.onPlace(this, pos, old, false);
            changedBlocks.add(pos);
        }
        if (getBlockState(pos) == state && state.getBlock() instanceof EntityBlock eb && getBlockEntity(pos) == null) {
            BlockEntity be = eb.newBlockEntity(pos, state);
            if (be == null) return true;
            be.setLevel(this);
            blockEntities.put(pos, be);
            BlockEntityTicker<?> ticker = eb.getTicker(this, state, be.getType());
            if (ticker != null) tickers.put(be, ticker);
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL); }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) {
            be.setRemoved();
            tickers.remove(be);
        }
    }

    /** Stand-in: runs the tickers of the block entities still in place. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        new ArrayList<>(tickers.entrySet()).forEach(e -> {
            BlockEntity be = e.getKey();
            if (!be.isRemoved()) ((BlockEntityTicker) e.getValue()).tick(this, be.getBlockPos(), getBlockState(be.getBlockPos()), be);
        });
    }

    /** Marks the place for sending to clients (state and block entity update packet). */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (!isClientSide) changedBlocks.add(pos);
    }

    /** True when a block beside it gives a redstone signal. */
    public boolean hasNeighborSignal(BlockPos pos) {
        // Any neighbouring signal source counts in this stub, unlike Minecraft, which asks what
        // signal strength the neighbour actually gives.
        for (Direction d : Direction.values()) if (getBlockState(pos.relative(d)).isSignalSource()) return true;
        return false;
    }

    public boolean addFreshEntity(Entity entity) {
        if (entity instanceof ItemEntity item) itemEntities.add(item);
        return true;
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        return capability.getCapability(this, pos, context);
    }
}
