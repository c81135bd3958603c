/*
 * Keeps, per level and on the server only, groups of touching cable, provider and consumer blocks,
 * and moves energy between them. Placing a block calls rebuildNetwork: a breadth-first walk
 * collects the connected blocks, merges every existing network that overlaps them, and stores one
 * new network. Removing a block drops the network holding it, then builds a fresh sub-network by
 * depth-first search from each neighbour. tick restores saved networks into an empty list,
 * discards invalid ones, balances energy in each, and copies the list back into
 * CableNetworkStorage. Each change and each tick mirrors the in-memory list into that saved data.
 */
package com.welradex.isthisindustry.common.misc.transporters;

import com.welradex.isthisindustry.common.blockEntity.ElectricBE;
import com.welradex.isthisindustry.common.blocks.transporters.CableBlock;
import com.welradex.isthisindustry.common.blocks.transporters.ConsumerBlock;
import com.welradex.isthisindustry.common.blocks.transporters.ProviderBlock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class CableNetworkManager {
    /**
     * One list per level, kept as long as the level is; each change copies it into that level's
     * saved data.
     */
    private static final Map<Level, List<CableNetwork>> networks = new WeakHashMap<>(); //stores only on the server side

    /** Rebuilds or creates a valid network starting at `start` */
    public static void rebuildNetwork(Level level, BlockPos start) {
        if (level.isClientSide) return; // only server

        // The walk returns providers and consumers as well as cables; it is empty when start is
        // unloaded or is not one of those blocks.
        Set<BlockPos> foundCables = walkConnectedCables(level, start);
        if (foundCables.isEmpty()) return;

        // Alle Netzwerke entfernen, die bereits eines dieser Kabel enthalten
        Set<CableNetwork> overlappingNetworks = new HashSet<>();
        for (BlockPos pos : foundCables) {
            // Each found position is looked up by a linear scan, so several old networks touched
            // by the new walk all end up in the same overlapping set.
            CableNetwork existing = getNetworkContaining(level, pos);
            if (existing != null) {
                overlappingNetworks.add(existing);
            }
        }
        // The old networks are removed before the merged one is added, so no position stays listed
        // in two networks.
        getNetworks(level).removeAll(overlappingNetworks);

        // Daten aus alten Netzwerken übernehmen
        Set<BlockPos> allCables = new HashSet<>(foundCables);
        Set<BlockPos> allProviders = new HashSet<>();
        Set<BlockPos> allConsumers = new HashSet<>();

        for (CableNetwork network : overlappingNetworks) {
            // Members of the old networks are kept even when this walk did not reach them; only
            // positions whose block no longer matches are dropped further down.
            allCables.addAll(network.cables);
            allProviders.addAll(network.providers);
            allConsumers.addAll(network.consumers);
        }

        // Provider & Consumer neben allen Kabeln nochmal explizit sammeln
        for (BlockPos cablePos : new HashSet<>(allCables)) {
            for (Direction dir : Direction.values()) {
                BlockPos neighbor = cablePos.relative(dir);
                Block nbBlock = level.getBlockState(neighbor).getBlock();
                if (nbBlock instanceof ProviderBlock) {
                    allProviders.add(neighbor);
                } else if (nbBlock instanceof ConsumerBlock) {
                    allConsumers.add(neighbor);
                }
            }
        }

        // Ungültige Blöcke entfernen
        allCables.removeIf(pos -> !(level.getBlockState(pos).getBlock() instanceof CableBlock));
        allProviders.removeIf(pos -> !(level.getBlockState(pos).getBlock() instanceof ProviderBlock));
        allConsumers.removeIf(pos -> !(level.getBlockState(pos).getBlock() instanceof ConsumerBlock));

        // Nur speichern, wenn irgendetwas übrig bleibt
        if (!allCables.isEmpty() || !allProviders.isEmpty() || !allConsumers.isEmpty()) {
            CableNetwork newNetwork = new CableNetwork();
            newNetwork.cables.addAll(allCables);
            newNetwork.providers.addAll(allProviders);
            newNetwork.consumers.addAll(allConsumers);
            getNetworks(level).add(newNetwork);
        }
    }

    /**
     * Collects all loaded cable, provider and consumer positions connected to `start`
     */
    public static Set<BlockPos> walkConnectedCables(Level level, BlockPos start) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        // An unloaded start returns an empty set without reading its block state.
        if (!level.isLoaded(start)) return Collections.emptySet();
        Block startBlock = level.getBlockState(start).getBlock();

        if (!(startBlock instanceof CableBlock) && !(startBlock instanceof ProviderBlock) && !(startBlock instanceof ConsumerBlock)) {
            return Collections.emptySet();
        }

        queue.add(start);

        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            // One position can be queued twice before it is visited, so a repeat is skipped here.
            if (!visited.add(current)) continue;

            Block block = level.getBlockState(current).getBlock();
            if (!(block instanceof CableBlock) && !(block instanceof ProviderBlock) && !(block instanceof ConsumerBlock)) continue;

            for (Direction dir : Direction.values()) {
                BlockPos neighbor = current.relative(dir);

                // Unloaded neighbours are not queued, so the walk stops at loaded-chunk edges.
                if (!visited.contains(neighbor) && level.isLoaded(neighbor)) {
                    Block nbBlock = level.getBlockState(neighbor).getBlock();
                    if (nbBlock instanceof CableBlock || nbBlock instanceof ProviderBlock || nbBlock instanceof ConsumerBlock) {
                        queue.add(neighbor);
                    }
                }
            }
        }

        // The result includes providers and consumers, so a provider placed between two cables
        // links them into one walk.
        return visited;
    }

    /** Finds the network that contains the given position **/
    @Nullable
    private static CableNetwork getNetworkContaining(Level level, BlockPos pos) {
        // Returns the first network holding the position, or null when none does.
        for (CableNetwork network : getNetworks(level)) {
            if (network.contains(pos)) return network;
        }
        return null;
    }
    /** Depth-first search that adds every connected cable, provider and consumer to the network **/
    private static void dfs(Level level, BlockPos pos, Set<BlockPos> visited, CableNetwork network) {
        // Recursion goes one call deeper for each block along a path.
        if (!level.isLoaded(pos)) return;
        if (visited.contains(pos)) return;
        BlockState state = level.getBlockState(pos);
        Block block = state.getBlock();

        // Only network blocks are marked visited; any other block returns without being marked and
        // may be checked again from another side.
        if (block instanceof CableBlock) {
            visited.add(pos);
            network.cables.add(pos);
        } else if (block instanceof ProviderBlock) {
            visited.add(pos);
            network.providers.add(pos);
        } else if (block instanceof ConsumerBlock) {
            visited.add(pos);
            network.consumers.add(pos);
        } else {
            return; // do not visit other blocks
        }

        // Uses the same six-neighbour expansion as walkConnectedCables, but fills the network's
        // sets directly.
        for (Direction dir : Direction.values()) {
            BlockPos neighbor = pos.relative(dir);
            if (!visited.contains(neighbor)) {
                if (!level.isLoaded(neighbor)) continue;
                Block nbBlock = level.getBlockState(neighbor).getBlock();
                if (nbBlock instanceof CableBlock || nbBlock instanceof ProviderBlock || nbBlock instanceof ConsumerBlock) {
                    dfs(level, neighbor, visited, network);
                }
            }
        }
    }

    /** Check if block is placed and rebuild network **/
    public static void onBlockPlaced(Level level, BlockPos pos) {
        // Saved data is refreshed after every placement so the stored copy matches the level's
        // list.
        rebuildNetwork(level, pos);
        // rebuildNetwork already returns on the client; this check limits the storage write to
        // server levels.
        if (level instanceof ServerLevel serverLevel) {
            CableNetworkStorage.get(serverLevel).setNetworks(getNetworks(level));
        }
    }

    /** Check if block is removed and break old networks and rebuild new one **/
    public static void onBlockRemoved(Level level, BlockPos pos) {
        // Client levels keep no networks, so removal does nothing there.
        if (level.isClientSide) return;

        // 1. Altes Netzwerk finden und entfernen
        CableNetwork affected = null;
        for (CableNetwork network : getNetworks(level)) {
            if (network.contains(pos)) {
                affected = network;
                break;
            }
        }

        // When the position belongs to no network, nothing changes, and the saved data is not
        // rewritten either.
        if (affected == null) return;
        getNetworks(level).remove(affected);

        // One visited set is shared across all six directions, so neighbours still joined by
        // another route form one sub-network. For example, with a cable removed from a ring, the
        // first neighbour's search reaches the second, and the second neighbour is then skipped.
        Set<BlockPos> visited = new HashSet<>();
        for (Direction dir : Direction.values()) { // Visit every direction from pos
            BlockPos neighbor = pos.relative(dir);
            if (!visited.contains(neighbor)) {
                if (!level.isLoaded(neighbor)) continue;
                Block nbBlock = level.getBlockState(neighbor).getBlock();
                if (nbBlock instanceof CableBlock || nbBlock instanceof ProviderBlock || nbBlock instanceof ConsumerBlock) {
                    CableNetwork subNet = new CableNetwork(); // create new sub-network
                    dfs(level, neighbor, visited, subNet); // search it for cables
                    // Only sub-networks that still contain at least one network block are kept.
                    if (subNet.isValid(level)) {
                        getNetworks(level).add(subNet); // check if there are cables, is loaded and so we can save it
                    }
                }
            }
        }

        if (level instanceof ServerLevel serverLevel) {
            CableNetworkStorage.get(serverLevel).setNetworks(getNetworks(level));
        }
    }




    /**
     * Creates an empty list on first use and returns the live list, which callers change in place.
     */
    public static List<CableNetwork> getNetworks(Level level) {
        return networks.computeIfAbsent(level, key -> new ArrayList<>());
    }
    public static void tick(Level level) {
        if (level instanceof ServerLevel serverLevel) {
            // After a reload the list starts empty, so it takes back the saved networks first.
            List<CableNetwork> networks = getNetworks(level);
            if (networks.isEmpty()) networks.addAll(CableNetworkStorage.get(serverLevel).getNetworks());
            // Drops networks in which no stored position still holds a cable, provider or consumer
            // block.
            networks.removeIf((net) -> !net.isValid(level));
            for (CableNetwork network : networks) {
                network.tick(serverLevel);
            }
            // Marks the saved data dirty on every tick, whether or not anything changed.
            CableNetworkStorage.get(serverLevel).setNetworks(networks);
        }
    }


    /** Class created for networks */
    public static class CableNetwork {
        /**
         * Positions are stored as plain sets; block entities are looked up from the level each
         * time they are needed.
         */
        public final Set<BlockPos> cables = new HashSet<>();
        public final Set<BlockPos> providers = new HashSet<>();
        public final Set<BlockPos> consumers = new HashSet<>();
        /**
         * A position counts if it holds any network block, even one of a different kind than the
         * set it is listed in.
         */
        public boolean isStillPresent(Level level) {
            return Stream.concat(Stream.concat(cables.stream(), providers.stream()), consumers.stream())
                    .anyMatch(pos -> {
                        Block b = level.getBlockState(pos).getBlock();
                        return b instanceof CableBlock || b instanceof ProviderBlock || b instanceof ConsumerBlock;
                    });
        }
        public boolean isValid(Level level) {
            return isStillPresent(level) && (!cables.isEmpty() || !providers.isEmpty() || !consumers.isEmpty());
        }

        public boolean contains(BlockPos pos) {
            return cables.contains(pos) || providers.contains(pos) || consumers.contains(pos);
        }


        // Is used to store the networks in persistent data
        public CompoundTag toNBT() {
            CompoundTag tag = new CompoundTag();
            // BlockPos.asLong packs each position into one long, and fromNBT reverses this with
            // BlockPos.of; a missing key reads back as an empty array, giving an empty set.
            tag.putLongArray("cables", cables.stream().mapToLong(BlockPos::asLong).toArray());
            tag.putLongArray("providers", providers.stream().mapToLong(BlockPos::asLong).toArray());
            tag.putLongArray("consumers", consumers.stream().mapToLong(BlockPos::asLong).toArray());
            return tag;
        }
        public static CableNetwork fromNBT(CompoundTag tag) {
            CableNetwork network = new CableNetwork();

            Arrays.stream(tag.getLongArray("cables")).forEach(l -> network.cables.add(BlockPos.of(l)));
            Arrays.stream(tag.getLongArray("providers")).forEach(l -> network.providers.add(BlockPos.of(l)));
            Arrays.stream(tag.getLongArray("consumers")).forEach(l -> network.consumers.add(BlockPos.of(l)));

            return network;
        }

        public void forEachProvider(Level level, Consumer<ElectricBE> consumer) {
            // Iterates over a copy of the set; positions without an ElectricBE, or whose
            // canExtract is false, are skipped.
            for (BlockPos blockPos : new HashSet<>(providers)) {
                BlockEntity be = level.getBlockEntity(blockPos);
                if (be instanceof ElectricBE electric) {
                    if (electric.canExtract()) {
                        consumer.accept(electric);
                    }
                }
            }
        }

        public void forEachConsumer(Level level, Consumer<ElectricBE> consumer) {
            // Consumers are skipped unless they have an ElectricBE whose canReceive is true.
            for (BlockPos blockPos : new HashSet<>(consumers)) {
                BlockEntity be = level.getBlockEntity(blockPos);
                if (be instanceof ElectricBE electric) {
                    if (electric.canReceive()) {
                        consumer.accept(electric);
                    }
                }
            }
        }

        /**
         * Totals the energy stored in providers against the free space in consumers, then picks
         * one of three cases. AtomicInteger is used because the lambdas cannot reassign captured
         * locals. Both totals are printed to standard output each tick.
         */
        public void tick(Level level) {
            AtomicInteger networkEnergy = new AtomicInteger();
            AtomicInteger networkEnergyNeeded = new AtomicInteger();

            forEachProvider(level, (electricBE -> {
                networkEnergy.addAndGet(electricBE.getEnergyStored());
            }));
            forEachConsumer(level, (electricBE -> {
                networkEnergyNeeded.addAndGet(electricBE.getMaxEnergyStored() - electricBE.getEnergyStored());
            }));

            System.out.println(networkEnergy.get());
            System.out.println(networkEnergyNeeded.get());

            // Surplus case: every consumer is filled, and providers pay the demand in set order.
            // With providers holding 50 and 100 and a demand of 70, the first is emptied and the
            // demand drops to 20; the second then gives 20, leaving it with 80.
            if (networkEnergy.get() > networkEnergyNeeded.get()) {
                forEachConsumer(level, (electricBE) -> {
                    electricBE.setEnergy(electricBE.getMaxEnergyStored());
                });
                forEachProvider(level, (electricBE) -> {
                    int energyAmount = electricBE.getEnergyStored();
                    int networkEnNeeded = networkEnergyNeeded.get();
                    if (energyAmount > networkEnNeeded) {
                        // This provider covers what is left, so the demand becomes zero, and any
                        // later provider in the loop extracts zero.
                        electricBE.extractEnergy(networkEnNeeded, false);
                        networkEnergyNeeded.set(0);
                    } else if (energyAmount == networkEnNeeded) {
                        electricBE.setEnergy(0);
                        networkEnergyNeeded.set(0);
                    } else {
                        electricBE.setEnergy(0);
                        networkEnergyNeeded.getAndAdd(-energyAmount);
                    }
                });
            } else if (networkEnergy.get() == networkEnergyNeeded.get()) {
                forEachConsumer(level, (electricBE) -> {
                    electricBE.setEnergy(electricBE.getMaxEnergyStored());
                });
                forEachProvider(level, (electricBE) -> {
                    electricBE.setEnergy(0);
                });
            } else { // energy < energy needed
                // Shortage case: consumers are filled in set order until the supply runs out. With
                // a supply of 60 and needs of 40 and 50, the first is filled and 20 is left, which
                // goes to the second through receiveEnergy.
                forEachConsumer(level, (electricBE) -> {
                    int energyNeeded = electricBE.getMaxEnergyStored() - electricBE.getEnergyStored();
                    int networkEn = networkEnergy.get();
                    if (energyNeeded > networkEn) {
                        electricBE.receiveEnergy(networkEn, false);
                        networkEnergy.set(0);
                    } else if (energyNeeded == networkEn) {
                        electricBE.setEnergy(electricBE.getMaxEnergyStored());
                        networkEnergy.set(0);
                    } else {
                        electricBE.setEnergy(electricBE.getMaxEnergyStored());
                        networkEnergy.addAndGet(-energyNeeded);
                    }
                });
                // The whole supply has been handed to consumers, so every provider is set to zero.
                forEachProvider(level, (electricBE) -> {
                    electricBE.setEnergy(0);
                });
            }

        }



        /**
         * Compares cable positions only; shared providers or consumers do not count as an overlap.
         */
        public boolean overlapsWith(CableNetwork other) {
            for (BlockPos pos : other.cables)
                if (cables.contains(pos)) return true;
            return false;
        }
    }
}
