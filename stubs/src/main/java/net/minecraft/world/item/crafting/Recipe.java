// Stand-in for the host (Minecraft/NeoForge): a recipe over some input.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level level);

    ItemStack assemble(T input, HolderLookup.Provider registries);

    boolean canCraftInDimensions(int width, int height);

    ItemStack getResultItem(HolderLookup.Provider registries);

    /** What stays in each slot after crafting: nothing (no stand-in item has a crafting remainder). */
    default NonNullList<ItemStack> getRemainingItems(T input) { return NonNullList.withSize(input.size(), ItemStack.EMPTY); }

    default NonNullList<Ingredient> getIngredients() { return NonNullList.create(); }

    default String getGroup() { return ""; }

    RecipeSerializer<?> getSerializer();

    RecipeType<?> getType();
}
