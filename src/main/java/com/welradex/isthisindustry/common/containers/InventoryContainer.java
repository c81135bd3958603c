package com.welradex.isthisindustry.common.containers;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Shared part of the mod's menus: the player inventory laid out as in MakeshiftPressContainer and
 * shift-click for machines whose slot 0 is the input. Shift-click moves nothing by default.
 */
public abstract class InventoryContainer extends AbstractContainerMenu {

    protected InventoryContainer(MenuType<?> menuType, int windowId) {
        super(menuType, windowId);
    }

    /**
     * Main inventory 9 to 35 in three rows from y 129, hotbar 0 to 8 along y 187, all from x 48.
     */
    protected void addPlayerInventory(Inventory playerInv) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.addSlot(new Slot(playerInv, column + row * 9 + 9, 48 + column * 18, 129 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            this.addSlot(new Slot(playerInv, column, 48 + column * 18, 187));
        }
    }

    /**
     * Machine slots (0 to machineSlots - 1) go to the player inventory, outputs hotbar first;
     * player slots go to input slot 0.
     */
    protected ItemStack moveStack(Player player, int index, int machineSlots) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stackInSlot = slot.getItem();
        ItemStack itemstack = stackInSlot.copy();

        if (index < machineSlots) {
            if (!this.moveItemStackTo(stackInSlot, machineSlots, machineSlots + 36, index > 0)) {
                return ItemStack.EMPTY;
            }
            slot.onQuickCraft(stackInSlot, itemstack);
        } else if (!this.moveItemStackTo(stackInSlot, 0, 1, false)) {
            return ItemStack.EMPTY;
        }

        if (stackInSlot.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        // Returning EMPTY when nothing moved stops repeated shift-click transfers.
        if (stackInSlot.getCount() == itemstack.getCount()) {
            return ItemStack.EMPTY;
        }

        slot.onTake(player, stackInSlot);
        return itemstack;
    }

    @Override
    @NotNull
    public ItemStack quickMoveStack(@NotNull Player player, int index) {
        return ItemStack.EMPTY;
    }

    /**
     * Usable while the container of the first slot is: the machine's block entity on the server,
     * the player's inventory for menus without machine slots.
     */
    @Override
    public boolean stillValid(@NotNull Player player) {
        return this.slots.getFirst().container.stillValid(player);
    }
}
