package com.welradex.isthisindustry.common.blockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;

/**
 * Base for block entities that keep FE in an int counter behind NeoForge's IEnergyStorage. By
 * default it holds up to 1000, starts empty and only accepts energy.
 */
public abstract class ElectricBE extends ContainerBE implements IEnergyStorage {
    protected int energy = 0;
    protected int maxEnergy = 0;
    protected boolean canExtract = true;
    protected boolean canInsert = true;

    public ElectricBE(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState, NonNullList<ItemStack> items, int dataSize) {
        super(blockEntityType, blockPos, blockState, items, dataSize);
        // Subclasses that call initialisePower after super() replace these defaults, as the
        // creative provider does.
        initialisePower(1000, 0, false, true);
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider pRegistries) {
        super.saveAdditional(tag, pRegistries);
        tag.put("EnergyData", toNBT_energy());
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider pRegistries) {
        super.loadAdditional(tag, pRegistries);
        // Without the tag the constructor defaults stay in place.
        if (tag.contains("EnergyData"))
            fromNBT_energy(tag.getCompound("EnergyData"));
    }

    /**
     * Receive energy in the cell. Returns how much energy was consumed for its internal purposes.
     * <p>
     * When simulating, the result must be as if the simulation was executed without simulation performed after.
     *
     * @param maxReceive Maximum amount of energy to add to this {@link IEnergyStorage}
     * @param simulate   If true, the cell should return how much energy it would accept if
     *                   this was called simulate=false, but should not actually take any energy.
     * @return Amount of energy added / accepted for internal purposes
     */
    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        if (canInsert && maxReceive > 0) {
            // Free space, none above a lowered maximum. For example, with max 1000 and 700 stored,
            // offering 500 accepts 300.
            int canReceive = Math.max(0, maxEnergy - energy);
            int received = Math.min(canReceive, maxReceive);

            // A simulated call returns the same amount but leaves energy untouched.
            if (!simulate)
                energy += received;
            return received;
        }
        return 0;
    }

    /**
     * Remove energy from a cell. Returns how much energy was actually taken. Can return less than
     * asked if less is present in the cell.
     * <p>
     * When simulating, the result must be as if the simulation was executed without simulation performed after.
     *
     * @param maxExtract Maximum amount of energy to remove from this {@link IEnergyStorage}
     * @param simulate   If true, the cell should return how much energy it would give if this was
     *                   called simulate=false, but should not actually take any energy from this {@link IEnergyStorage}.
     * @return Amount of energy taken for internal purposes
     */
    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        // Requests of zero or less, or a storage with extraction off, give 0.
        if (canExtract && maxExtract > 0) {
            // Capped by what is stored. With 300 stored, asking for 500 gives 300.
            int extracted = Math.min(energy, maxExtract);
            if (!simulate)
                energy -= extracted;
            return extracted;
        }
        return 0;
    }

    /**
     * Initialize the energy settings / values. Settings will default to canExtract = true, canInsert = true.
     *
     * @param maxEnergyNew The maximum energy this storage can hold in FE
     * @param energyNew    The current energy stored in FE
     */
    public void initialisePower(int maxEnergyNew, int energyNew) {
        initialisePower(maxEnergyNew, energyNew, true, true);
    }

    /**
     * Initialize the energy settings / values.
     *
     * @param maxEnergyNew The maximum energy this storage can hold in FE
     * @param energyNew    The current energy stored in FE
     * @param canExtractNew     Sets if FE can be extracted to other storages or not
     * @param canInsertNew     Sets if FE can be inserted from other storages or not
     */
    public void initialisePower(int maxEnergyNew, int energyNew, boolean canExtractNew, boolean canInsertNew) {
        // Unlike setEnergy, nothing here caps energyNew to maxEnergyNew.
        this.energy = energyNew;
        this.maxEnergy = maxEnergyNew;
        this.canExtract = canExtractNew;
        this.canInsert = canInsertNew;
    }

    /**
     * Sets the energy stored in the storage in FE
     * @param energyNew The energy amount in FE
     */
    public void setEnergy(int energyNew) {
        // Capped at capacity. With max 1000, setEnergy(1500) stores 1000.
        this.energy = Math.min(energyNew, this.maxEnergy);
    }

    /**
     * Sets the max energy the storage can store in FE
     * @param maxEnergyNew The energy amount in FE
     */
    public void setMaxEnergy(int maxEnergyNew) {
        // Stored energy is not adjusted, so it can sit above a lowered capacity.
        this.maxEnergy = maxEnergyNew;
    }

    /**
     * Returns the amount of energy currently stored.
     *
     * @return Amount of energy in the cell
     */
    @Override
    public int getEnergyStored() {
        return this.energy;
    }

    /**
     * Returns the maximum amount of energy that can be stored.
     *
     * @return Maximum amount of energy that can be stored by this cell
     */
    @Override
    public int getMaxEnergyStored() {
        return this.maxEnergy;
    }

    /**
     * Returns if this storage can have energy extracted.
     * If this is false, then any calls to extractEnergy will return 0.
     *
     * @return if this cell can be extracted from
     */
    @Override
    public boolean canExtract() {
        return this.canExtract;
    }

    /**
     * Used to determine if this storage can receive energy,
     * If this is false, then any calls to receiveEnergy will return 0.
     *
     * @return if this cell can have energy inserted
     */
    @Override
    public boolean canReceive() {
        return this.canInsert;
    }

    /**
     * Checks if the energy container is full or not
     * @return boolean isFull
     */
    public boolean isFull() {
        // Uses >= so storage above capacity also counts as full.
        return energy >= maxEnergy;
    }

    /**
     * Checks if the energy container is empty
     * @return boolean isEmpty
     */
    @Override
    public boolean isEmpty() {
        // Looks at stored energy only. Item slots are not checked here.
        return energy <= 0;
    }

    /**
     * Converts the energy data to NBT data
     * @return The tag containing all energy data
     */
    @NotNull
    public CompoundTag toNBT_energy() {
        CompoundTag tag = new CompoundTag();
        // Keys must match fromNBT_energy. Missing keys read back as 0 or false, so a tag without
        // CanInsert loads with insertion off.
        tag.putInt("Energy", energy);
        tag.putInt("MaxEnergy", maxEnergy);
        tag.putBoolean("CanExtract", canExtract);
        tag.putBoolean("CanInsert", canInsert);
        return tag;
    }

    /**
     * Loads the energy data from NBT data
     * @param tag The tag containing all energy data
     */
    public void fromNBT_energy(CompoundTag tag) {
        this.energy = tag.getInt("Energy");
        this.maxEnergy = tag.getInt("MaxEnergy");
        canExtract = tag.getBoolean("CanExtract");
        canInsert = tag.getBoolean("CanInsert");
    }

    /**
     * Per-tick hook that does nothing here; subclasses that need ticking override it.
     */
    public void serverTick(Level level, BlockPos blockPos, BlockState blockState) {
        //No need to do anything here
    }
}
