/*
 * Runs the makeshift drill's lower block. It creates the drill block entity, gets its ticker from
 * TickerHelper, and opens the drill menu on the server with the position attached. Its outline
 * switches to an ore shape when the block entity reports an ore. The placement check, onPlace and
 * onRemove keep the upper block paired with this one. The blueprint methods give the two positions
 * it fills and a cost of eight iron ingots and one makeshift circuit.
 */
package com.welradex.isthisindustry.common.blocks;

import com.welradex.isthisindustry.common.BlockShapes.BlockShapes;
import com.welradex.isthisindustry.common.blockEntity.MakeshiftDrillMachineBlockEntity;
import com.welradex.isthisindustry.common.blocks.transporters.ConsumerBlock;
import com.welradex.isthisindustry.common.inerfaces.IBlueprint;
import com.welradex.isthisindustry.common.misc.TickerHelper;
import com.welradex.isthisindustry.common.reg.BlockEntityReg;
import com.welradex.isthisindustry.common.reg.BlockReg;
import com.welradex.isthisindustry.common.reg.ItemReg;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two blocks high: placing it puts the top block above, and removing it removes that top block.
 * EnergyBlock drops its contents when removed.
 */
public class MakeshiftDrillMachineBlock extends ConsumerBlock implements EntityBlock, IBlueprint {
    public MakeshiftDrillMachineBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new MakeshiftDrillMachineBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // FirePlaceBlock checks the side and the type inline; this block instead passes the level,
        // the requested type and the drill's registered type to TickerHelper.
        return TickerHelper.createTicker(level, type, BlockEntityReg.MAKESHIFT_DRILL_MACHINE.blockEntity.get());
    }

    @NotNull
    @Override
    protected InteractionResult useWithoutItem(@NotNull BlockState blockState, Level level, @NotNull BlockPos blockPos, @NotNull Player player, @NotNull BlockHitResult blockHitResult) {
        // The position goes to the client menu, where the screen and energy tab read it.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer && level.getBlockEntity(blockPos) instanceof MakeshiftDrillMachineBlockEntity be) {
            serverPlayer.openMenu(be, blockPos);
        }
        return InteractionResult.SUCCESS;
    }

    @NotNull
    @Override
    protected VoxelShape getShape(@NotNull BlockState blockState, @NotNull BlockGetter blockGetter, @NotNull BlockPos blockPos, @NotNull CollisionContext collisionContext) {
        // If the position holds no drill block entity, the pattern fails and the plain drill shape
        // is used. A drill that reports an ore gets the ore shape.
        if (blockGetter.getBlockEntity(blockPos) instanceof MakeshiftDrillMachineBlockEntity be && be.hasAnOre()) {
            return BlockShapes.MAKESHIFT_DRILL_MACHINE_SHAPE_ORE;
        }
        return BlockShapes.MAKESHIFT_DRILL_MACHINE_SHAPE;
    }

    /**
     * A player's placement is refused when the top block's place above is taken.
     */
    @Nullable
    @Override
    public BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        // canBeReplaced with the placement context accepts air and other replaceable blocks.
        // Returning null cancels the placement.
        return context.getLevel().getBlockState(context.getClickedPos().above()).canBeReplaced(context) ? super.getStateForPlacement(context) : null;
    }

    @Override
    protected void onPlace(@NotNull BlockState blockState, @NotNull Level level, @NotNull BlockPos blockPos, @NotNull BlockState oldState, boolean isMoving) {
        super.onPlace(blockState, level, blockPos, oldState, isMoving);
        // UPDATE_ALL notifies the neighbours and sends the top block's state to clients.
        level.setBlock(blockPos.above(), BlockReg.MAKESHIFT_DRILL_TOP_BLOCK.get().defaultBlockState(), UPDATE_ALL);
    }

    @Override
    public void onRemove(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState newState, boolean isMoving) {
        // Both conditions must hold: the block really changed, not just its state, and the block
        // above is still the drill top. This way an unrelated block there survives.
        if (!state.is(newState.getBlock()) && level.getBlockState(pos.above()).is(BlockReg.MAKESHIFT_DRILL_TOP_BLOCK.get())) {
            level.removeBlock(pos.above(), false);
        }
        super.onRemove(state, level, pos, newState, isMoving);
    }

    @Override
    public List<BlockPos> getBlueprintSize(BlockPos clickedPos) {
        // These are the clicked position and the one above it, the same two spaces that the
        // placement check and onPlace use.
        return List.of(clickedPos, clickedPos.above());
    }

    @Override
    public List<ItemStack> blueprintCost() {
        return List.of(new ItemStack(Items.IRON_INGOT, 8), new ItemStack(ItemReg.MAKESHIFT_CIRCUIT.get(), 1));
    }
}
