// Stand-in for the host (Minecraft/NeoForge): the vanilla blocks the mod names, registered under minecraft:.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Registers a few vanilla blocks under minecraft: ids; sand, gravel and their kin are plain Blocks
 * in this stub, so they do not fall as in Minecraft.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of()));
    public static final Block SAND = register("sand", new Block(Properties.of()));
    public static final Block RED_SAND = register("red_sand", new Block(Properties.of()));
    public static final Block GRAVEL = register("gravel", new Block(Properties.of()));
    public static final Block SUSPICIOUS_SAND = register("suspicious_sand", new Block(Properties.of()));
    public static final Block SUSPICIOUS_GRAVEL = register("suspicious_gravel", new Block(Properties.of()));
    public static final Block SOUL_SAND = register("soul_sand", new Block(Properties.of()));
    public static final Block CRAFTING_TABLE = register("crafting_table", new Block(Properties.of()));
    public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.of()));
    public static final Block GLASS = register("glass", new TransparentBlock(Properties.of()));
    public static final Block IRON_ORE = register("iron_ore", new Block(Properties.of()));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.of()) {
        @Override
        protected boolean isSignalSource(BlockState state) { return true; }
    });

    private static Block register(String id, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), block);
    }
}
