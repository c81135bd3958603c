/*
 * Runs a powered drill that, while slot 0 holds a block item tagged c:ores, spends 250 energy per
 * tick to advance a counter and, every maxTime ticks, adds one of that same item to the first
 * fitting slot from 1 to 9. Each serverTick first runs willAbleToWork, which records the item to
 * produce in toOutput and checks for output room. Only then does it call work, which pays the
 * energy and may call onDone. Progress and its limit reach the menu through dataAccess.
 */
package com.welradex.isthisindustry.common.blockEntity;

import com.welradex.isthisindustry.common.containers.MakeshiftDrillMachineContainer;
import com.welradex.isthisindustry.common.inerfaces.IEnergyConsumer;
import com.welradex.isthisindustry.common.reg.BlockEntityReg;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MakeshiftDrillMachineBlockEntity extends ElectricBE implements IEnergyConsumer, MenuProvider {
    /**
     * This is both the minimum stored energy and the cost of each step; with maxTime 100, one
     * output item costs 100 × 250 = 25,000 energy.
     */
    private static final int MIN_ENERGY_TO_WORK = 250;

    private int progressTime = 0;
    private int maxTime = 100;

    public static final TagKey<Item> ORES_TAG =
            TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "ores"));

    /**
     * willAbleToWork sets this from the input stack before any work, and isOutputReady and onDone
     * read it; it stays null until a block item is first seen.
     */
    private Item toOutput = null;
    private int toGrant = 1;

    public MakeshiftDrillMachineBlockEntity(BlockPos pos, BlockState blockState) {
        super(
                BlockEntityReg.MAKESHIFT_DRILL_MACHINE.blockEntity.get(),
                pos,
                blockState,

                NonNullList.withSize(10, ItemStack.EMPTY),
                2
        );

        initialisePower(1000, 0, true, true);

        // Index 0 maps to progressTime and index 1 to maxTime so the menu can read and write them;
        // other indexes read 0 and are ignored on set.
        dataAccess = new SimpleContainerData(2){
            public int get(int i) {
                return switch (i) {
                    case 0 -> progressTime;
                    case 1 -> maxTime;
                    default -> 0;
                };
            }

            public void set(int i, int value){
                switch (i) {
                    case 0 -> progressTime = value;
                    case 1 -> maxTime = value;
                }
            }

            public int getCount() {
                return 2;
            }
        };
    }

    public Block getBlockDrilling() {
        // Returns null when slot 0 holds an item that is not a BlockItem.
        if (getItem(0).getItem() instanceof BlockItem blockItem) {
            return blockItem.getBlock();
        }
        return null;
    }

    @Override
    public void setItem(int slot, @NotNull ItemStack stack) {
        super.setItem(slot, stack);
        setChanged();
        if(level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
    }

    @Override
    public @NotNull ItemStack getItem(int slot) {
        // Every read, not only every write, marks the entity changed and, once it is in a level,
        // sends a block update to clients.
        var stack = super.getItem(slot);
        setChanged();
        if(level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        return stack;
    }

    public boolean hasAnOre() {
        return !getItem(0).isEmpty();
    }

    @Override
    public @NotNull Component getDisplayName() {
        return Component.translatable("container.isthisindustry.makeshift_drill_machine");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int i, @NotNull Inventory inventory, @NotNull Player player) {
        return new MakeshiftDrillMachineContainer(i, inventory, this, getContainerData());
    }

    private boolean willAbleToWork(){
        // Nothing inside the input slot
        if (!hasAnOre())
            return false;

        // Only block items count, and the stack must also carry the c:ores tag; toOutput is set
        // before the room check so that isOutputReady tests the item that will be produced.
        var fromInputStack = getItem(0);
        var fromInputItem = fromInputStack.getItem();

        if(fromInputItem instanceof BlockItem){
            var doesHasValidOre = fromInputStack.is(ORES_TAG);
            toOutput = fromInputItem;

            if(!isOutputReady()){
                return false;
            }

            return doesHasValidOre;
        }

        return false;
    }

    private void work() {
        // Below 250 stored energy the tick is skipped, so progress waits rather than resets.
        if(getEnergyStored() < MIN_ENERGY_TO_WORK)
            return;

        extractEnergy(MIN_ENERGY_TO_WORK, false);

        progressTime++;

        // With the default maxTime the counter wraps from 100 to 0 before onDone, so each cycle
        // grants exactly one output.
        if(progressTime >= maxTime) {
            progressTime = 0;
            onDone();
        }
    }

    private boolean isOutputReady(){
        // no know item, nothing is ready
        if (toOutput == null)
            return false;

        var result = new ItemStack(toOutput, toGrant);
        // Slot 0 is the input, so only slots 1 to 9 are checked; an empty slot, or a stack of the
        // same item that can take toGrant more (e.g. 63 + 1 ≤ 64), means there is room.
        for (int i = 1; i < items.size(); ++i){
            var stack = items.get(i);
            // There is at least one slot is available
            if(stack.isEmpty())
                return true;
            // there is lots of item that already inside a slot
            else if(ItemStack.isSameItem(stack, result) &&
                    (stack.getCount() + result.getCount()) <= stack.getMaxStackSize()) {
                return true;
            }
        }
        return false;
    }

    private void onDone(){
        var result = new ItemStack(toOutput, toGrant);
        // Fills the first empty slot, or grows matching stacks in slot order by as much as they
        // can hold; whatever is left is dropped at the block's position. The stack in slot 0 stays
        // as it is.
        for (int i = 1; i < items.size(); ++i) {
            ItemStack slotStack = items.get(i);

            // If there is a empty slot put it inside an slot because there is guarantee
            // to always predict this expect at least one slot has enough space for amount item
            if (slotStack.isEmpty()) {
                items.set(i, result);
                return;
            }

            if (!ItemStack.isSameItem(slotStack, result)) continue;

            int space = slotStack.getMaxStackSize() - slotStack.getCount();
            if (space > 0) {
                int toMove = Math.min(space, result.getCount());
                slotStack.grow(toMove);
                result.shrink(toMove);
                if (result.isEmpty()) return;
            }
        }

        if (!result.isEmpty()) {
            assert level != null;
            Containers.dropItemStack(level, worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), result);
        }
    }

    @Override
    public void serverTick(Level level, BlockPos blockPos, BlockState blockState) {
        super.serverTick(level, blockPos, blockState);
        // The check runs every tick even without energy, since it also refreshes toOutput.
        var canWork = willAbleToWork();
        if(canWork)
            work();
    }
}
