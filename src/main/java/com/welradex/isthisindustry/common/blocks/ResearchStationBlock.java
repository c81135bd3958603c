/*
 * Makes the research station block. Each placed block gets a ResearchStationBlockEntity. Using the
 * block without an item on the server opens that block entity's menu. This block has no ticker and
 * no custom shape, and it sends no position with the menu.
 */
package com.welradex.isthisindustry.common.blocks;

import com.welradex.isthisindustry.common.blockEntity.ResearchStationBlockEntity;
import com.welradex.tomatolib.common.block.ExtendedBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

public class ResearchStationBlock extends ExtendedBlock implements EntityBlock {
    public ResearchStationBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new ResearchStationBlockEntity(pos, state);
    }

    @NotNull
    @Override
    protected InteractionResult useWithoutItem(@NotNull BlockState blockState, Level level, @NotNull BlockPos blockPos, @NotNull Player player, @NotNull BlockHitResult blockHitResult) {
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer && level.getBlockEntity(blockPos) instanceof ResearchStationBlockEntity be) {
            // The one-argument openMenu sends no extra data, so no block position travels to the
            // client with the menu.
            serverPlayer.openMenu(be);
        }
        return InteractionResult.SUCCESS;
    }
}
