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
 * Menu slots: 0 is the input, 1 the output, 2 to 28 the main inventory and 29 to 37 the hotbar.
 */
public class FirePlaceContainer extends InventoryContainer {
    public final BlockPos pos;

    public FirePlaceContainer(int windowId, Inventory playerInv, RegistryFriendlyByteBuf buf) {
        // Client side: an empty 2-slot container and 1 data value, filled by syncing from the
        // server; the position comes from the buffer.
        this(windowId, playerInv, new SimpleContainer(2), new SimpleContainerData(1), buf.readBlockPos());
    }

    public FirePlaceContainer(int windowId, Inventory playerInv, ContainerBE blockEntity, ContainerData data) {
        this(windowId, playerInv, blockEntity, data, blockEntity.getBlockPos());
    }

    private FirePlaceContainer(int windowId, Inventory playerInv, Container container, ContainerData data, BlockPos pos) {
        super(ContainerReg.FIRE_PLACE.get(), windowId);
        this.pos = pos;
        this.addDataSlots(data);

        this.addSlot(new Slot(container, 0, 102, 75));
        // The output only shows the input's result, so taking it uses up one input, and it can
        // only be taken while there is an input to use.
        this.addSlot(new Slot(container, 1, 156, 75) {
            @Override
            public boolean mayPlace(@NotNull ItemStack ignoredStack) {
                return false;
            }

            @Override
            public boolean mayPickup(@NotNull Player player) {
                return !container.getItem(0).isEmpty();
            }

            @Override
            public void onTake(@NotNull Player player, @NotNull ItemStack stack) {
                container.removeItem(0, 1);
                super.onTake(player, stack);
            }
        });

        addPlayerInventory(playerInv);
    }

    @Override
    @NotNull
    public ItemStack quickMoveStack(@NotNull Player player, int index) {
        return moveStack(player, index, 2);
    }
}
