/*
 * A single-stack item that stores a block id in a data component and turns it into hologram
 * placeholders. Using it in the air opens the blueprint menu on the server. Shift-using it on a
 * block does one of two things. On a hologram, it clears that hologram's whole footprint. Anywhere
 * else, it fills the footprint of the stored block's blueprint with hologram blocks, and each of
 * them records the shared origin and the target id. The tooltip shows the stored type, or a notice
 * that none is set.
 */
package com.welradex.isthisindustry.common.items;

import com.welradex.isthisindustry.common.blockEntity.HologramBlockEntity;
import com.welradex.isthisindustry.common.containers.BlueprintContainer;
import com.welradex.isthisindustry.common.inerfaces.IBlueprint;
import com.welradex.isthisindustry.common.reg.BlockEntityReg;
import com.welradex.isthisindustry.common.reg.ComponentsReg;
import com.welradex.tomatolib.common.item.ExtendedItem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public class BlueprintItem extends ExtendedItem {
    public BlueprintItem(Properties props) {
        // Forces a maximum stack size of one, whatever the passed properties say.
        super(props.stacksTo(1));
    }

    /**
     * The stored id is what useOn later looks up in the block registry to find the blueprint
     * block.
     */
    public static void setBlueprintType(ItemStack stack, ResourceLocation type) {
        stack.set(ComponentsReg.BLUEPRINT_TYPE, type);
    }

    /**
     * Returns null when the stack has no type component.
     */
    public static ResourceLocation getBlueprintType(ItemStack stack) {
        return stack.get(ComponentsReg.BLUEPRINT_TYPE);
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext tooltipContext, @NotNull List<Component> components, @NotNull TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, tooltipContext, components, tooltipFlag);
        if (stack.has(ComponentsReg.BLUEPRINT_TYPE)) {
            ResourceLocation type = stack.get(ComponentsReg.BLUEPRINT_TYPE);
            assert type != null;
            // The translation key is built from the id, so an id "ns:path" gives the key
            // "block.ns.path".
            Component name = Component.translatable("block." + type.getNamespace() + '.' + type.getPath());
            components.add(Component.translatable("error.isthisindustry.blueprint.type_set").append(name));
        } else {
            components.add(Component.translatable("error.isthisindustry.blueprint.no_type"));
        }
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The menu is opened only on the server; the client still reaches the same return below.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(new MenuProvider() {
                @Override
                @NotNull
                public Component getDisplayName() {
                    return Component.translatable("container.isthisindustry.blueprint");
                }

                @Override
                public AbstractContainerMenu createMenu(int windowId, @NotNull Inventory playerInventory, @NotNull Player player) {
                    return new BlueprintContainer(windowId, playerInventory);
                }
            });
        }
        // sidedSuccess reports SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    @NotNull
    public InteractionResult useOn(@NotNull UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        // The clicked block itself is used to detect a hologram, while the space next to the
        // clicked face is the origin for a new placement.
        BlockPos clickedPosOriginal = context.getClickedPos();
        BlockPos clickedPos = context.getClickedPos().relative(context.getClickedFace());
        ItemStack stack = context.getItemInHand();

        // Only a server-side shift-use does anything; every other use falls through to the final
        // SUCCESS with no effect.
        if (!level.isClientSide && player instanceof ServerPlayer && player.isShiftKeyDown()) {
            if (level.getBlockEntity(clickedPosOriginal) instanceof HologramBlockEntity hologramBlockEntity) {
                String targetedBlock = hologramBlockEntity.getTargetBlock();
                BlockPos blockPos = hologramBlockEntity.getOriginBlockPos();

                // The hologram's target string must parse as a resource location; the footprint is
                // recomputed from the origin stored in the hologram, not from the clicked piece.
                Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(targetedBlock));
                if (block instanceof IBlueprint blueprintBlock) { // Removing Hologram Block
                    // Because every piece shares one origin, shift-clicking any hologram piece
                    // removes the whole footprint.
                    List<BlockPos> blueprintPos = blueprintBlock.getBlueprintSize(blockPos);
                    blueprintPos.forEach(pos -> {
                        level.removeBlock(pos, false);
                    });
                }
                return InteractionResult.SUCCESS;
            } else {
                ResourceLocation target = getBlueprintType(stack);
                Block block = BuiltInRegistries.BLOCK.get(target);
                if (block instanceof IBlueprint blueprintBlock) {

                    // Placement happens only when every footprint position is currently air.
                    if (blueprintBlock.canPlace(level, clickedPos)) {
                        List<BlockPos> blueprintSize = blueprintBlock.getBlueprintSize(clickedPos);
                        for (BlockPos pos : blueprintSize) {
                            // UPDATE_ALL both notifies neighbours and sends the change to clients.
                            level.setBlock(pos, BlockEntityReg.HOLOGRAM.blockData.block.get().defaultBlockState(), Block.UPDATE_ALL);
                            BlockEntity toSetData = level.getBlockEntity(pos);
                            if (toSetData instanceof HologramBlockEntity hologramBlockEntity) {
                                // Every piece gets the same origin and target, which the removal
                                // branch above relies on to rebuild the full footprint.
                                hologramBlockEntity.setData(clickedPos, target.toString());
                            }
                        }
                    } else {
                        // The true flag shows the message on the action bar instead of in chat.
                        player.displayClientMessage(Component.translatable("error.isthisindustry.blueprint.no_space"), true);
                    }

                    return InteractionResult.SUCCESS;

                }
            }
        }
        // Every path returns SUCCESS, including a shift-use with no type set or with a type whose
        // block is not a blueprint.
        return InteractionResult.SUCCESS;
    }

}
