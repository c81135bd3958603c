/*
 * Sieve block that holds one allowed loose block and yields items when worked. useItemOn inserts
 * the held block into an empty SieveBlockEntity; once the sieve is loaded, a use instead runs the
 * entity's sieve step on the server with a sound and dust particles. getOutputFor maps each
 * accepted block to its drops, isAllowed gates insertion against getAllowedBlocks, and a player
 * breaking a loaded sieve gets the held block back.
 */
package com.welradex.isthisindustry.common.blocks;

import com.welradex.isthisindustry.common.BlockShapes.BlockShapes;
import com.welradex.isthisindustry.common.blockEntity.SieveBlockEntity;
import com.welradex.isthisindustry.common.reg.BlockReg;
import com.welradex.isthisindustry.common.reg.ItemReg;
import com.welradex.tomatolib.common.block.ExtendedBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class SieveBlock extends ExtendedBlock implements EntityBlock {
    public SieveBlock(Properties properties) {
        super(properties);
    }

    /**
     * Builds a new list on every call, and the quartz sand entry is read through its registry
     * holder at call time.
     */
    public List<Block> getAllowedBlocks() {
        List<Block> blocks = new ArrayList<>();
        blocks.add(Blocks.SAND);
        blocks.add(Blocks.RED_SAND);
        blocks.add(BlockReg.QUARTZ_SAND.block.get());
        blocks.add(Blocks.GRAVEL);
        blocks.add(Blocks.SUSPICIOUS_SAND);
        blocks.add(Blocks.SUSPICIOUS_GRAVEL);
        blocks.add(Blocks.SOUL_SAND);
        return blocks;
    }

    /**
     * Linear identity scan that rebuilds the list each time; any block not listed gives false.
     */
    public boolean isAllowed(Block block) {
        List<Block> allowedBlocks = getAllowedBlocks();
        for (Block allowedBlock : allowedBlocks) {
            if (allowedBlock == block) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static map from input block to drop stacks; for example, red sand gives 2 quartz sand dust
     * plus 1 raw iron. Soul sand gives a list that is empty unless its roll hits, while unknown
     * blocks give a single empty air stack rather than an empty list.
     */
    public static List<ItemStack> getOutputFor(Block block) {
        List<ItemStack> toReturn = new ArrayList<>();
        if (block == Blocks.SAND) {
            toReturn.add(new ItemStack(ItemReg.QUARTZ_SAND_DUST, 4));
        } else if (block == Blocks.RED_SAND) {
            toReturn.add(new ItemStack(ItemReg.QUARTZ_SAND_DUST, 2));
            toReturn.add(new ItemStack(Items.RAW_IRON, 1));
        } else if (block == BlockReg.QUARTZ_SAND.block.get()) {
            toReturn.add(new ItemStack(ItemReg.SILICON, 1));
        } else if (block == Blocks.GRAVEL) {
            toReturn.add(new ItemStack(Items.FLINT, 1));
        } else if (block == Blocks.SUSPICIOUS_SAND) {
            toReturn.add(new ItemStack(Items.SAND, 1));
        } else if (block == Blocks.SUSPICIOUS_GRAVEL) {
            toReturn.add(new ItemStack(Items.GRAVEL, 1));
        } else if (block == Blocks.SOUL_SAND) {
            Random random = new Random();
            // nextInt(100) gives 0 to 99, and the +1 shifts that to 1 to 100, so only one value in
            // 100 yields the skull.
            int result = random.nextInt(100) + 1;
            if (result == 50) {
                toReturn.add(new ItemStack(Items.WITHER_SKELETON_SKULL, 1));
            }
        } else {
            toReturn.add(new ItemStack(Items.AIR));
        }
        return toReturn;
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new SieveBlockEntity(pos, state);
    }

    @NotNull
    @Override
    protected ItemInteractionResult useItemOn(@NotNull ItemStack itemStack, @NotNull BlockState blockState, Level level, @NotNull BlockPos blockPos, @NotNull Player player, @NotNull InteractionHand interactionHand, @NotNull BlockHitResult blockHitResult) {
        BlockEntity be = level.getBlockEntity(blockPos);
        if (be instanceof SieveBlockEntity sieve) {
            Item item = itemStack.getItem();
            // Insertion needs a block item from the allowed list and an empty sieve; when sand is
            // already loaded, any item in hand, allowed or not, falls through to sieving.
            if (item instanceof BlockItem asBlock && isAllowed(asBlock.getBlock()) &&
                    !sieve.getHasSand()) {
                // Both sides report SUCCESS, but only the server changes the entity, plays the
                // sound and uses up the item.
                if (!level.isClientSide) {
                    sieve.insertSand(asBlock.getBlock());
                    level.playSound(null, blockPos, SoundType.SAND.getStepSound(),
                            SoundSource.BLOCKS, 1f, 1f);
                    if (!player.isCreative()) {
                        itemStack.shrink(1);
                    }
                }
                return ItemInteractionResult.SUCCESS;
            } else if (sieve.getHasSand()) {
                if (!level.isClientSide) {
                    sieve.sieve();
                    level.playSound(null, blockPos, SoundType.SAND.getStepSound(),
                            SoundSource.BLOCKS, 1f, 1f);

                    // The particles take this block's texture. The ServerLevel cast holds because
                    // this branch only runs server-side, and 10 falling-dust particles spawn
                    // centred just above the top face.
                    Block block = sieve.getKindOfBlock();

                    ((ServerLevel)level).sendParticles(
                            new BlockParticleOption(ParticleTypes.FALLING_DUST,
                                    block.defaultBlockState()),
                            blockPos.getX() + 0.5,
                            blockPos.getY() + 1.0,
                            blockPos.getZ() + 0.5,
                            10,
                            0.2,  // x spread
                            0.1,  // y spread
                            0.2,  // z spread
                            0.01  // speed
                    );

                }
                return ItemInteractionResult.SUCCESS;
            }
        }
        // Also SUCCESS when no sieve entity is found, or when an empty sieve is offered an item it
        // cannot take, so the use is consumed rather than passed on.
        return ItemInteractionResult.SUCCESS;
    }

    @NotNull
    @Override
    protected VoxelShape getShape(@NotNull BlockState blockState, @NotNull BlockGetter blockGetter, @NotNull BlockPos blockPos, @NotNull CollisionContext collisionContext) {
        return BlockShapes.SIEVE_SHAPE;
    }

    @Override
    public boolean onDestroyedByPlayer(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Player player, boolean willHarvest, @NotNull FluidState fluid) {
        // When a player breaks a loaded sieve, one item of the held block drops one block above it
        // before the parent handles the break.
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof SieveBlockEntity sieve && sieve.getHasSand()) {
            Block block = sieve.getKindOfBlock();

            ItemStack stack = new ItemStack(block.asItem());
            Containers.dropItemStack(level, pos.getX(), pos.getY() + 1, pos.getZ(), stack);
        }
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }
}
