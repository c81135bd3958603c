/*
 * Builds the research station's menu from its registered menu type and the 36 player inventory
 * slots only, so the inherited shift-click moves nothing.
 */
package com.welradex.isthisindustry.common.containers;

import com.welradex.isthisindustry.common.reg.ContainerReg;

import net.minecraft.world.entity.player.Inventory;

/**
 * The research station's menu: the player's inventory only.
 */
public class ResearchStationContainer extends InventoryContainer {
    public ResearchStationContainer(int windowId, Inventory playerInv) {
        super(ContainerReg.RESEARCH_STATION.get(), windowId);
        addPlayerInventory(playerInv);
    }
}
