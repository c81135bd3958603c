// Stand-in for the host (Minecraft/NeoForge): a player's 36 main slots (0-8 the hotbar) and off hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final NonNullList<ItemStack> items = getItems();
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    public ItemStack getSelected() { return selected < 9 ? items.get(selected) : ItemStack.EMPTY; }
}
