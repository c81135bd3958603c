package com.welradex.isthisindustry.common.containers;

import com.welradex.isthisindustry.common.blockEntity.ContainerBE;
import com.welradex.isthisindustry.common.reg.ContainerReg;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Menu slots: 0 is the input, 1 to 9 the outputs, 10 to 36 the main inventory and 37 to 45 the
 * hotbar.
 */
public class MakeshiftDrillMachineContainer extends InventoryContainer {
    public final BlockPos pos;

    public MakeshiftDrillMachineContainer(int windowId, Inventory playerInv, RegistryFriendlyByteBuf buf) {
        // Client side: an empty 10-slot container and 2 data values, filled by syncing from the
        // server; the position comes from the buffer.
        this(windowId, playerInv, new SimpleContainer(10), new SimpleContainerData(2), buf.readBlockPos());
    }

    public MakeshiftDrillMachineContainer(int windowId, Inventory playerInv, ContainerBE blockEntity, ContainerData data) {
        this(windowId, playerInv, blockEntity, data, blockEntity.getBlockPos());
    }

    private MakeshiftDrillMachineContainer(int windowId, Inventory playerInv, Container container, ContainerData data, BlockPos pos) {
        super(ContainerReg.MAKESHIFT_DRILL_MACHINE.get(), windowId);
        this.pos = pos;

        // Data value 0 is progress and value 1 its maximum.
        this.addDataSlots(data);

        this.addSlot(new Slot(container, 0, 80, 76));
        // Outputs in a 3x3 grid right of the progress bar; they take no placed items.
        for (int i = 0; i < 9; i++) {
            this.addSlot(new Slot(container, i + 1, 152 + i % 3 * 18, 58 + i / 3 * 18) {
                @Override
                public boolean mayPlace(@NotNull ItemStack ignoredStack) {
                    return false;
                }
            });
        }

        addPlayerInventory(playerInv);
    }

    @Override
    @NotNull
    public ItemStack quickMoveStack(@NotNull Player player, int index) {
        return moveStack(player, index, 10);
    }
}
