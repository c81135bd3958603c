/*
 * Exercises the fire place and the tool-damaging crafting recipe against the recipes the mod loads
 * from data. The fire place tests place one on iron ground, open its menu, and work it with
 * g.clickSlot on the server menu, where slot 0 is the input and slot 1 is the output preview. The
 * preview shows what the current input gives. Taking it, by click or shift-click, uses one input,
 * and the preview refills only on the next tick. The crafting tests lay stacks out with grid() and
 * ask the level's recipe manager for a match.
 */
package com.welradex.isthisindustry;

import static com.welradex.isthisindustry.MachinesTest.block;
import static com.welradex.isthisindustry.MachinesTest.item;

import static org.junit.jupiter.api.Assertions.*;

import com.welradex.isthisindustry.client.screen.FirePlaceScreen;
import com.welradex.isthisindustry.common.blockEntity.FirePlaceBlockEntity;
import com.welradex.isthisindustry.common.containers.FirePlaceContainer;
import com.welradex.isthisindustry.common.recipes.FirePlaceRecipe;
import com.welradex.isthisindustry.common.reg.RecipeSerializerReg;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** The fire place and crafting with a tool, through the recipes loaded from data/isthisindustry/recipe. */
class FirePlaceAndCraftingTest {
    /**
     * A fresh Game comes before each test, so no world, inventory or screen carries over between
     * tests.
     */
    private Game g;

    @BeforeEach
    void start() {
        g = new Game();
    }

    /** Places a fire place on the ground (iron block, as terrain) at pos, with the player's hand. */
    private FirePlaceBlockEntity placeFirePlace(BlockPos pos) {
        // The fire place is placed by clicking the top face of the block below pos, so it lands at
        // pos.
        g.level.setBlock(pos.below(), Blocks.IRON_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        g.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item("fire_place")));
        g.useItemOn(pos.below(), Direction.UP);
        // The fire place needs a top block above pos, which firePlaceOutputIsOnlyAPreview shows
        // must be free.
        assertTrue(g.level.getBlockState(pos.above()).is(block("fire_place_top_block")));
        return (FirePlaceBlockEntity) g.level.getBlockEntity(pos);
    }

    @Test
    void firePlaceShowsFirebrickForRawFirebrickAndTakingItUsesTheInput() {
        BlockPos pos = new BlockPos(2, 64, 1);
        FirePlaceBlockEntity fire = placeFirePlace(pos);
        g.player.getInventory().items.set(9, new ItemStack(item("raw_firebrick"), 2));
        g.player.getInventory().items.set(10, new ItemStack(Items.FLINT));
        // An empty hand makes the use open the menu instead of placing something.
        g.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        g.useItemOn(pos, Direction.UP);
        assertInstanceOf(FirePlaceContainer.class, g.player.containerMenu);
        // The client's menu gets the position from the buffer the server sent.
        assertEquals(pos, ((FirePlaceContainer) g.localPlayer.containerMenu).pos);
        GuiGraphics gui = new GuiGraphics();
        Minecraft.getInstance().screen.render(gui, 0, 0, 0);
        assertInstanceOf(FirePlaceScreen.class, Minecraft.getInstance().screen);
        assertTrue(gui.drawn.stream().anyMatch(d -> d instanceof GuiGraphics.Blit b && b.texture().getPath().equals("textures/gui/fire_place/bg.png")));

        // Menu slot 2 is the player's inventory slot 9.
        g.clickSlot(2, 0, ClickType.QUICK_MOVE);
        // Both raw firebricks land in the input together.
        assertEquals(2, fire.getItem(0).getCount());
        // The tick works out the preview and sends it to the client.
        g.tick();
        assertSame(item("firebrick"), g.localPlayer.containerMenu.getSlot(1).getItem().getItem(), "the preview reaches the client");
        // Picking up the preview takes one firebrick and uses one input.
        g.clickSlot(1, 0, ClickType.PICKUP);
        assertEquals(1, g.player.containerMenu.getCarried().getCount());
        assertEquals(1, fire.getItem(0).getCount(), "taking the output uses one input");
        g.tick();
        // After the tick the preview is filled again from the last input, and this second pickup
        // adds it to the carried stack, making two.
        g.clickSlot(1, 0, ClickType.PICKUP);
        assertSame(item("firebrick"), g.player.containerMenu.getCarried().getItem());
        assertEquals(2, g.player.containerMenu.getCarried().getCount());
        assertTrue(fire.getItem(0).isEmpty());
        g.tick();
        assertTrue(fire.getItem(1).isEmpty(), "no input, no output");

        // Menu slot 3 is inventory slot 10, which holds the flint.
        g.clickSlot(3, 0, ClickType.QUICK_MOVE);
        assertSame(Items.FLINT, fire.getItem(0).getItem());
        g.tick();
        assertTrue(fire.getItem(1).isEmpty(), "an input with no recipe gives nothing");
    }

    @Test
    void firePlaceOutputIsOnlyAPreview() {
        BlockPos pos = new BlockPos(-2, 64, 1);
        // Iron ore above pos blocks the space the top block needs.
        g.level.setBlock(pos.above(), Blocks.IRON_ORE.defaultBlockState(), Block.UPDATE_ALL);
        g.level.setBlock(pos.below(), Blocks.IRON_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        g.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item("fire_place")));
        g.useItemOn(pos.below(), Direction.UP);
        assertTrue(g.level.getBlockState(pos).isAir(), "no room for the top: nothing is placed");
        assertEquals(1, g.player.getMainHandItem().getCount(), "and the item is kept");
        g.level.removeBlock(pos.above(), false);
        FirePlaceBlockEntity fire = placeFirePlace(pos);
        // The input is set directly on the block entity, and the tick below builds its preview.
        fire.setItem(0, new ItemStack(item("raw_firebrick"), 3));
        g.tick();
        g.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        g.useItemOn(pos, Direction.UP);
        g.clickSlot(1, 0, ClickType.QUICK_MOVE);
        assertEquals(2, fire.getItem(0).getCount(), "shift-clicking the output uses one input");
        assertEquals(1, g.player.getInventory().items.stream().filter(s -> s.is(item("firebrick"))).mapToInt(ItemStack::getCount).sum());

        g.player.getInventory().items.set(9, new ItemStack(item("firebrick")));
        // Picks up the firebrick from menu slot 2, tries to drop it on the output, then puts it
        // back at the third click.
        g.clickSlot(2, 0, ClickType.PICKUP);
        g.clickSlot(1, 0, ClickType.PICKUP);
        assertTrue(fire.getItem(1).isEmpty(), "the output slot takes nothing placed");
        g.clickSlot(2, 0, ClickType.PICKUP);

        g.tick();
        assertFalse(fire.getItem(1).isEmpty());
        g.clickSlot(0, 0, ClickType.QUICK_MOVE);
        // The preview is still in the slot, but with no input behind it the click takes nothing.
        g.clickSlot(1, 0, ClickType.PICKUP);
        assertTrue(g.player.containerMenu.getCarried().isEmpty(), "the output is not taken once its input is gone, before the next tick");
        // Menu slot 3 is inventory slot 10. The drop checks below show the two raw firebricks back
        // in the input after this shift-click.
        g.clickSlot(3, 0, ClickType.QUICK_MOVE);
        g.breakBlock(pos);
        assertTrue(g.level.getBlockState(pos.above()).isAir(), "the top goes with the fire place");
        assertEquals(1, g.level.itemEntities.size(), "only the input drops, not the preview");
        assertSame(item("raw_firebrick"), g.level.itemEntities.getFirst().getItem().getItem());
        assertEquals(2, g.level.itemEntities.getFirst().getItem().getCount());
        g.tick();
        // The menu is checked on the tick, so it closes one tick after the block is broken.
        assertNull(g.player.containerMenu, "the menu of a broken fire place closes");
    }

    /** The stacks in a 3x3 crafting grid, the first ones from the top left. */
    private CraftingInput grid(ItemStack... stacks) {
        List<ItemStack> items = new ArrayList<>(Collections.nCopies(9, ItemStack.EMPTY));
        // i * 4 % 9 puts the stacks on the diagonal at slots 0, 4 and 8. The tests read the
        // shears' leftover at 0 and the ingot's at 4.
        for (int i = 0; i < stacks.length; i++) items.set(i * 4 % 9, stacks[i]);
        return CraftingInput.of(3, 3, items);
    }

    private Optional<RecipeHolder<CraftingRecipe>> craft(CraftingInput input) {
        // Returns the first crafting recipe that matches the grid, or empty when none does.
        return g.level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, g.level);
    }

    @Test
    void copperIngotAndShearsCraftTwoCopperWireAndTheShearsComeBackDamaged() {
        CraftingInput input = grid(new ItemStack(Items.SHEARS), new ItemStack(Items.COPPER_INGOT));
        CraftingRecipe recipe = craft(input).orElseThrow().value();
        ItemStack out = recipe.assemble(input, g.level.registryAccess());
        assertSame(item("copper_wire"), out.getItem());
        assertEquals(2, out.getCount());
        NonNullList<ItemStack> left = recipe.getRemainingItems(input);
        assertSame(Items.SHEARS, left.get(0).getItem());
        // Fresh shears come back with damage 1.
        assertEquals(1, left.get(0).getDamageValue());
        assertTrue(left.get(4).isEmpty(), "the copper ingot is used up");

        ItemStack worn = new ItemStack(Items.SHEARS);
        // With one point of durability left, the next use reaches the maximum damage.
        worn.setDamageValue(worn.getMaxDamage() - 1);
        CraftingInput last = grid(worn, new ItemStack(Items.COPPER_INGOT));
        assertTrue(recipe.getRemainingItems(last).get(0).isEmpty(), "shears on their last use break");
    }

    @Test
    void inputsWithoutARecipeCraftNothing() {
        // Flint is not an accepted ingredient alongside the shears.
        assertTrue(craft(grid(new ItemStack(Items.FLINT), new ItemStack(Items.SHEARS))).isEmpty());
        // The ingot alone lacks the tool.
        assertTrue(craft(grid(new ItemStack(Items.COPPER_INGOT))).isEmpty());
        // A shapeless recipe needs exactly its ingredient count, so a second ingot prevents the
        // match.
        assertTrue(craft(grid(new ItemStack(Items.COPPER_INGOT), new ItemStack(Items.SHEARS), new ItemStack(Items.COPPER_INGOT))).isEmpty());
        assertTrue(craft(grid(new ItemStack(item("raw_firebrick")))).isEmpty(), "the fire place recipe is not a crafting-table one");
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void firePlaceRecipeMatchesOneItemAndNoMore() {
        ItemStack raw = new ItemStack(item("raw_firebrick"), 5);
        // The raw cast lets getRecipeFor return holders typed as FirePlaceRecipe, and the warnings
        // it causes are suppressed above.
        Optional<RecipeHolder<FirePlaceRecipe>> found = g.level.getRecipeManager()
                .getRecipeFor((RecipeType) RecipeSerializerReg.FIRE_PLACE_TYPE.get(), CraftingInput.of(1, 1, List.of(raw)), g.level);
        FirePlaceRecipe recipe = found.orElseThrow().value();
        // A single slot holding five items matches, but two slots do not.
        assertFalse(recipe.matches(CraftingInput.of(2, 1, List.of(raw, raw)), g.level), "two items are one too many");
        assertFalse(recipe.matches(CraftingInput.of(1, 1, List.of(ItemStack.EMPTY)), g.level));
    }
}
