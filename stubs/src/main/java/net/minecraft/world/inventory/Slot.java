// Stand-in for the host (Minecraft/NeoForge): one place of a container shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    /**
     * Only the index inside the container is kept; Minecraft's Slot also has a public index field
     * for its place in the menu.
     */
    private final int slot;
    public final Container container;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() { return container.getItem(slot); }

    public boolean hasItem() { return !getItem().isEmpty(); }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setChanged() { container.setChanged(); }

    public boolean mayPlace(ItemStack stack) { return true; }

    public boolean mayPickup(Player player) { return true; }

    public int getMaxStackSize(ItemStack stack) { return Math.min(container.getMaxStackSize(), stack.getMaxStackSize()); }

    public void onTake(Player player, ItemStack stack) { setChanged(); }

    /** After a shift-click moved a crafted stack (now, before); nothing to count in the stand-in. */
    public void onQuickCraft(ItemStack now, ItemStack before) { }

    public ItemStack safeInsert(ItemStack stack, int count) {
        if (stack.isEmpty() || !mayPlace(stack)) return stack;
        ItemStack here = getItem();
        int n = Math.min(Math.min(count, stack.getCount()), getMaxStackSize(stack) - here.getCount());
        if (n <= 0) return stack;
        if (here.isEmpty()) set(stack.split(n));
        else if (ItemStack.isSameItemSameComponents(here, stack)) {
            stack.shrink(n);
            here.grow(n);
            set(here);
        }
        return stack;
    }

    public ItemStack safeTake(int count, int limit, Player player) {
        if (!mayPickup(player)) return ItemStack.EMPTY;
        ItemStack taken = container.removeItem(slot, Math.min(count, limit));
        if (!taken.isEmpty()) onTake(player, taken);
        return taken;
    }
}
