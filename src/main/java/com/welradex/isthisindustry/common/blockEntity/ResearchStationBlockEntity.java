/*
 * Holds a three-slot inventory for the research station and supplies the translated title and the
 * menu for it. No ticking or crafting logic is defined here.
 */
package com.welradex.isthisindustry.common.blockEntity;

import com.welradex.isthisindustry.common.containers.ResearchStationContainer;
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

public class ResearchStationBlockEntity extends ContainerBE {

    public ResearchStationBlockEntity(BlockPos pos, BlockState blockState) {
        super(BlockEntityReg.RESEARCH_STATION.blockEntity.get(), pos, blockState,
                NonNullList.withSize(3, ItemStack.EMPTY), 1);

    }

    @Override
    public @NotNull Component getDisplayName() {
        return Component.translatable("container.isthisindustry.research_station");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int i, @NotNull Inventory inventory, @NotNull Player player) {
        // The menu receives only the window id and the player inventory, not this entity's items
        // or any container data.
        return new ResearchStationContainer(i, inventory);
    }
}
