/*
 * Acts as an unlimited energy source. It reports Integer.MAX_VALUE for both stored and maximum
 * energy and hands out any requested amount without lowering a counter. Because insertion is
 * switched off in the constructor, the inherited receiveEnergy always returns 0. It has one item
 * slot and opens its own container.
 */
package com.welradex.isthisindustry.common.blockEntity;

import com.welradex.isthisindustry.common.containers.CreativeEnergyProviderContainer;
import com.welradex.isthisindustry.common.inerfaces.IEnergyProvider;
import com.welradex.isthisindustry.common.reg.BlockEntityReg;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CreativeEnergyProviderBlockEntity extends ElectricBE implements IEnergyProvider{
    public CreativeEnergyProviderBlockEntity(BlockPos pos, BlockState blockState) {
        // One item slot and a container data size of 1.
        super(BlockEntityReg.CREATIVE_ENERGY_PROVIDER.blockEntity.get(), pos, blockState, NonNullList.withSize(1, ItemStack.EMPTY), 1);
        // Extraction on, insertion off, so offers of energy from other storages are refused.
        initialisePower(Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
    }

    @NotNull
    @Override
    public Component getDisplayName() {
        return Component.translatable("container.isthisindustry.creative_energy_provider");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int windowId, @NotNull Inventory inventory, @NotNull Player player) {
        return new CreativeEnergyProviderContainer(windowId, inventory, this, getContainerData());
    }

    @Override
    public int extractEnergy(int toExtract, boolean simulate) {
        // Returns the requested amount unchanged, whether simulating or not and even for zero or
        // negative requests, and the stored energy field is never reduced.
        return toExtract;
    }



    @Override
    public int getEnergyStored() {
        // Fixed values replace the inherited energy fields, so EnergyTab shows 2147483647FE /
        // 2147483647FE for this block.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getMaxEnergyStored() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean canExtract() {
        return true;
    }
}
