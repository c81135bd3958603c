/*
 * Abstract block entity base that only passes its type, position and state to the vanilla
 * BlockEntity constructor; subclasses supply all behavior.
 */
package com.welradex.isthisindustry.common.blockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FunctionalBE extends BlockEntity {
    public FunctionalBE(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState) {
        super(blockEntityType, blockPos, blockState);
    }
}
