/*
 * Keeps a block entity's item slots in a list whose size is set when it is built, and serves them
 * through the Container methods that menu slots call. removeItem and setItem mark the block entity
 * changed so it is saved. saveAdditional and loadAdditional carry the slots to and from the
 * block's saved tag. That same saveAdditional output, including whatever subclasses add to it,
 * fills the update tag and packet that bring the state to the client copy.
 */
package com.welradex.isthisindustry.common.blockEntity;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Block entity with a fixed list of item slots and menu data. Subclasses may replace dataAccess
 * with one that reads their own fields.
 */
public abstract class ContainerBE extends FunctionalBE implements Container, MenuProvider {
    protected final NonNullList<ItemStack> items;
    /**
     * Int values shared with open menus through addDataSlots; the first instance has dataSize
     * entries, all starting at zero.
     */
    protected SimpleContainerData dataAccess;

    public ContainerBE(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState, NonNullList<ItemStack> items, int dataSize) {
        super(blockEntityType, blockPos, blockState);
        this.items = items;
        this.dataAccess = new SimpleContainerData(dataSize);
    }

    public SimpleContainerData getContainerData() {
        return dataAccess;
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        // This is also true for a list with no slots, because allMatch on an empty stream is true.
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public @NotNull ItemStack getItem(int slot) {
        // A slot outside 0 to size-1 throws from the list instead of returning EMPTY.
        return items.get(slot);
    }

    @Override
    public @NotNull ItemStack removeItem(int slot, int amount) {
        // split shrinks the stored stack and returns at most amount items. Asking for more than
        // the slot holds returns the whole stack and leaves an empty one in the slot.
        ItemStack stack = items.get(slot).split(amount);
        setChanged();
        return stack;
    }

    @Override
    public @NotNull ItemStack removeItemNoUpdate(int slot) {
        // Unlike removeItem, this takes the whole stack and does not call setChanged.
        ItemStack stack = items.get(slot);
        items.set(slot, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setItem(int slot, @NotNull ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        Collections.fill(items, ItemStack.EMPTY);
    }

    /**
     * Drops every non-empty slot at the block's position.
     */
    public void dropContents() {
        for (ItemStack stack : items) {
            if (!stack.isEmpty())
                Containers.dropItemStack(level, worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), stack);
        }
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider pRegistries) {
        super.saveAdditional(tag, pRegistries);
        // Each slot is written with its index, so loadAdditional can put each stack back into its
        // own slot.
        ContainerHelper.saveAllItems(tag, items, pRegistries);
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider pRegistries) {
        super.loadAdditional(tag, pRegistries);
        // Empty slots are not saved, so they are cleared before loading.
        clearContent();
        ContainerHelper.loadAllItems(tag, items, pRegistries);
    }

    // === sync: the client copy gets the items and whatever subclasses save (energy) ===

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // create(this) fills the packet from getUpdateTag; the client's onDataPacket loads it.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider provider) {
        CompoundTag tag = super.getUpdateTag(provider);
        saveAdditional(tag, provider);
        return tag;
    }
}
