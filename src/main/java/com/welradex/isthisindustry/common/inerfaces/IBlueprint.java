/*
 * Describes a multi-block blueprint: an implementer gives the positions one placement covers for a
 * clicked position, plus its item cost, and canPlace accepts only when every one of those
 * positions is air.
 */
package com.welradex.isthisindustry.common.inerfaces;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface IBlueprint {
    List <BlockPos> getBlueprintSize(BlockPos clickedPos);

    default boolean canPlace(Level level, BlockPos blockPos) {
        List<BlockPos> blockPosList = getBlueprintSize(blockPos);
        for (BlockPos pos : blockPosList) {
            if (!level.getBlockState(pos).isAir()) {
                return false;
            }
        }
        return true;
    }

    List< ItemStack> blueprintCost();
}
