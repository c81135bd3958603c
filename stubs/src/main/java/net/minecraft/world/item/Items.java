// Stand-in for the host (Minecraft/NeoForge): the vanilla items the mod and its data name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item SAND = block(Blocks.SAND);
    public static final Item RED_SAND = block(Blocks.RED_SAND);
    public static final Item GRAVEL = block(Blocks.GRAVEL);
    public static final Item SUSPICIOUS_SAND = block(Blocks.SUSPICIOUS_SAND);
    public static final Item SUSPICIOUS_GRAVEL = block(Blocks.SUSPICIOUS_GRAVEL);
    public static final Item SOUL_SAND = block(Blocks.SOUL_SAND);
    public static final Item CRAFTING_TABLE = block(Blocks.CRAFTING_TABLE);
    public static final Item IRON_BLOCK = block(Blocks.IRON_BLOCK);
    public static final Item GLASS = block(Blocks.GLASS);
    public static final Item IRON_ORE = block(Blocks.IRON_ORE);
    public static final Item REDSTONE_BLOCK = block(Blocks.REDSTONE_BLOCK);
    public static final Item RAW_IRON = register("raw_iron", new Item(new Item.Properties()));
    public static final Item FLINT = register("flint", new Item(new Item.Properties()));
    /**
     * A plain item in this stub, so it places no block and takes an item lang key; Minecraft makes
     * it a block item for the skull blocks.
     */
    public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item COPPER_INGOT = register("copper_ingot", new Item(new Item.Properties()));
    public static final Item REDSTONE = register("redstone", new Item(new Item.Properties()));
    public static final Item SHEARS = register("shears", new Item(new Item.Properties().durability(238)));

    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), item);
    }
}
