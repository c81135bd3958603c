// Stand-in for the host (Minecraft/NeoForge): data and behaviour attached to one block in a level.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level level;
    protected final BlockPos worldPosition;
    protected boolean remove;
    private final BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }

    public Level getLevel() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public BlockPos getBlockPos() { return worldPosition; }

    public BlockState getBlockState() { return blockState; }

    public void setChanged() { }

    public boolean isRemoved() { return remove; }

    public void setRemoved() { remove = true; }

    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { }

    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { }

    public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }

    /** What the client gets when the block entity is first sent (nothing by default). */
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }

    /** The packet sent to clients when the block changes or sendBlockUpdated marks it; none by default. */
    public ClientboundBlockEntityDataPacket getUpdatePacket() { return null; }

    /** NeoForge: the client loads the packet's tag. */
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider registries) {
        loadWithComponents(pkt.getTag(), registries);
    }
}
