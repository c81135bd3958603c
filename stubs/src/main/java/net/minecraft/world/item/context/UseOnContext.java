// Stand-in for the host (Minecraft/NeoForge): a use of a held item on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Level level;
    private final Player player;
    private final ItemStack stack;
    private final BlockHitResult hit;

    /**
     * The hand only serves to fetch the stack and is not kept, unlike Minecraft's context, which
     * also returns it from getHand.
     */
    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this.level = player.level();
        this.player = player;
        this.stack = player.getItemInHand(hand);
        this.hit = hit;
    }

    protected UseOnContext(UseOnContext other) {
        this.level = other.level;
        this.player = other.player;
        this.stack = other.stack;
        this.hit = other.hit;
    }

    public Level getLevel() { return level; }

    public Player getPlayer() { return player; }

    public ItemStack getItemInHand() { return stack; }

    public BlockPos getClickedPos() { return hit.getBlockPos(); }

    public Direction getClickedFace() { return hit.getDirection(); }
}
