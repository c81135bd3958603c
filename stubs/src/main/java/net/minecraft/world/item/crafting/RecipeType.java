// Stand-in for the host (Minecraft/NeoForge): a kind of recipe, under which recipes are filed.
package net.minecraft.world.item.crafting;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> CRAFTING = register("crafting");

    static <T extends Recipe<?>> RecipeType<T> register(String id) {
        RecipeType<T> type = new RecipeType<>() {
            @Override
            public String toString() { return "minecraft:" + id; }
        };
        BuiltInRegistries.RECIPE_TYPE.register(ResourceLocation.withDefaultNamespace(id), type);
        return type;
    }
}
