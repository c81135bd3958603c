/*
 * Tracks one load of a block being sifted. insertSand loads a block when the sieve is empty, each
 * sieve call adds one step, and the twentieth step drops that block's outputs above the sieve and
 * empties it. The state lives in hasSand, progress and kindOfBlock; it is written to NBT and sent
 * to clients after every change so they can show progress.
 */
package com.welradex.isthisindustry.common.blockEntity;

import com.welradex.isthisindustry.common.blocks.SieveBlock;
import com.welradex.isthisindustry.common.reg.BlockEntityReg;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class SieveBlockEntity extends FunctionalBE {
    private boolean hasSand = false;
    private int progress = 0;
    /**
     * This is kept after a cycle finishes, since only hasSand and progress are reset; the next
     * insertSand replaces it.
     */
    private Block kindOfBlock = null;
    private static final int MAX_PROGRESS = 20;

    public SieveBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityReg.SIEVE.blockEntity.get(), pos, state);
    }

    public boolean getHasSand() {
        return hasSand;
    }

    public Block getKindOfBlock() {
        return kindOfBlock;
    }

    public void insertSand(Block block) {
        // Inserting while the sieve is already loaded does nothing, so the current block and
        // progress are kept.
        if (!hasSand) {
            hasSand = true;
            progress = 0;
            kindOfBlock = block;
            setChanged();
            if (level != null) {
                // UPDATE_ALL notifies neighbours and sends the change to clients.
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }
        }
    }

    public void sieve() {
        if (hasSand) {
            progress++;
            // With MAX_PROGRESS at 20, the twentieth call finishes the cycle, drops the output and
            // resets, all before the update below is sent.
            if (progress >= MAX_PROGRESS) {
                dropOutput();
                hasSand = false;
                progress = 0;
            }
            setChanged();
            if (level != null) {
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }
        }
    }

    private void dropOutput() {
        // Output is produced only on the server, one block above the sieve, using the list
        // SieveBlock.getOutputFor returns for the loaded block.
        if (level != null && !level.isClientSide) {
            List<ItemStack> output = SieveBlock.getOutputFor(kindOfBlock);
            for (var itemStack : output) {
                Containers.dropItemStack(level, worldPosition.getX()
                        , worldPosition.getY() + 1
                        , worldPosition.getZ(), itemStack);

            }
        }
    }

    public float getProgressFraction() {
        // Progress 10 gives 10 / 20 = 0.5, and an empty sieve reports 0 whatever progress holds.
        return hasSand ? progress / (float) MAX_PROGRESS : 0.0f;
    }

    // === NBT + sync ===

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        var tag = new CompoundTag();
        saveAdditional(tag, new HolderLookup.Provider() {
            @Override
            public @NotNull Stream<ResourceKey<? extends Registry<?>>> listRegistries() {
                return Stream.empty();
            }

            @Override
            public @NotNull <T> Optional<HolderLookup.RegistryLookup<T>> lookup(@NotNull ResourceKey<? extends Registry<? extends T>> resourceKey) {
                return Optional.empty();
            }
        });
        // create(this) builds the packet from getUpdateTag, so clients receive the same keys that
        // saveAdditional writes.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void onDataPacket(@NotNull Connection net, @NotNull ClientboundBlockEntityDataPacket pkt, HolderLookup.@NotNull Provider lookupProvider) {
        super.onDataPacket(net, pkt, lookupProvider);
        // The packet tag is read back through loadAdditional so the client's fields match the
        // server's.
        loadAdditional(pkt.getTag(), lookupProvider);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider provider) {
        var tag = super.getUpdateTag(provider);
        saveAdditional(tag, provider);
        return tag;
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag compoundTag, HolderLookup.@NotNull Provider provider) {
        super.saveAdditional(compoundTag, provider);
        compoundTag.putBoolean("HasSand", hasSand);
        compoundTag.putInt("Progress", progress);
        // The block is stored as its registry id string, and loadAdditional parses it back.
        compoundTag.putString("blockType", BuiltInRegistries.BLOCK.getKey(kindOfBlock).toString());
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag compoundTag, HolderLookup.@NotNull Provider provider) {
        super.loadAdditional(compoundTag, provider);
        // These keys match those written by saveAdditional; missing keys read as false and 0.
        hasSand = compoundTag.getBoolean("HasSand");
        progress = compoundTag.getInt("Progress");
        kindOfBlock = BuiltInRegistries.BLOCK.get(
                ResourceLocation.parse(compoundTag.getString("blockType"))
        );
    }
}
