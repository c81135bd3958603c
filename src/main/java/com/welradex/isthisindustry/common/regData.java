/*
 * Bundle of the three deferred handles for one block: the block, its block item and its block
 * entity type of T. The fields start null and are set by the caller after construction.
 */
package com.welradex.isthisindustry.common;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;

public class regData<T extends BlockEntity>{
    public DeferredHolder<Block, Block> block;
    public DeferredHolder<Item, BlockItem> item;
    public DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> blockEntity;
}
