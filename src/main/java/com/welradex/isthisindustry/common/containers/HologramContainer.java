package com.welradex.isthisindustry.common.containers;

import com.welradex.isthisindustry.common.reg.ContainerReg;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The hologram's menu: the player's inventory and the hologram's position for the screen.
 */
public class HologramContainer extends InventoryContainer {
    public final BlockPos pos;

    public HologramContainer(int windowId, Inventory playerInv, RegistryFriendlyByteBuf buf) {
        super(ContainerReg.HOLOGRAM.get(), windowId);
        // The server side gets no buffer, so its menu has no position.
        this.pos = buf == null ? null : buf.readBlockPos();
        addPlayerInventory(playerInv);
    }
}
