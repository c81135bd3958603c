/*
 * Makes the makeshift press block. Each placed block gets a MakeshiftPressBlockEntity, ticked
 * through TickerHelper with the press's registered type. Using the block without an item on the
 * server opens the press menu without sending a position. The outline is always
 * BlockShapes.MAKESHIFT_SHAPE. When the block is replaced by a different block, onRemove asks the
 * block entity to drop what it holds, passing the level and position, before the superclass
 * removes it.
 */
package com.welradex.isthisindustry.common.blocks;

import com.welradex.isthisindustry.common.BlockShapes.BlockShapes;
import com.welradex.isthisindustry.common.blockEntity.MakeshiftPressBlockEntity;
import com.welradex.isthisindustry.common.misc.TickerHelper;
import com.welradex.isthisindustry.common.reg.BlockEntityReg;
import com.welradex.tomatolib.common.block.ExtendedBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class MakeshiftPressBlock extends ExtendedBlock implements EntityBlock {
    public MakeshiftPressBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new MakeshiftPressBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // The press's registered type is passed to TickerHelper together with the level and the
        // requested type.
        return TickerHelper.createTicker(level, type, BlockEntityReg.MAKESHIFT_PRESS.blockEntity.get());
    }

    @NotNull
    @Override
    protected InteractionResult useWithoutItem(@NotNull BlockState blockState, Level level, @NotNull BlockPos blockPos, @NotNull Player player, @NotNull BlockHitResult blockHitResult) {
        // The menu is opened on the server; its menu type needs no position.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer && level.getBlockEntity(blockPos) instanceof MakeshiftPressBlockEntity be) {
            serverPlayer.openMenu(be);
        }
        // SUCCESS is returned on both sides, even when no press block entity is found, so the
        // click counts as used.
        return InteractionResult.SUCCESS;
    }

    @NotNull
    @Override
    protected VoxelShape getShape(@NotNull BlockState blockState, @NotNull BlockGetter blockGetter, @NotNull BlockPos blockPos, @NotNull CollisionContext collisionContext) {
        // The outline is fixed for every state, unlike the drill, whose shape depends on its block
        // entity.
        return BlockShapes.MAKESHIFT_SHAPE;
    }

    @Override
    public void onRemove(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState newState, boolean isMoving) {
        // The block entity is still there until the superclass removes it.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof MakeshiftPressBlockEntity be) {
            // If only the state of the same block changes, this is skipped and the contents stay
            // in place.
            be.dropAllContents(level, pos);
        }
        super.onRemove(state, level, pos, newState, isMoving);
    }
}
