/*
 * Owns deferred registers for items, blocks and block entity types, plus a nested creative tab
 * register, and offers shortcuts for plain items, plain blocks and block, item and block entity
 * bundles. The static fields at the end add eight items to ITEMS when the class initializes. The
 * tab lists every ITEMS entry first, then any block whose item is not already listed.
 */
package com.welradex.isthisindustry.common;

import java.util.function.Supplier;

import com.welradex.isthisindustry.Isthisindustry;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

public class reg {
    /**
     * Entries are only collected here; they are created once each register is attached to the mod
     * event bus and the registry event fires.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(Isthisindustry.MODID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, Isthisindustry.MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, Isthisindustry.MODID);

    /**
     * Registers a plain item with default properties, and the id becomes its path in the mod
     * namespace.
     */
    public static DeferredHolder<Item, Item> registerItem(@NotNull String id){
        return ITEMS.registerItem(id, Item::new);
    }
    public static DeferredHolder<Block, Block> registerSimpleBlock(@NotNull String id, @NotNull Supplier<Block> blockSupplier){
        return BLOCKS.register(id, blockSupplier);
    }
    /**
     * Uses one shared id in three registries. Example: id "press" yields isthisindustry:press as a
     * block, an item and a block entity type.
     */
    public static <T extends BlockEntity> regData<T> registerBlock(@NotNull String id,
                                                                   @NotNull Supplier<Block> blockSupplier,
                                                                   @NotNull BlockEntityType.BlockEntitySupplier<T> blockEntitySupplier,
                                                                   @NotNull Item.Properties itemProps){
        var out = new regData<T>();
        out.block = registerSimpleBlock(id, blockSupplier);
        // The item and entity lambdas capture out and call out.block.get() only when the
        // registries build them, not during this method.
        out.item = ITEMS.register(id, () -> new BlockItem(
                out.block.get(),
                itemProps));

        // The new type lists this id's block as its only valid block.
        out.blockEntity = BLOCK_ENTITIES.register(id, () -> new BlockEntityType<>(
                blockEntitySupplier,
                false,
                out.block.get()
        ));
        return out;
    }
    public static class ModItemTab {
        /*
            MOD TAB REGISTRATION
        */

        public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
                DeferredRegister.create(Registries.CREATIVE_MODE_TAB, Isthisindustry.MODID);

        /**
         * MAKESHIFT_CIRCUIT.get() is evaluated when the tab supplier runs, so that item must
         * already be registered by then.
         */
        public static final DeferredHolder<CreativeModeTab, CreativeModeTab> IS_THIS_INDUSTRY_ITEM_TAB =
                CREATIVE_MODE_TABS.register("main",
                        () -> CreativeModeTab.builder().icon(MAKESHIFT_CIRCUIT.get()::getDefaultInstance)
                                .title(Component.translatable("item_group.isthisindustry"))
                                .displayItems((pParameters, pOutput) -> {
                                    // Every ITEMS entry is added first, including the block items
                                    // added by registerBlock.
                                    ITEMS.getEntries().forEach((itemRegistryObject) -> {
                                        pOutput.accept(itemRegistryObject.get());
                                    });
                                    // This second pass picks up blocks whose item is not in ITEMS.
                                    // Each block rescans all ITEMS entries, so the cost grows with
                                    // items times blocks.
                                    for (Holder<Block> blockHolder : BLOCKS.getEntries()) {
                                        Block block = blockHolder.value();
                                        ItemStack stack = new ItemStack(block);
                                        // Block items from ITEMS are already in; item-less blocks give empty stacks.
                                        if (stack.isEmpty() || ITEMS.getEntries().stream().anyMatch(item -> item.get() == stack.getItem())) continue;
                                        pOutput.accept(stack);
                                    }
                                }).build());
    }
    /**
     * Each of these fields adds its item to ITEMS when this class initializes.
     */
    public static final DeferredHolder<Item, Item> COPPER_WIRE = registerItem("copper_wire");
    public static final DeferredHolder<Item, Item> IRON_CORE = registerItem("iron_core");
    public static final DeferredHolder<Item, Item> CAPACITOR = registerItem("capacitor");
    public static final DeferredHolder<Item, Item> TRANSFORMER = registerItem("transformer");
    public static final DeferredHolder<Item, Item> SILICON = registerItem("silicon");
    public static final DeferredHolder<Item, Item> ENERGY_CORE = registerItem("energy_core");
    public static final DeferredHolder<Item, Item> MAKESHIFT_CIRCUIT = registerItem("makeshift_circuit");
    public static final DeferredHolder<Item, Item> MAKESHIFT_UNIVERSAL_FRAME = registerItem("makeshift_universal_frame");
}
