// Stand-in for the host (Minecraft/NeoForge): the items on hand, matched one to one against a recipe's ingredients.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class StackedContents {
    private final List<ItemStack> units = new ArrayList<>();

    public void accountStack(ItemStack stack, int max) {
        for (int i = 0; i < Math.min(max, stack.getCount()); i++) units.add(stack);
    }

    /** True if every non-empty ingredient can take its own unit (a bipartite matching). */
    public boolean canCraft(Recipe<?> recipe, List<Integer> output) {
        List<Ingredient> ingredients = recipe.getIngredients().stream().filter(i -> !i.isEmpty()).toList();
        int[] owner = new int[units.size()];
        Arrays.fill(owner, -1);
        for (int i = 0; i < ingredients.size(); i++) {
            if (!assign(i, ingredients, owner, new boolean[units.size()])) return false;
        }
        return true;
    }

    private boolean assign(int i, List<Ingredient> ingredients, int[] owner, boolean[] seen) {
        for (int u = 0; u < units.size(); u++) {
            if (seen[u] || !ingredients.get(i).test(units.get(u))) continue;
            seen[u] = true;
            if (owner[u] < 0 || assign(owner[u], ingredients, owner, seen)) {
                owner[u] = i;
                return true;
            }
        }
        return false;
    }
}
