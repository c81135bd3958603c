/*
 * Runs a two-slot block whose server tick turns the item in slot 0 into a recipe result in slot 1.
 * Each tick wraps the input as a 1x1 crafting input and asks the recipe manager for a matching
 * fire place recipe. When the output slot allows it, the slot is overwritten with a copy of the
 * assembled result. When nothing matches, the output is cleared. The input stack is not changed
 * here, so the output always mirrors the current input.
 */
package com.welradex.isthisindustry.common.blockEntity;

import com.welradex.isthisindustry.common.containers.FirePlaceContainer;
import com.welradex.isthisindustry.common.recipes.FirePlaceRecipe;
import com.welradex.isthisindustry.common.reg.BlockEntityReg;
import com.welradex.isthisindustry.common.reg.RecipeSerializerReg;

import java.util.Collections;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FirePlaceBlockEntity extends ContainerBE {


    public FirePlaceBlockEntity(BlockPos pos, BlockState blockState) {
        // Slot 0 is the input and slot 1 the output, with a container data size of 1.
        super(BlockEntityReg.FIRE_PLACE.blockEntity.get(), pos, blockState, NonNullList.withSize(2, ItemStack.EMPTY), 1);
    }

    @NotNull
    @Override
    public Component getDisplayName() {
        return Component.translatable("container.isthisindustry.fire_place");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int windowId, @NotNull Inventory inventory, @NotNull Player player) {
        return new FirePlaceContainer(windowId, inventory, this, dataAccess);
    }

    public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, FirePlaceBlockEntity blockEntity) {
        // The parameter already has this type, so the pattern only filters out a null block
        // entity.
        if (blockEntity instanceof FirePlaceBlockEntity be) {
            ItemStack inputStack = be.items.get(0);
            ItemStack outputStack = be.items.get(1);

            // Wraps the single input stack as a 1x1 grid, the shape the recipe lookup matches
            // against.
            CraftingInput input = CraftingInput.of(1, 1, Collections.singletonList(inputStack));
            Optional<RecipeHolder<FirePlaceRecipe>> recipe = level.getRecipeManager().getRecipeFor(RecipeSerializerReg.FIRE_PLACE_TYPE.get(), input, level);
            if (recipe.isPresent()) {
                ItemStack result = recipe.get().value().assemble(input, level.registryAccess());

                // && binds tighter than ||, so this passes when the output is empty, or holds the
                // same item with room for the result. For example, 60 of the same item plus a
                // result of 4 with a maximum stack of 64 gives 64 <= 64, and the slot is then set
                // to a copy of the result (count 4) rather than having it added. A different item
                // in slot 1 is left alone.
                if (outputStack.isEmpty() || ItemStack.isSameItem(outputStack, result) && outputStack.getCount() + result.getCount() <= outputStack.getMaxStackSize()) {
                    be.items.set(1, result.copy());
                }
            } else {
                // Without a matching recipe the output slot is emptied, so removing the input also
                // removes the preview.
                be.items.set(1, ItemStack.EMPTY);
            }
        }
    }

}
