/*
 * Needs no buffer or block entity: the constructor takes only the window id and the player's
 * inventory.
 */
package com.welradex.isthisindustry.common.containers;

import com.welradex.isthisindustry.common.reg.ContainerReg;

import net.minecraft.world.entity.player.Inventory;

/**
 * The blueprint's menu: the player's inventory only.
 */
public class BlueprintContainer extends InventoryContainer {
    public BlueprintContainer(int windowId, Inventory playerInv) {
        super(ContainerReg.BLUEPRINT.get(), windowId);
        addPlayerInventory(playerInv);
    }
}
