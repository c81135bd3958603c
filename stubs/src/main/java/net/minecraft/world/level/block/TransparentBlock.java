// Stand-in for the host (Minecraft/NeoForge): a see-through block such as glass.
package net.minecraft.world.level.block;

public class TransparentBlock extends Block {
    public TransparentBlock(Properties properties) { super(properties); }
}
