// Stand-in for the host (Minecraft/NeoForge): the block face a player's aim meets.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult {
    private final Direction direction;
    private final BlockPos blockPos;

    public BlockHitResult(Direction direction, BlockPos blockPos) {
        this.direction = direction;
        this.blockPos = blockPos;
    }

    public Direction getDirection() { return direction; }

    public BlockPos getBlockPos() { return blockPos; }
}
