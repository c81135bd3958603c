// Stand-in for the host (Minecraft/NeoForge): a player with an inventory, an open menu and chat messages.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu containerMenu;
    public boolean creative;
    /** Stand-in: the last message shown through displayClientMessage. */
    public Component lastMessage;

    protected Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }

    public boolean isCreative() { return creative; }

    public void displayClientMessage(Component message, boolean actionBar) { lastMessage = message; }

    /** The main hand is the first hotbar slot (the only hand the stand-in has). */
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.items.get(0); }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.items.set(0, stack); }

    /** Reach: 4.5 blocks (5 in creative) plus extra, from the eyes to the nearest point of the block. */
    public boolean canInteractWithBlock(BlockPos pos, double extra) {
        double ex = getX(), ey = getY() + 1.62, ez = getZ();
        double dx = ex - Math.max(pos.getX(), Math.min(ex, pos.getX() + 1));
        double dy = ey - Math.max(pos.getY(), Math.min(ey, pos.getY() + 1));
        double dz = ez - Math.max(pos.getZ(), Math.min(ez, pos.getZ() + 1));
        double range = (creative ? 5.0 : 4.5) + extra;
        return dx * dx + dy * dy + dz * dz < range * range;
    }
}
