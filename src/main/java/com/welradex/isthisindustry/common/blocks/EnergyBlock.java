/*
 * Base block for anything that joins the cable network: placing or removing one reports its
 * position to CableNetworkManager. When the block is replaced by a different block, a ContainerBE
 * at that spot is also emptied into the world and marked removed, before the parent's removal
 * logic runs.
 */
package com.welradex.isthisindustry.common.blocks;

import com.welradex.isthisindustry.common.blockEntity.ContainerBE;
import com.welradex.isthisindustry.common.misc.transporters.CableNetworkManager;
import com.welradex.tomatolib.common.block.ExtendedBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public abstract class EnergyBlock extends ExtendedBlock {

    public EnergyBlock (Properties properties) {
        super(properties);
    }
    
    /**
     * Any EnergyBlock subclass matches, whatever its own kind.
     */
    protected boolean isCableOrMachine(BlockState state) {
        Block block = state.getBlock();
        return block instanceof EnergyBlock;
    }

    @Override
    protected void onPlace(@NotNull BlockState blockState, @NotNull Level level, @NotNull BlockPos blockPos, @NotNull BlockState oldState, boolean isMoving) {
        CableNetworkManager.onBlockPlaced(level, blockPos);
    }

    @Override
    public void onRemove(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState newState, boolean isMoving) {
        CableNetworkManager.onBlockRemoved(level, pos);

        // A state change within the same block, such as a property update, keeps the block entity
        // and its contents.
        if(!state.is(newState.getBlock())) {
            BlockEntity blockEntity = level.getBlockEntity(pos);
            if(blockEntity instanceof ContainerBE be) {
                be.dropContents();
                be.setRemoved();
            }
        }

        super.onRemove(state, level, pos, newState, isMoving);
    }
}
