/*
 * Builds the mod's research entries and keeps them in an in-memory list that other code can search
 * by id. register() fills the list through easyResearch, which expands short ids into namespaced
 * locations, and get scans that list afterwards. The list starts empty, so get returns null for
 * every id until register() has run. Calling register() a second time appends another copy of each
 * entry.
 */
package com.welradex.isthisindustry.common.reg;

import com.welradex.isthisindustry.common.misc.research.Research;
import com.welradex.isthisindustry.common.misc.research.ResourceLocationIntPair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class ResearchReg {
    /**
     * Public and mutable; entries keep insertion order, and nothing here prevents duplicates.
     */
    public static List<Research> researches = new ArrayList<>();

    private static void register(Research research) {
        researches.add(research);
    }
    /**
     * Creates a research
     * @param id id without namespace and without research directory
     * @param unlockTarget id without namespace
     */
    public static Research easyResearch(String id, String unlockTarget, ResourceLocation icon, List<ResourceLocationIntPair> cost, List<String> conditions, boolean isMachine) {
        // Example: id "basic_metal" with unlockTarget "makeshift_drill_machine" gives advancement
        // isthisindustry:research/basic_metal and target isthisindustry:makeshift_drill_machine,
        // and the bare id string is also passed to Research unchanged.
        ResourceLocation advancementId = ResourceLocation.fromNamespaceAndPath("isthisindustry", "research/" + id);
        ResourceLocation unlocksTarget = ResourceLocation.fromNamespaceAndPath("isthisindustry", unlockTarget);
        return new Research(advancementId,unlocksTarget,icon,cost,id,conditions,isMachine);
    }

    /**
     * Each prerequisite in a conditions list is written in full as the advancement id of another
     * entry, such as isthisindustry:research/basic_wiring, which is the form easyResearch builds
     * for "basic_wiring". Renaming a research therefore means updating those strings as well.
     */
    public static void register() {
        register(easyResearch("basic_metal","makeshift_drill_machine",
                ResourceLocation.withDefaultNamespace("iron_ingot"),
                List.of(
                        new ResourceLocationIntPair(ResourceLocation.withDefaultNamespace("iron_ingot"),10),
                        new ResourceLocationIntPair(ResourceLocation.withDefaultNamespace("copper_ingot"),5)
                ),
                List.of(), true));
        // Entries that pass "air" as the unlock target resolve to isthisindustry:air through
        // easyResearch, not to a vanilla location.
        register(easyResearch("basic_wiring","air",
                ResourceLocation.fromNamespaceAndPath("isthisindustry", "copper_wire"),
                List.of(
                        new ResourceLocationIntPair(ResourceLocation.fromNamespaceAndPath("isthisindustry", "copper_wire"),32),
                        new ResourceLocationIntPair(ResourceLocation.fromNamespaceAndPath("isthisindustry", "iron_wire"),32)
                ),
                List.of(), false));
        register(easyResearch("silicon_quality","air",
                ResourceLocation.fromNamespaceAndPath("isthisindustry", "silicon"),
                List.of(
                        new ResourceLocationIntPair(ResourceLocation.fromNamespaceAndPath("isthisindustry", "silicon"),8),
                        new ResourceLocationIntPair(ResourceLocation.withDefaultNamespace("sand"),8)
                ),
                List.of(), false));
        // Depends on the two entries above, and auto_sieve below depends on this one and on
        // basic_metal, so these ids form a chain of prerequisites.
        register(easyResearch("flawless_components","air",
                ResourceLocation.fromNamespaceAndPath("isthisindustry", "makeshift_circuit"),
                List.of(
                        new ResourceLocationIntPair(ResourceLocation.fromNamespaceAndPath("isthisindustry", "transistor"),4),
                        new ResourceLocationIntPair(ResourceLocation.fromNamespaceAndPath("isthisindustry", "silicon"),4),
                        new ResourceLocationIntPair(ResourceLocation.fromNamespaceAndPath("isthisindustry", "copper_wire"),4)
                ),
                List.of("isthisindustry:research/basic_wiring","isthisindustry:research/silicon_quality"), false));
        register(easyResearch("auto_sieve","auto_sieve",
                ResourceLocation.fromNamespaceAndPath("isthisindustry", "sieve"),
                List.of(
                        new ResourceLocationIntPair(ResourceLocation.fromNamespaceAndPath("isthisindustry", "makeshift_circuit"), 8),
                        new ResourceLocationIntPair(ResourceLocation.fromNamespaceAndPath("isthisindustry", "sieve"), 2)
                ),
                List.of("isthisindustry:research/flawless_components","isthisindustry:research/basic_metal"), true));
        register(easyResearch("pure_glass","air",
                ResourceLocation.withDefaultNamespace("glass"),
                List.of(
                        new ResourceLocationIntPair(ResourceLocation.withDefaultNamespace("glass"), 16)
                ),
                List.of(), false));
        register(easyResearch("firebricks","fire_place",
                ResourceLocation.fromNamespaceAndPath("isthisindustry", "firebricks"),
                List.of(
                        new ResourceLocationIntPair(ResourceLocation.fromNamespaceAndPath("isthisindustry", "firebricks"), 8)
                ),
                List.of(), true));
        register(easyResearch("transporter", "air",
                ResourceLocation.withDefaultNamespace("redstone"),
                List.of(
                        new ResourceLocationIntPair(ResourceLocation.withDefaultNamespace("glass"), 8),
                        new ResourceLocationIntPair(ResourceLocation.withDefaultNamespace("redstone"), 16)
                ),
                List.of(), false));
    }

    /**
     * Linear search that returns the first entry whose id() equals the argument. With duplicates,
     * later copies are never returned. An unknown id or a list that has not been filled yields
     * null, so callers must check for it.
     */
    public static Research get(ResourceLocation resourceLocation) {
        for (Research research : researches) {
            if (research.id().equals(resourceLocation)) {
                return research;
            }
        }
        return null;
    }
}
