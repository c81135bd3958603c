package com.welradex.isthisindustry;

import static org.junit.jupiter.api.Assertions.*;

import com.welradex.isthisindustry.client.NeoForgeEvents;
import com.welradex.isthisindustry.client.screen.ResearchStationScreen;
import com.welradex.isthisindustry.common.payload.research.ResearchDataClient_research;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import standin.Game;

/**
 * The research station's screen, its lock checks and the server's grant. Mod objects are
 * looked up in the registries: the older class common.reg hides the package common.reg from test code.
 */
class ResearchStationTest {
    static final BlockPos STATION = new BlockPos(2, 64, 0);
    static final ResourceLocation INDICATOR = Isthisindustry.resource("textures/gui/research_station/indicator.png");

    /** A fresh world with a station; the first tick brings the login's (empty) research set to the client. */
    private static Game game() {
        Game g = new Game();
        Minecraft.getInstance().setScreen(null); // none left open by an earlier game
        g.level.setBlock(STATION, BuiltInRegistries.BLOCK.get(Isthisindustry.resource("research_station")).defaultBlockState(), Block.UPDATE_ALL);
        g.tick();
        return g;
    }

    private static ResourceLocation research(String name) {
        return ResourceLocation.fromNamespaceAndPath("isthisindustry", "research/" + name);
    }

    private static void award(Game g, String name) {
        g.player.getAdvancements().award(g.server.getAdvancements().get(research(name)), "unlocked");
        g.tick();
    }

    private static boolean unlocked(Game g, String name) {
        return g.player.getAdvancements().getOrStartProgress(g.server.getAdvancements().get(research(name))).isDone();
    }

    private static Item item(String id) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
    }

    private static void give(Game g, int slot, Item item, int count) {
        g.player.getInventory().items.set(slot, new ItemStack(item, count));
    }

    private static String tr(String key) {
        return Component.translatable(key).getString();
    }

    private static ResearchStationScreen open(Game g) {
        g.tick(); // the client sees the inventory
        g.useItemOn(STATION, Direction.UP);
        return assertInstanceOf(ResearchStationScreen.class, Minecraft.getInstance().screen);
    }

    private static void click(ResearchStationScreen s, int x, int y) {
        s.mouseClicked(s.getGuiLeft() + x, s.getGuiTop() + y, 0);
    }

    /** Scrolls entry i (26 px rows from topPos+50) to the top of the list and clicks it; i <= 5, the last stop. */
    private static void select(ResearchStationScreen s, int i) {
        s.mouseScrolled(0, 0, 0, 10);
        s.mouseScrolled(0, 0, 0, -i);
        click(s, 50, 55);
    }

    /** The 18 px lock: leftPos+133+31, below the name line at topPos+50+9+2. */
    private static void clickLock(ResearchStationScreen s) {
        click(s, 170, 67);
    }

    private static void assertMessage(Game g, String error) {
        assertEquals(tr("error.isthisindustry.research_station." + error), g.localPlayer.lastMessage.getString());
        g.localPlayer.lastMessage = null;
    }

    private static List<String> texts(ResearchStationScreen s) {
        GuiGraphics gg = new GuiGraphics();
        s.render(gg, 0, 0, 0);
        return gg.drawn.stream().filter(r -> r instanceof GuiGraphics.Text).map(r -> ((GuiGraphics.Text) r).text()).toList();
    }

    /** Icon of each listed research -> locked (indicator frame u=4), read while scrolling through the list. */
    private static Map<String, Boolean> listed(ResearchStationScreen s) {
        Map<String, Boolean> out = new HashMap<>();
        s.mouseScrolled(0, 0, 0, 10);
        for (int notch = 0; notch < 8; notch++, s.mouseScrolled(0, 0, 0, -1)) {
            GuiGraphics gg = new GuiGraphics();
            s.render(gg, 0, 0, 0);
            for (Record r : gg.drawn) for (Record b : gg.drawn)
                if (r instanceof GuiGraphics.Item i && b instanceof GuiGraphics.Blit bl && bl.texture().equals(INDICATOR)
                        && bl.x() == i.x() + 69 && bl.y() == i.y() + 1)
                    out.put(BuiltInRegistries.ITEM.getKey(i.stack().getItem()).toString(), bl.u() == 4);
        }
        return out;
    }

    @Test
    void researchIsUnlockedAtTheStation() {
        Game g = game();
        give(g, 9, Items.IRON_INGOT, 10);
        give(g, 10, Items.COPPER_INGOT, 5);
        ResearchStationScreen s = open(g);
        Map<String, Boolean> locked = new HashMap<>(); // the icons of the 8 researches
        for (String icon : List.of("minecraft:iron_ingot", "isthisindustry:copper_wire", "isthisindustry:silicon",
                "isthisindustry:makeshift_circuit", "isthisindustry:sieve", "minecraft:glass", "isthisindustry:firebricks", "minecraft:redstone"))
            locked.put(icon, true);
        assertEquals(locked, listed(s));

        select(s, 1); // basic_wiring: its name and cost
        assertTrue(texts(s).containsAll(List.of(tr("title.isthisindustry.research.basic_wiring"),
                tr("item.isthisindustry.copper_wire") + ": 32", tr("item.isthisindustry.iron_wire") + ": 32")), texts(s)::toString);

        select(s, 0); // basic_metal: 10 iron ingots and 5 copper ingots
        clickLock(s);
        g.tick();
        assertNull(g.localPlayer.lastMessage);
        assertTrue(unlocked(g, "basic_metal"));
        assertTrue(g.player.getInventory().items.stream().allMatch(ItemStack::isEmpty));
        locked.put("minecraft:iron_ingot", false);
        assertEquals(locked, listed(s));

        // a client that starts with nothing gets the unlocked set when the player logs in
        ResearchDataClient_research.INSTANCE.setResearches(Set.of());
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(g.player));
        g.tick();
        assertEquals(Set.of(research("basic_metal").toString()), ResearchDataClient_research.INSTANCE.getResearches());
        assertTrue(List.of(NeoForgeEvents.class.getAnnotation(EventBusSubscriber.class).value()).contains(Dist.DEDICATED_SERVER),
                "a dedicated server registers the login, advancement and tick handlers too");
    }

    @Test
    void lockChecksHadThenPrerequisitesThenItems() {
        Game g = game();
        award(g, "basic_metal");
        award(g, "basic_wiring");
        give(g, 9, item("isthisindustry:transistor"), 4);
        give(g, 10, item("isthisindustry:silicon"), 4);
        give(g, 11, item("isthisindustry:copper_wire"), 3);
        ResearchStationScreen s = open(g);

        select(s, 0); // basic_metal, had, with none of its items
        click(s, 50, 130); // the first inventory slot, below the list band, where entry 3 lies hidden
        clickLock(s);
        assertMessage(g, "had_research");

        select(s, 3); // flawless_components: silicon_quality is still missing, and a copper wire
        clickLock(s);
        assertMessage(g, "missing_prerequisites");

        award(g, "silicon_quality");
        clickLock(s);
        assertMessage(g, "missing_items");
        g.tick();
        assertFalse(unlocked(g, "flawless_components"));
        assertEquals(3, g.player.getInventory().items.get(11).getCount());

        give(g, 12, item("isthisindustry:copper_wire"), 1); // the fourth wire, in another stack
        g.tick();
        clickLock(s);
        g.tick();
        assertNull(g.localPlayer.lastMessage);
        assertTrue(unlocked(g, "flawless_components"));
        assertTrue(g.player.getInventory().items.stream().allMatch(ItemStack::isEmpty));
    }

    @Test
    void serverChecksTheItemsAgainBeforeTakingAny() {
        Game g = game();
        give(g, 9, Items.IRON_INGOT, 10);
        give(g, 10, Items.COPPER_INGOT, 5);
        ResearchStationScreen s = open(g);
        g.player.getInventory().items.set(10, ItemStack.EMPTY); // gone before the client hears of it
        select(s, 0);
        clickLock(s);
        g.tick();
        assertNull(g.localPlayer.lastMessage); // the client sent the request
        assertFalse(unlocked(g, "basic_metal"));
        assertEquals(10, g.player.getInventory().items.get(9).getCount());
        assertTrue(ResearchDataClient_research.INSTANCE.getResearches().isEmpty());

        give(g, 10, Items.COPPER_INGOT, 5);
        g.tick();
        g.player.getAdvancements().award(g.server.getAdvancements().get(research("basic_metal")), "unlocked");
        clickLock(s); // had on the server before the client hears of it
        g.tick();
        assertEquals(10, g.player.getInventory().items.get(9).getCount(), "nothing is taken for a research already had");
    }
}
