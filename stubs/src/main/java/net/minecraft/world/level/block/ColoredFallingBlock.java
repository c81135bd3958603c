// Stand-in for the host (Minecraft/NeoForge): a falling block with a dust colour (it does not fall here).
package net.minecraft.world.level.block;

import net.minecraft.util.ColorRGBA;

public class ColoredFallingBlock extends Block {
    public ColoredFallingBlock(ColorRGBA dustColor, Properties properties) { super(properties); }
}
