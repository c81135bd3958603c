/*
 * Per-level saved data, stored under the name "cable_networks", holding a list of cable networks.
 * save writes each network's toNBT output into a "networks" list, and load reads them back through
 * fromNBT. CableNetworkManager pushes its in-memory list here with setNetworks after each change,
 * and pulls the list back through getNetworks when its own list is empty after a reload.
 */
package com.welradex.isthisindustry.common.misc.transporters;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class CableNetworkStorage extends SavedData {
    private final List<CableNetworkManager.CableNetwork> networks = new ArrayList<>();
    public static final String NAME = "cable_networks";

    public static CableNetworkStorage get(ServerLevel level) {
        // Loads the stored data if it exists, otherwise creates an empty instance; the null third
        // argument means no data-fix type is applied.
        return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(
                CableNetworkStorage::new,
                CableNetworkStorage::load,
                null
        ), NAME);
    }

    private CableNetworkStorage() { // empty network
    }

    private static CableNetworkStorage load(CompoundTag tag, HolderLookup.Provider provider) {
        CableNetworkStorage storage = new CableNetworkStorage();
        // getList returns an empty list when the key is missing or holds another element type, so
        // such data loads as no networks.
        ListTag list = tag.getList("networks", Tag.TAG_COMPOUND);

        for (Tag entry : list) {
            // Each entry is a compound because the list was requested with the compound element
            // type.
            CompoundTag netTag = (CompoundTag) entry;
            CableNetworkManager.CableNetwork network = CableNetworkManager.CableNetwork.fromNBT(netTag);
            storage.networks.add(network);
        }
        return storage;
    }

    @NotNull
    @Override
    public CompoundTag save(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider provider) {
        ListTag list = new ListTag();

        for (CableNetworkManager.CableNetwork network : networks) {
            list.add(network.toNBT());
        }
        tag.put("networks", list);
        return tag;
    }

    public List<CableNetworkManager.CableNetwork> getNetworks() {
        // Returns the live list; the manager copies its entries into its own list with addAll.
        return networks;
    }

    public void setNetworks(List<CableNetworkManager.CableNetwork> newNetworks) {
        // Replaces the whole contents, then setDirty makes the level write the data at its next
        // save.
        networks.clear();
        networks.addAll(newNetworks);
        setDirty();
        System.out.println("Will be saved, i hope..");
    }
}
