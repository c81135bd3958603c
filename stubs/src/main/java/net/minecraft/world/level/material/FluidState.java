// Stand-in for the host (Minecraft/NeoForge): the fluid at a place (always none in the stand-in).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    public static final FluidState EMPTY = new FluidState();

    public BlockState createLegacyBlock() { return Blocks.AIR.defaultBlockState(); }
}
