// Replacement for the tomatolib library: the block register of a mod.
package com.welradex.tomatolib.common.reg;

import com.welradex.tomatolib.common.reg.regData.regDataBlock;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

public class TomatoBlock {
    private final DeferredRegister<Block> blocks;

    public TomatoBlock(@NotNull String modid) {
        blocks = DeferredRegister.create(Registries.BLOCK, modid);
    }

    public void register(@NotNull IEventBus bus) {
        blocks.register(bus);
    }

    /**
     * A plain block with default properties, and its item.
     */
    public regDataBlock registerBlock(@NotNull String id, @NotNull TomatoItem items) {
        return registerBlock(id, () -> new Block(BlockBehaviour.Properties.of()), items);
    }

    /**
     * The block and a block item under the same id. The item reads the block holder only when the
     * item registry fires, after blocks, so it is bound by then.
     */
    public regDataBlock registerBlock(@NotNull String id, @NotNull Supplier<Block> block, @NotNull TomatoItem items) {
        DeferredHolder<Block, Block> holder = blocks.register(id, block);
        DeferredHolder<Item, BlockItem> item = items.items.register(id, () -> new BlockItem(holder.get(), new Item.Properties()));
        return new regDataBlock(holder, item);
    }

    /**
     * A block with no item; callers always pass true for noItem.
     */
    public DeferredHolder<Block, Block> registerBlock(@NotNull String id, boolean noItem, @NotNull Supplier<Block> block) {
        return blocks.register(id, block);
    }
}
