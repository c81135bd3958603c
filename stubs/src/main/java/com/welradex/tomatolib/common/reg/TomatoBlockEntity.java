// Replacement for the tomatolib library: the block entity type register of a mod.
package com.welradex.tomatolib.common.reg;

import com.welradex.tomatolib.common.reg.regData.regDataBlock;
import com.welradex.tomatolib.common.reg.regData.regDataBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

public class TomatoBlockEntity {
    /**
     * ONLY_BLOCK registers the block and its block entity type but no item.
     */
    public enum Properties { ONLY_BLOCK }

    private final DeferredRegister<BlockEntityType<?>> types;

    public TomatoBlockEntity(@NotNull String modid) {
        types = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, modid);
    }

    public void register(@NotNull IEventBus bus) {
        types.register(bus);
    }

    /**
     * The block and its item go to the given registers, the type to this one, all under one id.
     */
    public <T extends BlockEntity> regDataBlockEntity<T> register(@NotNull String id, @NotNull BlockEntityType.BlockEntitySupplier<T> factory, @NotNull Supplier<Block> block, @NotNull TomatoItem items, @NotNull TomatoBlock blocks) {
        return registerType(id, factory, blocks.registerBlock(id, block, items));
    }

    /**
     * Same with ONLY_BLOCK: blockData.item stays null.
     */
    public <T extends BlockEntity> regDataBlockEntity<T> register(@NotNull String id, @NotNull BlockEntityType.BlockEntitySupplier<T> factory, @NotNull Supplier<Block> block, @NotNull Properties properties, @NotNull TomatoItem items, @NotNull TomatoBlock blocks) {
        return registerType(id, factory, new regDataBlock(blocks.registerBlock(id, true, block), null));
    }

    /**
     * The type reads the block holder when block entity types are registered, after blocks, and
     * is valid for that one block.
     */
    private <T extends BlockEntity> regDataBlockEntity<T> registerType(String id, BlockEntityType.BlockEntitySupplier<T> factory, regDataBlock blockData) {
        DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> type = types.register(id, () -> new BlockEntityType<>(factory, false, blockData.block.get()));
        return new regDataBlockEntity<>(blockData, type);
    }
}
