/*
 * Builds block entity tickers that run ElectricBE.serverTick on the server only. The ticker is
 * handed back only when the type being ticked is the same object as the machine's own type;
 * otherwise the result is null.
 */
package com.welradex.isthisindustry.common.misc;

import com.welradex.isthisindustry.common.blockEntity.ElectricBE;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class TickerHelper {
    @Nullable
    public static <T extends BlockEntity, I extends ElectricBE> BlockEntityTicker<T> createTicker(Level level, BlockEntityType<T> blockEntityType, BlockEntityType<I> machineType) {
        // On the client this returns null, so nothing ticks there; the cast to ElectricBE holds
        // because the ticker is kept only when the ticked type equals the machine type.
        return level.isClientSide ? null : createTickerHelper(blockEntityType, machineType, (level1, pos, state, be) -> ((ElectricBE) be).serverTick(level1, pos, state));
    }
    @Nullable
    public static <E extends ElectricBE, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(
            BlockEntityType<A> expectedType, BlockEntityType<E> actualType, BlockEntityTicker<? super A> ticker
    ) {
        // Compares the two type objects by identity; on a mismatch it returns null, so no ticker
        // runs for that type.
        return actualType == expectedType ? (BlockEntityTicker<A>)ticker : null;
    }
}
