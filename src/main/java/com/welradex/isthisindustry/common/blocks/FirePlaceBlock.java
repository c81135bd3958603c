/*
 * Creates the fire place block entity, ticks it only on the server, and opens its menu with the
 * block's position when it is used on the server. The placement check, onPlace and onRemove keep
 * the lower and upper halves together. onRemove does its clean-up while the block entity still
 * exists. The blueprint methods give the two positions the structure fills and its firebrick cost.
 */
package com.welradex.isthisindustry.common.blocks;

import com.welradex.isthisindustry.common.blockEntity.FirePlaceBlockEntity;
import com.welradex.isthisindustry.common.inerfaces.IBlueprint;
import com.welradex.isthisindustry.common.reg.BlockEntityReg;
import com.welradex.isthisindustry.common.reg.BlockReg;
import com.welradex.tomatolib.common.block.ExtendedBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two blocks high: placing it puts the top block above, and removing it removes that top block
 * and drops its input.
 */
public class FirePlaceBlock extends ExtendedBlock implements EntityBlock, IBlueprint {
    public FirePlaceBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new FirePlaceBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // Server only, and only for the fire place's own block entity type.
        if (level.isClientSide || type != BlockEntityReg.FIRE_PLACE.blockEntity.get()) return null;
        // The cast holds because the check above limits this ticker to the fire place's own block
        // entity type.
        return (level1, pos, state1, be) -> FirePlaceBlockEntity.serverTick(level1, pos, state1, (FirePlaceBlockEntity) be);
    }

    @NotNull
    @Override
    protected InteractionResult useWithoutItem(@NotNull BlockState blockState, Level level, @NotNull BlockPos blockPos, @NotNull Player player, @NotNull BlockHitResult blockHitResult) {
        // Passing blockPos writes it into the menu's opening data, which FirePlaceContainer reads
        // back on the client.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer && level.getBlockEntity(blockPos) instanceof FirePlaceBlockEntity be) {
            serverPlayer.openMenu(be, blockPos);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * A player's placement is refused when the top block's place above is taken.
     */
    @Nullable
    @Override
    public BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        // canBeReplaced with the placement context accepts air and other replaceable blocks.
        // Returning null cancels the placement.
        return context.getLevel().getBlockState(context.getClickedPos().above()).canBeReplaced(context) ? super.getStateForPlacement(context) : null;
    }

    @Override
    protected void onPlace(@NotNull BlockState blockState, @NotNull Level level, @NotNull BlockPos blockPos, @NotNull BlockState oldState, boolean isMoving) {
        super.onPlace(blockState, level, blockPos, oldState, isMoving);
        // UPDATE_ALL notifies the neighbours and sends the top block to clients.
        level.setBlock(blockPos.above(), BlockReg.FIRE_PLACE_TOP_BLOCK.get().defaultBlockState(), UPDATE_ALL);
    }

    @Override
    public void onRemove(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState newState, boolean isMoving) {
        // If only the state of this same block changes, the contents and the top block are kept.
        if (!state.is(newState.getBlock())) {
            // This runs before super.onRemove, which removes the block entity; after that call the
            // slots could no longer be reached.
            if (level.getBlockEntity(pos) instanceof FirePlaceBlockEntity be) {
                // The output only previews the input's result, so it is not dropped.
                be.removeItemNoUpdate(1);
                be.dropContents();
            }
            // Checking the block above first means a different block that has replaced the top
            // half is left alone.
            if (level.getBlockState(pos.above()).is(BlockReg.FIRE_PLACE_TOP_BLOCK.get())) {
                level.removeBlock(pos.above(), false);
            }
        }
        super.onRemove(state, level, pos, newState, isMoving);
    }

    @Override
    public List<BlockPos> getBlueprintSize(BlockPos clickedPos) {
        // These are the clicked position and the one above it, the same two spaces that the
        // placement check and onPlace use.
        return List.of(clickedPos, clickedPos.above());
    }

    @Override
    public List<ItemStack> blueprintCost() {
        return List.of(new ItemStack(BlockReg.FIREBRICKS.item.get(), 8));
    }
}
