/*
 * Checks registration three ways. Reflection over the public static fields of the reg classes
 * resolves each holder against the registries and matches the item set against the creative tab.
 * Two energy blocks are placed to check their capability, and two block entity types must have
 * renderers. Finally, what Boot.main prints to standard output is compared with the registries
 * section by section. ids and section turn both sides into sorted sets of strings, so order never
 * matters.
 */
package com.welradex.isthisindustry;

import static org.junit.jupiter.api.Assertions.*;

import com.welradex.isthisindustry.common.network.*;
import com.welradex.isthisindustry.common.reg.*;
import com.welradex.tomatolib.common.reg.regData;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;
import standin.Boot;
import standin.Game;

/** The mod boots through its constructor and subscribers, and registers what common/reg names. */
class RegistrationTest {
    static final String MOD = Isthisindustry.MODID;

    static Set<String> ids(Registry<?> registry) {
        Set<String> out = new TreeSet<>();
        // Keys outside the mod namespace are dropped, and the TreeSet sorts and dedupes the rest.
        registry.keySet().stream().filter(id -> id.getNamespace().equals(MOD)).forEach(id -> out.add(id.toString()));
        return out;
    }

    @Test
    void everyHolderResolvesAndTheTabListsEachItemOnce() throws ReflectiveOperationException {
        new Game();
        List<Registry<?>> registries = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.MENU, BuiltInRegistries.RECIPE_TYPE, BuiltInRegistries.RECIPE_SERIALIZER, BuiltInRegistries.DATA_COMPONENT_TYPE);
        List<DeferredHolder<?, ?>> holders = new ArrayList<>();
        // The hologram's block has no item, so its item holder is not collected and is asserted
        // null further down.
        var hologram = BlockEntityReg.HOLOGRAM;
        for (Class<?> c : List.of(ItemReg.class, BlockReg.class, BlockEntityReg.class, ContainerReg.class, ComponentsReg.class, RecipeSerializerReg.class)) {
            for (Field f : c.getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                Object v = f.get(null);
                // A regDataBlockEntity adds its block entity holder and then carries on with its
                // blockData, so the next check collects its block and item.
                if (v instanceof regData.regDataBlockEntity<?> be) {
                    holders.add(be.blockEntity);
                    v = be.blockData;
                }
                if (v instanceof regData.regDataBlock b) {
                    holders.add(b.block);
                    if (b != hologram.blockData) holders.add(b.item);
                } else if (v instanceof DeferredHolder<?, ?> h) holders.add(h);
                else assertNotNull(v, c.getSimpleName() + "." + f.getName());
            }
        }
        Set<String> itemIds = new TreeSet<>();
        for (DeferredHolder<?, ?> h : holders) {
            assertNotNull(h);
            Object value = h.get();
            // A holder's value must be the very object one of the listed registries holds under
            // its id. Those found in the item registry make up itemIds.
            assertTrue(registries.stream().anyMatch(r -> r.get(h.getId()) == value), h.toString());
            if (BuiltInRegistries.ITEM.get(h.getId()) == value) itemIds.add(h.getId().toString());
        }
        // 19 + 13 + 6 = 38 items must be exactly the mod's keys in the item registry, and the mod
        // has 13 + 2 + 7 = 22 blocks.
        assertEquals(19 + 13 + 6, itemIds.size());
        assertEquals(itemIds, ids(BuiltInRegistries.ITEM));
        assertEquals(13 + 2 + 7, ids(BuiltInRegistries.BLOCK).size());
        // These three blocks are registered without an item of the same id.
        for (String noItem : List.of("hologram", "makeshift_drill_top_block", "fire_place_top_block")) {
            assertTrue(BuiltInRegistries.BLOCK.containsKey(Isthisindustry.resource(noItem)), noItem);
            assertFalse(BuiltInRegistries.ITEM.containsKey(Isthisindustry.resource(noItem)), noItem);
        }
        assertNull(hologram.blockData.item);

        // The first creative tab in the mod namespace is used. Equal sizes plus equal sets mean
        // each item is listed exactly once, and the circuit is its icon.
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(BuiltInRegistries.CREATIVE_MODE_TAB.keySet().stream()
                .filter(id -> id.getNamespace().equals(MOD)).findFirst().orElseThrow());
        List<String> listed = tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).toString()).toList();
        assertEquals(itemIds.size(), listed.size());
        assertEquals(itemIds, new TreeSet<>(listed));
        assertSame(BuiltInRegistries.ITEM.get(Isthisindustry.resource("makeshift_circuit")), tab.getIconItem().getItem());
    }

    /** Payload types are checked by startPrints..., menu screens by StringsAndTexturesTest (it opens each). */
    @Test
    void modBusSubscribersRegisterCapabilitiesAndRenderers() {
        Game game = new Game();
        BlockPos pos = new BlockPos(2, 64, 0);
        for (String block : List.of("makeshift_drill_machine", "creative_energy_provider")) {
            // Each block goes two further along z. The capability asked for from the UP side must
            // be the block entity itself.
            pos = pos.offset(0, 0, 2);
            game.level.setBlock(pos, BuiltInRegistries.BLOCK.get(Isthisindustry.resource(block)).defaultBlockState(), Block.UPDATE_ALL);
            assertNotNull(game.level.getBlockEntity(pos));
            assertSame(game.level.getBlockEntity(pos), game.level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, Direction.UP));
        }

        for (String type : List.of("sieve", "makeshift_drill_machine"))
            assertNotNull(BlockEntityRenderers.get(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(Isthisindustry.resource(type))), type);
    }

    @Test
    void startPrintsWhatTheModRegistered() {
        // System.out is redirected to a buffer while Boot.main runs and restored in finally, even
        // if the boot throws.
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            Boot.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        String out = bytes.toString();
        assertTrue(out.startsWith("Mod isthisindustry (" + Isthisindustry.class.getName() + ")"), out);
        assertEquals(ids(BuiltInRegistries.ITEM), section(out, "Items ("));
        assertEquals(ids(BuiltInRegistries.BLOCK), section(out, "Blocks ("));
        assertEquals(ids(BuiltInRegistries.BLOCK_ENTITY_TYPE), section(out, "Block entity types ("));
        assertEquals(ids(BuiltInRegistries.MENU), section(out, "Menus ("));
        assertEquals(ids(BuiltInRegistries.ITEM), section(out, "Creative tab "));
        // Each payload line reads as its type id followed by the direction it travels.
        assertEquals(Set.of(ResearchSyncPayload.TYPE.id() + " both ways", RequestGrantAdvancementPayload.TYPE.id() + " to server",
                UpdateBlueprintTypePayload.TYPE.id() + " to server", RequestBuildHologramPayload.TYPE.id() + " to server"), section(out, "Payload types ("));
        Set<String> researches = new TreeSet<>();
        ResearchReg.researches.forEach(r -> researches.add(r.id() + " unlocks " + r.target()));
        // Each of the eight researches prints as "id unlocks target".
        assertEquals(8, researches.size());
        assertEquals(researches, section(out, "Researches ("));
    }

    /** The indented lines under the first header line that starts with the given text. */
    static Set<String> section(String out, String header) {
        // Once a header matches, the following lines are collected while they start with two
        // spaces, and the first unindented line ends the section. If no header matched, in stays
        // false and the assertion fails. Header "Menus (" followed by "  a", "  b" and "Researches
        // (" gives {a, b}.
        Set<String> lines = new TreeSet<>();
        boolean in = false;
        for (String line : out.split("\\R")) {
            if (in && !line.startsWith("  ")) break;
            if (in) lines.add(line.trim());
            in |= line.startsWith(header);
        }
        assertTrue(in, header);
        return lines;
    }
}
