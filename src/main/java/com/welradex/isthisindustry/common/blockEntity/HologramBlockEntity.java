/*
 * Stores an origin block position and a target block string for a hologram block, saves both to
 * NBT and syncs them to the client. setData sets both values and marks the block entity changed.
 * saveAdditional writes them as a three-int array and a string, and loadAdditional reads them
 * back. The update tag and the data packet both go through these two methods, so server and client
 * share one format. It is also the menu provider and client-side factory for HologramContainer.
 */
package com.welradex.isthisindustry.common.blockEntity;

import com.welradex.isthisindustry.common.containers.HologramContainer;
import com.welradex.isthisindustry.common.reg.BlockEntityReg;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.IContainerFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HologramBlockEntity extends FunctionalBE implements IContainerFactory<HologramContainer>, MenuProvider {
    /**
     * Null until setData is called or a tag is loaded, so the getters can return null before then.
     */
    private BlockPos originPosition;
    private String targetBlueprintBlock;

    public HologramBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityReg.HOLOGRAM.blockEntity.get(), pPos, pBlockState);
    }

    public void setData(BlockPos origin, String target){
        originPosition = origin;
        targetBlueprintBlock = target;
        // Marks the block entity as needing to be saved with its new values.
        setChanged();
    }

    /**
     * @param pRegistries the registry
     */
    @Override
    protected void saveAdditional(@NotNull CompoundTag compoundTag, HolderLookup.@NotNull Provider pRegistries) {
        super.saveAdditional(compoundTag, pRegistries);
        // Saving writes defaults back into the fields, so after any save the getters return
        // BlockPos.ZERO and the string "null" instead of null.
        if(originPosition == null) originPosition = BlockPos.ZERO;
        if(targetBlueprintBlock == null) targetBlueprintBlock = "null";
        // Stored as [x, y, z] under "origin_blockPos", the order loadAdditional reads back.
        List<Integer> originPos = new ArrayList<>();
        originPos.add(originPosition.getX());
        originPos.add(originPosition.getY());
        originPos.add(originPosition.getZ());
        compoundTag.putIntArray("origin_blockPos", originPos);
        compoundTag.putString("target_block", targetBlueprintBlock);
    }

    /**
     * @param pRegistries the registry
     */
    @Override
    protected void loadAdditional(@NotNull CompoundTag compoundTag, HolderLookup.@NotNull Provider pRegistries) {
        super.loadAdditional(compoundTag, pRegistries);
        // Expects the three-element array written by saveAdditional, because elements 0 to 2 are
        // indexed directly.
        int[] originPos = compoundTag.getIntArray("origin_blockPos");
        originPosition = new BlockPos(originPos[0], originPos[1], originPos[2]);
        // A target saved while unset comes back as the literal string "null", not as null.
        targetBlueprintBlock = compoundTag.getString("target_block");
    }

    /**
     * Creates the packet that syncs this block entity to the client; its data comes from getUpdateTag.
     */
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        CompoundTag tag = new CompoundTag();
        // Running saveAdditional here also fills a null origin or target with its defaults before
        // the packet is built.
        saveAdditional(tag, new HolderLookup.Provider() {
            @Override
            public @NotNull Stream<ResourceKey<? extends Registry<?>>> listRegistries() {
                return Stream.empty();
            }

            @Override
            public <T> @NotNull Optional<HolderLookup.RegistryLookup<T>> lookup(@NotNull ResourceKey<? extends Registry<? extends T>> resourceKey) {
                return Optional.empty();
            }
        });
        // create(this) builds the packet payload from getUpdateTag, so the client receives the
        // fields in the saveAdditional format.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Invoked on the client when a packet created by `getUpdatePacket` is received.
     *
     * @param net The connection the packet originated from
     * @param pkt The data packet
     */
    @Override
    public void onDataPacket(@NotNull Connection net, @NotNull ClientboundBlockEntityDataPacket pkt, HolderLookup.@NotNull Provider lookupProvider) {
        super.onDataPacket(net, pkt, lookupProvider);
        // Reads origin and target from the packet tag, which getUpdateTag filled through
        // saveAdditional, so the origin array has all three entries.
        loadAdditional(pkt.getTag(), lookupProvider);
    }

    /**
     * @return a new CompoundTag containing all of this tile's data
     */
    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider lookupProvider) {
        // Starts from the superclass tag and adds this block's fields, so chunk-load syncs and
        // data packets carry the same keys.
        CompoundTag tag = super.getUpdateTag(lookupProvider);
        saveAdditional(tag, lookupProvider);
        return tag;
    }

    public String getTargetBlock(){
        return targetBlueprintBlock;
    }

    public BlockPos getOriginBlockPos(){
        return originPosition;
    }

    @Override
    public @NotNull HologramContainer create(int windowId, @NotNull Inventory inv, @NotNull RegistryFriendlyByteBuf data) {
        // Client-side path that builds the container from the buffer received when the menu opens.
        return new HologramContainer(windowId, inv, data);
    }


    @Override
    public @NotNull Component getDisplayName() {
        return Component.translatable("container.isthisindustry.hologram");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        // Server-side path that passes null where the client-side factory passes the received
        // buffer.
        return new HologramContainer(pContainerId, pPlayerInventory, null);
    }

}
