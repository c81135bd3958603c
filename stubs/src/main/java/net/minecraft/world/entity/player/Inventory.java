// Stand-in for the host (Minecraft/NeoForge): a player's 36 main slots (0-8 the hotbar, 0 the main hand).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final NonNullList<ItemStack> items = getItems();

    public Inventory() { super(36); }
}
