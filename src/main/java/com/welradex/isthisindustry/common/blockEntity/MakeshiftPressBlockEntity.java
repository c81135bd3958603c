/*
 * Presses one makeshift circuit from a transistor, silicon and copper wire while the block
 * receives a redstone signal. Each serverTick stores whether a neighbour signal is present in
 * doesWork. Then tryCraft checks the inputs in slots 0 to 2 and the room in output slot 3, raising
 * progressTime by one per tick and calling make once it reaches maxTime. make adds one circuit to
 * slot 3 and takes one of each input. doesWork and progressTime are saved to NBT, and the menu
 * reads progress through dataAccess.
 */
package com.welradex.isthisindustry.common.blockEntity;

import com.welradex.isthisindustry.common.containers.MakeshiftPressContainer;
import com.welradex.isthisindustry.common.reg.BlockEntityReg;
import com.welradex.isthisindustry.common.reg.ItemReg;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MakeshiftPressBlockEntity extends ElectricBE {
    private boolean doesWork = false;
    private int progressTime = 0;
    /**
     * Pressing one circuit takes 400 advancing ticks; saveAdditional writes only progressTime and
     * doesWork, so this value starts at 400 on each load.
     */
    private int maxTime = 400;

    public MakeshiftPressBlockEntity(
            BlockPos blockPos, BlockState blockState) {
        super(
                BlockEntityReg.MAKESHIFT_PRESS.blockEntity.get(),
                blockPos,
                blockState,

                NonNullList.withSize(4, ItemStack.EMPTY),
                2
        );

        // Index 0 is progressTime and index 1 is maxTime, the pair the press menu shows; unknown
        // indexes read 0.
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

    public void dropAllContents(Level level, BlockPos blockPos) {
        // Drops each non-empty stack, in slot order, at the given position.
        for(var stack : items ){
            if(stack.isEmpty()) continue;
            Containers.dropItemStack(level, blockPos.getX(), blockPos.getY(), blockPos.getZ(), stack);
        }
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag compoundTag, HolderLookup.@NotNull Provider provider) {
        super.saveAdditional(compoundTag, provider);
        compoundTag.putBoolean("doesWork", doesWork);
        compoundTag.putInt("progressTime", progressTime);
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag compoundTag, HolderLookup.@NotNull Provider provider) {
        super.loadAdditional(compoundTag, provider);
        doesWork = compoundTag.getBoolean("doesWork");
        progressTime = compoundTag.getInt("progressTime");
    }

    @Override
    public @NotNull Component getDisplayName() {
        return Component.translatable("container.isthisindustry.makeshift_press");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int i, @NotNull Inventory inventory, @NotNull Player player) {
        return new MakeshiftPressContainer(i, inventory, this, getContainerData());
    }

    public void setWork(boolean doesWork) {
        this.doesWork = doesWork;
    }

    public boolean getWork() {
        return this.doesWork;
    }

    private static ItemStack popFromStack(ItemStack stack){
        var count = stack.getCount();
        // A count of 1 or less becomes an empty air stack; otherwise it returns a new stack of the
        // same item holder that is one smaller, so 5 becomes 4.
        if(count - 1 <= 0) return new ItemStack(Items.AIR);
        return new ItemStack(stack.getItemHolder(), count - 1);
    }

    private static boolean canMake(MakeshiftPressBlockEntity be){
        var transistor = be.getItem(0);
        var silicon = be.getItem(1);
        var copperWire = be.getItem(2);
        var circuits = be.getItem(3);

        // The item checks come first, so the count checks below only reject stacks of the right
        // item that hold nothing.
        if (transistor.getItem() != ItemReg.TRANSISTOR.get()) return false;
        if (silicon.getItem() != ItemReg.SILICON.get()) return false;
        if (copperWire.getItem() != ItemReg.COPPER_WIRE.get()) return false;

        if (transistor.getCount() < 1) return false;
        if (silicon.getCount() < 1) return false;
        if (copperWire.getCount() < 1) return false;

        // The output slot must be empty or hold circuits, and it must be below full: 63 of 64
        // passes, while 64 of 64 stops pressing.
        if (circuits.getItem() != ItemReg.MAKESHIFT_CIRCUIT.get() && circuits.getItem() != Items.AIR) { return false; }
        return circuits.getCount() < circuits.getMaxStackSize();
    }

    private static void make(MakeshiftPressBlockEntity be){
        var transistor = be.getItem(0);
        var silicon = be.getItem(1);
        var copperWire = be.getItem(2);
        var circuits = be.getItem(3);

        // The count is the current count plus one, so an empty slot with count 0 yields a single
        // circuit.
        var output = new ItemStack(ItemReg.MAKESHIFT_CIRCUIT.get(), circuits.getCount() + 1);

        be.setItem(3, output);
        be.setItem(0, popFromStack(transistor));
        be.setItem(1, popFromStack(silicon));
        be.setItem(2, popFromStack(copperWire));
    }

    private static void tryCraft(MakeshiftPressBlockEntity be, Level level, BlockPos blockPos) {
        // Progress only advances while the block is powered and canMake holds; if either fails,
        // the count is kept rather than reset, and pressing resumes from it later.
        if(be.getWork()){
            if(canMake(be)){
                be.progressTime++;

                // cosmetic sound and particles while pressing
                level.playSound(null, blockPos, SoundType.COPPER_BULB.getStepSound(), SoundSource.PLAYERS, 1.0f, 1.0f);
                ((ServerLevel) level).sendParticles(
                        new BlockParticleOption(ParticleTypes.FALLING_DUST, Blocks.REDSTONE_BLOCK.defaultBlockState()),
                        blockPos.getX() + 0.5, blockPos.getY() + 0.5, blockPos.getZ() + 0.5, 5, 0.1, 0.1, 0.1, 0.01
                );

                // Until progressTime reaches maxTime the tick ends here, after the sound and
                // particles, so these play on every advancing tick; the ServerLevel cast relies on
                // this method running with a server level.
                if(be.progressTime < be.maxTime) return;
                be.progressTime = 0;
                make(be);
            }
        }
    }

    @Override
    public void serverTick(Level level, BlockPos blockPos, BlockState blockState) {
        super.serverTick(level, blockPos, blockState);

        // The signal is read again every tick, so removing the redstone stops pressing on the next
        // tick.
        boolean doesWork = level.hasNeighborSignal(blockPos);
        setWork(doesWork);
        tryCraft(this, level, blockPos);
    }
}
