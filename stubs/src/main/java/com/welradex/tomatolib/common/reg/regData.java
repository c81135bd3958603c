// Replacement for the tomatolib library: the holders that one registration call hands back.
package com.welradex.tomatolib.common.reg;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;

public class regData {

    /**
     * A block and its item, both under the same id. item is null for a block registered without
     * one.
     */
    public static class regDataBlock {
        public final DeferredHolder<Block, Block> block;
        public final DeferredHolder<Item, BlockItem> item;

        public regDataBlock(DeferredHolder<Block, Block> block, DeferredHolder<Item, BlockItem> item) {
            this.block = block;
            this.item = item;
        }
    }

    /**
     * A block entity type together with the block (and item) it belongs to.
     */
    public static class regDataBlockEntity<T extends BlockEntity> {
        public final regDataBlock blockData;
        public final DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> blockEntity;

        public regDataBlockEntity(regDataBlock blockData, DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> blockEntity) {
            this.blockData = blockData;
            this.blockEntity = blockEntity;
        }
    }
}
