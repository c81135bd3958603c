package com.welradex.isthisindustry.common.containers;

import com.welradex.isthisindustry.common.blockEntity.ContainerBE;
import com.welradex.isthisindustry.common.reg.ContainerReg;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;

/**
 * The creative energy provider's menu: its data value, the player's inventory and the block's
 * position, where the energy tab reads the block entity.
 */
public class CreativeEnergyProviderContainer extends InventoryContainer {
    public final BlockPos pos;

    public CreativeEnergyProviderContainer(int windowId, Inventory playerInv, RegistryFriendlyByteBuf buf) {
        // Client side: the position comes from the buffer, the data value by syncing.
        this(windowId, playerInv, new SimpleContainerData(1), buf.readBlockPos());
    }

    public CreativeEnergyProviderContainer(int windowId, Inventory playerInv, ContainerBE blockEntity, ContainerData data) {
        this(windowId, playerInv, data, blockEntity.getBlockPos());
    }

    private CreativeEnergyProviderContainer(int windowId, Inventory playerInv, ContainerData data, BlockPos pos) {
        super(ContainerReg.CREATIVE_ENERGY_PROVIDER.get(), windowId);
        this.pos = pos;
        this.addDataSlots(data);
        addPlayerInventory(playerInv);
    }
}
