// Stand-in for the host (Minecraft/NeoForge): the overridable behaviour of a block, and its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

/**
 * Holds a block's properties and the default hooks that Block subclasses override and BlockState
 * calls.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { }

    /** Level.setBlock removes the block entity after this when the block changes to another block. */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }

    protected boolean isSignalSource(BlockState state) { return false; }

    /** Hardness, sounds, loot and the like have no effect in the stand-in, so nothing is kept. */
    public static class Properties {
        public static Properties of() { return new Properties(); }

        /**
         * Gives blank properties in this stub, unlike Minecraft, which copies the given block's
         * properties.
         */
        public static Properties ofFullCopy(BlockBehaviour block) { return new Properties(); }

        public Properties strength(float destroyTime, float explosionResistance) { return this; }

        public Properties strength(float strength) { return this; }

        public Properties noLootTable() { return this; }

        public Properties instrument(NoteBlockInstrument instrument) { return this; }

        public Properties sound(SoundType soundType) { return this; }

        public Properties noOcclusion() { return this; }
    }
}
