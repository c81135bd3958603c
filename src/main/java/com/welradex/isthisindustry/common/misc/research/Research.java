package com.welradex.isthisindustry.common.misc.research;

import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * A research is unlocked by the advancement named by id. criteria holds the ids of the researches
 * needed first, and target the block a machine research lets a blueprint build.
 */
public record Research(ResourceLocation id, ResourceLocation target, ResourceLocation icon, List<ResourceLocationIntPair> cost, String name, List<String> criteria, boolean isMachine) {

    /**
     * False when the advancement is not loaded.
     */
    public boolean isUnlocked(ServerPlayer player) {
        AdvancementHolder holder = player.server.getAdvancements().get(id);
        return holder != null && player.getAdvancements().getOrStartProgress(holder).isDone();
    }
}
