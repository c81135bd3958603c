/*
 * Checks that every translation key the mod's code builds resolves and that every texture its
 * screens draw exists at the size the screen assumes. The first test collects keys from fixed
 * error and title names, every registered block and item, and each research id, then checks
 * creative tab names and the blueprint tooltips. The second test opens each block screen and the
 * blueprint screen in a fresh Game. It renders each one with the mouse over a grid of points,
 * checks every text and tooltip drawn, and loads each texture from the classpath to compare its
 * size.
 */
package com.welradex.isthisindustry;

import static org.junit.jupiter.api.Assertions.*;

import com.welradex.isthisindustry.client.screen.*;
import com.welradex.isthisindustry.common.items.BlueprintItem;
import com.welradex.isthisindustry.common.misc.research.Research;
import com.welradex.isthisindustry.common.reg.ResearchReg;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Every key the code builds resolves, and every texture a screen draws is present. */
class StringsAndTexturesTest {
    /** A translation that is missing shows its key, which names the mod. */
    static void assertResolved(String shown) {
        // Any shown text that contains the mod id fails, whether or not it came from a missing
        // key.
        assertFalse(shown.contains(Isthisindustry.MODID), "untranslated: " + shown);
    }

    @Test
    void everyKeyTheCodeBuildsResolves() {
        new Game();
        // A TreeSet, so the failure message lists any leftover keys in sorted order.
        Set<String> keys = new TreeSet<>(List.of("title.isthisindustry.research.research", "title.isthisindustry.hologram.build"));
        for (String e : List.of("blueprint.no_space", "blueprint.set_research", "blueprint.missing_research", "hologram.missing_items",
                "research_station.had_research", "research_station.missing_prerequisites", "research_station.missing_items"))
            keys.add("error.isthisindustry." + e);
        for (var id : RegistrationTest.ids(BuiltInRegistries.BLOCK))
            keys.add(BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)).getDescriptionId());
        for (var id : RegistrationTest.ids(BuiltInRegistries.ITEM))
            keys.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)).getDescriptionId());
        // A research path with slashes becomes dotted, e.g. isthisindustry:research/basic_wiring
        // gives title.isthisindustry.research.basic_wiring.
        for (Research r : ResearchReg.researches)
            keys.add("title." + r.id().getNamespace() + "." + r.id().getPath().replace("/", "."));
        // Only keys with no translation remain, so comparing with the empty set names exactly the
        // missing ones.
        keys.removeIf(I18n::exists);
        assertEquals(Set.of(), keys);

        BuiltInRegistries.CREATIVE_MODE_TAB.keySet().forEach(id -> assertResolved(BuiltInRegistries.CREATIVE_MODE_TAB.get(id).getDisplayName().getString()));
        // The blueprint's tooltip: no type, then each type the blueprint screen can set (a machine research's target).
        Item blueprint = BuiltInRegistries.ITEM.get(Isthisindustry.resource("blueprint"));
        ItemStack stack = new ItemStack(blueprint);
        List<Component> lines = new ArrayList<>();
        // The first call has no type set, so it adds the untyped lines; every later call adds to
        // the same list.
        blueprint.appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        for (Research r : ResearchReg.researches) {
            if (!r.isMachine()) continue;
            BlueprintItem.setBlueprintType(stack, r.target());
            blueprint.appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        }
        // Counts the lines of all calls together, so another machine research or another tooltip
        // line changes it.
        assertEquals(4, lines.size());
        lines.forEach(c -> assertResolved(c.getString()));
    }

    @Test
    void everyScreenTheGameOpensShowsTranslatedTextAndPresentTextures() throws Exception {
        Game game = new Game();
        Item blueprint = BuiltInRegistries.ITEM.get(Isthisindustry.resource("blueprint"));
        ItemStack typed = new ItemStack(blueprint);
        // The loop later opens the hologram at (-2, 64, -2) instead of placing a block, so this
        // sneaking use of a typed blueprint on the top face of (-2, 63, -2) must put it there.
        BlueprintItem.setBlueprintType(typed, Isthisindustry.resource("makeshift_drill_machine"));
        game.player.setItemInHand(InteractionHand.MAIN_HAND, typed);
        game.player.setShiftKeyDown(true);
        game.useItemOn(new BlockPos(-2, 63, -2), Direction.UP);
        // Released so the later uses act on the blocks rather than as sneaking uses.
        game.player.setShiftKeyDown(false);

        // Insertion order fixes the positions: press at x 2, station 1, drill 0, fire place -1,
        // energy provider -2.
        Map<String, Class<?>> blocks = new LinkedHashMap<>();
        blocks.put("makeshift_press", MakeshiftPressScreen.class);
        blocks.put("research_station", ResearchStationScreen.class);
        blocks.put("makeshift_drill_machine", MakeshiftDrillMachineScreen.class);
        blocks.put("fire_place", FirePlaceScreen.class);
        blocks.put("creative_energy_provider", CreativeEnergyProviderScreen.class);
        blocks.put("hologram", HologramScreen.class);
        List<Screen> screens = new ArrayList<>();
        int x = 2;
        for (var e : blocks.entrySet()) {
            BlockPos pos = new BlockPos(x, 64, 2);
            x--;
            if (!e.getKey().equals("hologram")) game.level.setBlock(pos, BuiltInRegistries.BLOCK.get(Isthisindustry.resource(e.getKey())).defaultBlockState(), Block.UPDATE_ALL);
            else pos = new BlockPos(-2, 64, -2);
            // An empty hand, so the use opens the block's screen and does not use the held item.
            game.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            game.tick();
            game.useItemOn(pos, Direction.UP);
            assertInstanceOf(e.getValue(), Minecraft.getInstance().screen, e.getKey());
            screens.add(Minecraft.getInstance().screen);
            if (e.getKey().equals("makeshift_press")) { // half-way through a press, so its arrow is drawn
                game.player.containerMenu.setData(0, 200);
                game.syncMenu();
            }
        }
        // An untyped blueprint used in the air opens the blueprint screen.
        game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(blueprint));
        game.use();
        assertInstanceOf(BlueprintScreen.class, Minecraft.getInstance().screen);
        screens.add(Minecraft.getInstance().screen);

        // Each screen drawn with the mouse over every 4th pixel, so every hover tooltip shows too.
        Set<List<Object>> textures = new HashSet<>();
        for (Screen screen : screens) {
            assertResolved(screen.getTitle().getString());
            int blits = 0;
            // Each screen is rendered about (width / 4) * (height / 4) times, once per grid point.
            for (int mx = 0; mx < screen.width; mx += 4) {
                for (int my = 0; my < screen.height; my += 4) {
                    GuiGraphics g = new GuiGraphics();
                    screen.render(g, mx, my, 0);
                    for (Record r : g.drawn) {
                        if (r instanceof GuiGraphics.Blit b) {
                            blits++;
                            // Keyed by path and by the texture size the blit assumes, so a file
                            // drawn with two assumed sizes is checked against both.
                            textures.add(List.of("assets/" + b.texture().getNamespace() + "/" + b.texture().getPath(), b.texW(), b.texH()));
                        } else if (r instanceof GuiGraphics.Text t) assertResolved(t.text());
                        else if (r instanceof GuiGraphics.Tooltip t) assertResolved(t.text());
                    }
                }
            }
            // Each screen must draw at least one texture, or the size checks below would say
            // nothing about it.
            assertTrue(blits > 0, screen.getClass().getSimpleName());
        }
        Set<Object> paths = new HashSet<>();
        for (List<Object> t : textures) {
            URL url = getClass().getClassLoader().getResource((String) t.getFirst());
            assertNotNull(url, t.toString());
            BufferedImage image = ImageIO.read(url);
            // The sublist holds the assumed width and height; a blit that assumes 256 by 256 needs
            // a 256 by 256 file.
            assertEquals(t.subList(1, 3), List.of(image.getWidth(), image.getHeight()), t.toString());
            paths.add(t.getFirst());
        }
        // Counts distinct paths regardless of size, so adding or dropping any drawn texture
        // changes it.
        assertEquals(18, paths.size(), paths.toString());
    }
}
