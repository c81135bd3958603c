// Stand-in for the host (Minecraft/NeoForge): the stacks a recipe is matched against.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
    int size();
}
