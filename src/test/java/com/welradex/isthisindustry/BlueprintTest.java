/*
 * Drives the blueprint item through a test Game with a server player, a client player and the
 * client screen. The tests cover three paths: opening the blueprint's research list to pick a
 * machine type, sneak-using a typed blueprint to place or remove its holograms, and building the
 * machine from the hologram screen. Each test starts from game(), and hologramScreen() takes a
 * drill blueprint as far as its open build screen. Screens are checked by rendering them into a
 * GuiGraphics that records each draw call. rows() pairs every research icon with the lock
 * indicator drawn beside it. Results are read from tooltips, chat messages, block states and
 * inventory counts, often after g.tick().
 */
package com.welradex.isthisindustry;

import static org.junit.jupiter.api.Assertions.*;

import com.welradex.isthisindustry.client.screen.BlueprintScreen;
import com.welradex.isthisindustry.client.screen.HologramScreen;
import com.welradex.isthisindustry.common.blockEntity.HologramBlockEntity;
import com.welradex.isthisindustry.common.items.BlueprintItem;
import com.welradex.isthisindustry.common.misc.research.Research;
import com.welradex.isthisindustry.common.payload.research.ResearchDataClient_research;
import com.welradex.isthisindustry.common.reg.ResearchReg;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Game;

/**
 * The blueprint's screen, its holograms and building them. Mod objects are looked up
 * in the registries: the older class common.reg hides the package common.reg from test code.
 */
class BlueprintTest {
    /**
     * The drill's id is both the blueprint type set on the item and the block id expected after
     * building.
     */
    static final ResourceLocation DRILL = Isthisindustry.resource("makeshift_drill_machine");
    /**
     * rows() uses this texture to recognise the lock indicator blits.
     */
    static final ResourceLocation INDICATOR = Isthisindustry.resource("textures/gui/research_station/indicator.png");
    /**
     * ORIGIN is the block above GROUND. Clicking GROUND's top face puts the drill's holograms at
     * ORIGIN and ORIGIN.above().
     */
    static final BlockPos GROUND = new BlockPos(-3, 63, 2), ORIGIN = GROUND.above();

    /** A fresh world with ground to click and a blueprint (of that type, if any) in the main hand. */
    private static Game game(ResourceLocation type) {
        Game g = new Game();
        // The blueprint item is looked up by id, as the class comment requires.
        ItemStack blueprint = new ItemStack(BuiltInRegistries.ITEM.get(Isthisindustry.resource("blueprint")));
        if (type != null) BlueprintItem.setBlueprintType(blueprint, type);
        // Inventory slot 0 is where the blueprint goes, so the tests use it as the main-hand item.
        g.player.getInventory().items.set(0, blueprint);
        Minecraft.getInstance().setScreen(null); // none left open by an earlier game
        g.level.setBlock(GROUND, Blocks.IRON_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        // One tick lets the new block and the held blueprint settle before the test uses them.
        g.tick();
        return g;
    }

    /** A drill blueprint's holograms over the ground, opened in the build screen with the given items. */
    private static HologramScreen hologramScreen(Game g, ItemStack... items) {
        // Sneaking while using the blueprint on the ground places the holograms.
        g.player.setShiftKeyDown(true);
        g.useItemOn(GROUND, Direction.UP);
        // Sneaking is released so that the later use on a hologram opens the build screen instead
        // of removing the holograms.
        g.player.setShiftKeyDown(false);
        // Items go into the main inventory from slot 9 on, leaving slot 0 and the blueprint alone.
        for (int i = 0; i < items.length; i++) g.player.getInventory().items.set(9 + i, items[i]);
        // Without this tick the client lacks the hologram's block entity, and the screen shows no
        // build button (see buildNeedsTheItemsOnClientAndServer).
        g.tick();
        g.useItemOn(ORIGIN, Direction.NORTH);
        return assertInstanceOf(HologramScreen.class, Minecraft.getInstance().screen);
    }

    /** The hammer button: 16 px at leftPos+211-16, topPos+51. */
    private static void clickBuild(HologramScreen s) {
        // The offsets 200 and 56 fall inside the hammer's square, which spans x 195 to 210 and y
        // 51 to 66 from the gui corner.
        s.mouseClicked(s.getGuiLeft() + 200, s.getGuiTop() + 56, 0);
    }

    private static String tr(String key) {
        // Expected texts are resolved through the translation, so the assertions compare what the
        // player actually sees.
        return Component.translatable(key).getString();
    }

    private static String tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The first tooltip line carries the blueprint's state, such as the type that is set or no
        // type.
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.getFirst().getString();
    }

    private static List<Record> render(Screen s) {
        GuiGraphics gg = new GuiGraphics();
        // Renders with the mouse at 0,0, so no hover state depends on the mouse; drawn then holds
        // every recorded call in order.
        s.render(gg, 0, 0, 0);
        return gg.drawn;
    }

    private static List<String> texts(Screen s) {
        // Keeps only the text draws, such as the hologram screen's "name: count" lines.
        return render(s).stream().filter(r -> r instanceof GuiGraphics.Text).map(r -> ((GuiGraphics.Text) r).text()).toList();
    }

    /** Icon of each listed research -> the lock indicator of its row (frame u=4: locked). */
    private static Map<String, GuiGraphics.Blit> rows(Screen s) {
        Map<String, GuiGraphics.Blit> out = new HashMap<>();
        List<Record> drawn = render(s);
        // Every item draw is checked against every blit. An icon drawn at (10, 20) pairs with an
        // indicator blit at (79, 21), and the icon's item id, such as "minecraft:iron_ingot",
        // becomes the key.
        for (Record r : drawn) for (Record b : drawn)
            if (r instanceof GuiGraphics.Item i && b instanceof GuiGraphics.Blit bl && bl.texture().equals(INDICATOR)
                    && bl.x() == i.x() + 69 && bl.y() == i.y() + 1)
                out.put(BuiltInRegistries.ITEM.getKey(i.stack().getItem()).toString(), bl);
        return out;
    }

    private static Item circuit() {
        return BuiltInRegistries.ITEM.get(Isthisindustry.resource("makeshift_circuit"));
    }

    private static boolean isHologram(Game g, BlockPos pos) {
        // A hologram block entity still at the position means the machine was not built there.
        return g.level.getBlockEntity(pos) instanceof HologramBlockEntity;
    }

    private static int count(Game g, Item item) {
        // Sums only the main inventory list, not a carried stack or armour.
        return g.player.getInventory().items.stream().filter(st -> st.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    @Test
    void blueprintScreenSetsTheTypeOfUnlockedMachines() {
        // With no type set, using the blueprint opens the research list instead of placing
        // holograms.
        Game g = game(null);
        // Awarding the research's advancement is what Research.isUnlocked checks.
        g.player.getAdvancements().award(g.server.getAdvancements().get(Isthisindustry.resource("research/basic_metal")), "unlocked");
        g.tick();
        g.use();
        BlueprintScreen s = assertInstanceOf(BlueprintScreen.class, Minecraft.getInstance().screen);
        Map<String, GuiGraphics.Blit> rows = rows(s); // the machine researches: basic_metal, auto_sieve, firebricks
        // Only machine researches are listed, each under the icon shown by its item id.
        assertEquals(Set.of("minecraft:iron_ingot", "isthisindustry:sieve", "isthisindustry:firebricks"), rows.keySet());
        // Frame u 0 marks the unlocked basic_metal row, and u 4 marks the two locked rows.
        assertEquals(List.of(0f, 4f, 4f), List.of(rows.get("minecraft:iron_ingot").u(), rows.get("isthisindustry:sieve").u(),
                rows.get("isthisindustry:firebricks").u()));

        GuiGraphics.Blit row = rows.get("minecraft:iron_ingot");
        // The indicator's corner counts as part of the row for a click.
        s.mouseClicked(row.x(), row.y(), 0);
        g.tick();
        ItemStack held = g.player.getMainHandItem();
        // basic_metal's target is the drill, so its block name follows the type_set text.
        assertEquals(tr("error.isthisindustry.blueprint.type_set") + tr("block.isthisindustry.makeshift_drill_machine"), tooltip(held));
        assertNull(Minecraft.getInstance().screen);

        g.use();
        row = rows(Minecraft.getInstance().screen).get("isthisindustry:firebricks");
        // firebricks is locked, so this pick is refused.
        Minecraft.getInstance().screen.mouseClicked(row.x(), row.y(), 0);
        // The refusal message reaches the client at once, before any tick.
        assertEquals(tr("error.isthisindustry.blueprint.missing_research"), g.localPlayer.lastMessage.getString());
        g.tick();
        assertEquals(tr("error.isthisindustry.blueprint.no_type"), tooltip(held));
    }

    @Test
    void blueprintListScrollsByTheWheelAndClicksTheRowItDraws() {
        Game g = game(null);
        // Five extra machine researches are made, each shown by a vanilla item icon so its row can
        // be found.
        List<Research> extra = Stream.of("flint", "shears", "raw_iron", "copper_ingot", "gravel").map(icon -> ResearchReg.easyResearch(
                "extra_" + icon, "fire_place", ResourceLocation.withDefaultNamespace(icon), List.of(), List.of(), true)).toList();
        ResearchReg.researches.addAll(extra); // eight machine researches, two more than the list shows
        // ResearchReg.researches is a shared static list, so the finally block removes the extras
        // even if an assertion fails.
        try {
            g.use();
            Screen s = Minecraft.getInstance().screen;
            String top = topRow(s);
            // A vertical amount of -1 is one notch of the wheel downward.
            s.mouseScrolled(0, 0, 0, -1);
            String scrolled = topRow(s);
            assertNotEquals(top, scrolled, "a wheel notch down scrolls one row");
            Research research = ResearchReg.researches.stream().filter(r -> r.icon().toString().equals(scrolled)).findFirst().orElseThrow();
            // The scrolled-to research is marked as known on the client, so picking it gives
            // set_research instead of an error.
            ResearchDataClient_research.INSTANCE.setResearches(Set.of(research.id().toString()));
            GuiGraphics.Blit row = rows(s).get(scrolled);
            s.mouseClicked(row.x(), row.y(), 0);
            // The message proves the click hit the row drawn at that place after scrolling, not
            // the row that was there before.
            assertEquals(tr("error.isthisindustry.blueprint.set_research"), g.localPlayer.lastMessage.getString(), "the drawn row is clicked");
        } finally {
            ResearchReg.researches.removeAll(extra);
        }
    }

    /** The icon of the highest row drawn. */
    private static String topRow(Screen s) {
        // The smallest y is the highest row on screen.
        return rows(s).entrySet().stream().min(Comparator.comparingInt(e -> e.getValue().y())).orElseThrow().getKey();
    }

    @Test
    void sneakUsingATypedBlueprintPlacesAndRemovesHolograms() {
        Game g = game(DRILL);
        g.player.setShiftKeyDown(true);
        // Both holograms record ORIGIN as their origin and the drill as their target block.
        g.useItemOn(GROUND, Direction.UP);
        for (BlockPos pos : List.of(ORIGIN, ORIGIN.above())) {
            HologramBlockEntity be = assertInstanceOf(HologramBlockEntity.class, g.level.getBlockEntity(pos));
            assertEquals(ORIGIN, be.getOriginBlockPos());
            assertEquals(DRILL.toString(), be.getTargetBlock());
        }
        g.useItemOn(ORIGIN.above(), Direction.NORTH); // any part removes them all
        assertTrue(g.level.getBlockState(ORIGIN).isAir() && g.level.getBlockState(ORIGIN.above()).isAir());
    }

    @Test
    void hologramsNeedSneakingAndAirAtEveryPosition() {
        Game g = game(DRILL);
        // Without sneaking, the use places nothing.
        g.useItemOn(GROUND, Direction.UP);
        assertTrue(g.level.getBlockState(ORIGIN).isAir());

        // Glass fills only the upper of the two positions.
        g.level.setBlock(ORIGIN.above(), Blocks.GLASS.defaultBlockState(), Block.UPDATE_ALL);
        g.player.setShiftKeyDown(true);
        g.useItemOn(GROUND, Direction.UP);
        assertEquals(tr("error.isthisindustry.blueprint.no_space"), g.localPlayer.lastMessage.getString());
        // One blocked position stops the whole placement, and the free origin stays air too.
        assertTrue(g.level.getBlockState(ORIGIN).isAir());
    }

    @Test
    void buildingAHologramPlacesTheMachine() {
        Game g = game(DRILL);
        // Eight iron ingots and one circuit are exactly what the drill needs, so both counts reach
        // zero after building.
        HologramScreen s = hologramScreen(g, new ItemStack(Items.IRON_INGOT, 8), new ItemStack(circuit(), 1));
        assertTrue(texts(s).containsAll(List.of(new ItemStack(Items.IRON_INGOT).getDisplayName().getString() + ": 8",
                new ItemStack(circuit()).getDisplayName().getString() + ": 1")), texts(s)::toString);

        clickBuild(s);
        g.tick();
        // The drill's top block is placed above it as part of the same build.
        assertSame(BuiltInRegistries.BLOCK.get(DRILL), g.level.getBlockState(ORIGIN).getBlock());
        assertSame(BuiltInRegistries.BLOCK.get(Isthisindustry.resource("makeshift_drill_top_block")), g.level.getBlockState(ORIGIN.above()).getBlock());
        assertEquals(0, count(g, Items.IRON_INGOT) + count(g, circuit()));
        // A successful build closes the screen.
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void buildNeedsTheItemsOnClientAndServer() {
        Game g = game(DRILL);
        g.player.setShiftKeyDown(true);
        g.useItemOn(GROUND, Direction.UP);
        g.player.setShiftKeyDown(false);
        g.useItemOn(ORIGIN, Direction.NORTH); // before the client has the hologram's block entity
        clickBuild(assertInstanceOf(HologramScreen.class, Minecraft.getInstance().screen));
        // The click does nothing here, not even a missing-items message.
        assertNull(g.localPlayer.lastMessage, "no button without the block entity");

        // Only the iron is given, without the circuit.
        g.player.getInventory().items.set(9, new ItemStack(Items.IRON_INGOT, 8));
        g.tick();
        g.useItemOn(ORIGIN, Direction.NORTH);
        HologramScreen s = assertInstanceOf(HologramScreen.class, Minecraft.getInstance().screen);
        clickBuild(s);
        // The message appears before any tick, so the client checks the player's items itself
        // before sending anything.
        assertEquals(tr("error.isthisindustry.hologram.missing_items"), g.localPlayer.lastMessage.getString());
        g.tick();
        assertTrue(isHologram(g, ORIGIN) && isHologram(g, ORIGIN.above()));

        // The message is cleared so the next check can show that no new message arrived.
        g.localPlayer.lastMessage = null;
        g.player.getInventory().items.set(10, new ItemStack(circuit(), 1));
        // The tick sends the circuit to the client, and the next line removes it on the server
        // only.
        g.tick();
        g.player.getInventory().items.set(10, ItemStack.EMPTY); // gone before the client hears of it
        // The client still sees both items and sends the build request.
        clickBuild(s);
        g.tick();
        assertNull(g.localPlayer.lastMessage); // the client sent the request
        // The server checks the items again and refuses, so the holograms stay and none of the
        // iron is taken.
        assertTrue(isHologram(g, ORIGIN) && isHologram(g, ORIGIN.above()));
        assertEquals(8, count(g, Items.IRON_INGOT));
    }
}
