/*
 * Gives the upper half of the makeshift drill a fixed outline from BlockShapes.
 */
package com.welradex.isthisindustry.common.blocks;

import com.welradex.isthisindustry.common.BlockShapes.BlockShapes;
import com.welradex.tomatolib.common.block.ExtendedBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * The upper half of the makeshift drill, placed and removed by MakeshiftDrillMachineBlock.
 */
public class MakeshiftDrillMachineTopBlock extends ExtendedBlock {
    public MakeshiftDrillMachineTopBlock(Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    protected VoxelShape getShape(@NotNull BlockState blockState, @NotNull BlockGetter blockGetter, @NotNull BlockPos blockPos, @NotNull CollisionContext collisionContext) {
        // The shape is the same for every state and position. It does not look at any block
        // entity, because this block does not implement EntityBlock.
        return BlockShapes.MAKESHIFT_DRILL_TOP_SHAPE;
    }
}
