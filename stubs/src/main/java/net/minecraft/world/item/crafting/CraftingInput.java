// Stand-in for the host (Minecraft/NeoForge): a crafting grid's stacks, width by height.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public class CraftingInput implements RecipeInput {
    public static final CraftingInput EMPTY = new CraftingInput(List.of());
    private final List<ItemStack> items;
    private final StackedContents stackedContents = new StackedContents();
    private int ingredientCount;

    private CraftingInput(List<ItemStack> items) {
        this.items = items;
        for (ItemStack s : items) {
            if (s.isEmpty()) continue;
            ingredientCount++;
            stackedContents.accountStack(s, 1);
        }
    }

    /** A grid of no width or height holds nothing. */
    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        // Width and height are dropped and the list kept as given, whereas Minecraft trims empty
        // edge rows and columns and records the size.
        return width == 0 || height == 0 ? EMPTY : new CraftingInput(items);
    }

    public ItemStack getItem(int index) { return items.get(index); }

    @Override public int size() { return items.size(); }

    public int ingredientCount() { return ingredientCount; }

    public StackedContents stackedContents() { return stackedContents; }
}
