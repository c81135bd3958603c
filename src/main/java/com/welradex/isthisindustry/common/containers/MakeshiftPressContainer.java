/*
 * Menu for the makeshift press. It has three type-filtered input slots and one output slot over a
 * 4-slot container, followed by 27 main-inventory and 9 hotbar player slots. Two synced integers
 * are turned into a fraction by getProgress. The two-argument constructor supplies a fresh empty
 * 4-slot container and 2-value data, and the full constructor takes existing ones.
 */
package com.welradex.isthisindustry.common.containers;

import com.welradex.isthisindustry.common.reg.ContainerReg;
import com.welradex.isthisindustry.common.reg.ItemReg;

import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class MakeshiftPressContainer extends AbstractContainerMenu {
    private final Container container;
    private final ContainerData containerData;

    public MakeshiftPressContainer(int windowId, Inventory playerInv) {
        this(windowId, playerInv, new SimpleContainer(4), new SimpleContainerData(2));
    }

    public MakeshiftPressContainer(int windowId, Inventory playerInv, Container simpleContainer,
                                   SimpleContainerData simpleContainerData) {
        super(ContainerReg.MAKESHIFT_PRESS.get(), windowId);

        this.container = simpleContainer;
        this.containerData = simpleContainerData;

        // Registers both values for syncing: getProgress reads index 0 as the current value and
        // index 1 as its maximum.
        this.addDataSlots(this.containerData);

        // Slots 0 to 2 each reject any other item by returning the stack unchanged from
        // safeInsert.
        this.addSlot(new Slot(container, 0, 102, 52) {
            @Override
            @NotNull
            public ItemStack safeInsert(@NotNull ItemStack itemStack, int count) {
                if (itemStack.getItem() != ItemReg.TRANSISTOR.get()) {
                    return itemStack;
                }
                return super.safeInsert(itemStack, count);
            }
        });
        this.addSlot(new Slot(container, 1, 102, 75) {
            @Override
            @NotNull
            public ItemStack safeInsert(@NotNull ItemStack itemStack, int count) {
                if (itemStack.getItem() != ItemReg.SILICON.get()) {
                    return itemStack;
                }
                return super.safeInsert(itemStack, count);
            }
        });
        this.addSlot(new Slot(container, 2, 102, 98) {
            @Override
            @NotNull
            public ItemStack safeInsert(@NotNull ItemStack itemStack, int count) {
                if (itemStack.getItem() != ItemReg.COPPER_WIRE.get()) {
                    return itemStack;
                }
                return super.safeInsert(itemStack, count);
            }
        });
        // Output slot 3: mayPlace returning false keeps items from being put into it.
        this.addSlot(new Slot(container, 3, 156, 75) {
            public boolean mayPlace(@NotNull ItemStack ignoredStack) {
                return false;
            }
        });

        // Menu slots 4 to 30 map to player inventory indices 9 to 35 in 18-pixel steps; for
        // example, row 1, column 2 is inventory 20 at x 84, y 147.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.addSlot(new Slot(playerInv, column + row * 9 + 9,
                        48 + column * 18,
                        129 + row * 18));
            }
        }

        // Hotbar: menu slots 31 to 39 map to inventory indices 0 to 8.
        for (int column = 0; column < 9; column++) {
            this.addSlot(new Slot(playerInv, column, 48 + column * 18, 187));
        }
    }

    @Override
    @NotNull
    public ItemStack quickMoveStack(@NotNull Player player, int index) {
        // On shift-click, output goes to the player slots filling from the end, player items are
        // routed by type to their single input slot, and input items go back to the player slots.
        // The returned copy of the original stack tells the caller to repeat the move, while EMPTY
        // stops it.
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stackInSlot = slot.getItem();
        ItemStack itemstack = stackInSlot.copy();

        if (index == 3) { // Result Slot
            // Spieler-Inventar
            if (!this.moveItemStackTo(stackInSlot, 4, 40, true)) {
                return ItemStack.EMPTY;
            }

            slot.onQuickCraft(stackInSlot, itemstack);
        } else if (index >= 4) {
            if (stackInSlot.getItem() == ItemReg.TRANSISTOR.get()) {
                if (!this.moveItemStackTo(stackInSlot, 0, 1, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (stackInSlot.getItem() == ItemReg.SILICON.get()) {
                if (!this.moveItemStackTo(stackInSlot, 1, 2, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (stackInSlot.getItem() == ItemReg.COPPER_WIRE.get()) {
                if (!this.moveItemStackTo(stackInSlot, 2, 3, false)) {
                    return ItemStack.EMPTY;
                }
            } else {
                // Items that fit no input slot are not moved at all.
                return ItemStack.EMPTY;
            }
        } else if (index >= 0) {
            if (!this.moveItemStackTo(stackInSlot, 4, 40, false)) {
                return ItemStack.EMPTY;
            }
        }

        if (stackInSlot.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        // Nothing moved, so EMPTY is reported to end the caller's repeat.
        if (stackInSlot.getCount() == itemstack.getCount()) {
            return ItemStack.EMPTY;
        }

        slot.onTake(player, stackInSlot);
        return itemstack;
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        return this.container.stillValid(player);
    }

    public float getProgress() {
        int value = containerData.get(0);
        int maxValue = containerData.get(1);
        // Either value being zero gives 0, which also avoids dividing by zero. For example, 30 of
        // 120 gives 0.25, and values past the maximum clamp to 1.
        if (value == 0 || maxValue == 0)
            return 0.0f;

        return Mth.clamp((float)value / maxValue, 0.0f, 1.0f);
    }
}
