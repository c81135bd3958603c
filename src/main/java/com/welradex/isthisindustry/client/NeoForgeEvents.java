/*
 * Handles game events on the logical server, despite sitting in a client package. When a player
 * logs in, or earns or progresses any advancement in the mod's namespace, it re-sends that
 * player's research state. Before every server tick it ticks the cable networks of each level the
 * server holds. The subscriber has no dist restriction, and its handlers act on ServerPlayer and
 * MinecraftServer.
 */
package com.welradex.isthisindustry.client;

import com.welradex.isthisindustry.common.misc.transporters.CableNetworkManager;
import com.welradex.isthisindustry.common.payload.research.ServerPayloadHandler_research;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "isthisindustry")
public class NeoForgeEvents {

    @SubscribeEvent
    public static void onAdvancementCompleted(AdvancementEvent.AdvancementEarnEvent event) {
        onAdvancement(event);
    }

    @SubscribeEvent
    public static void onAdvancementCompleted(AdvancementEvent.AdvancementProgressEvent event) {
        onAdvancement(event);
    }

    /**
     * Both advancement events land here. The instanceof check skips non-server player entities,
     * and the namespace check stops vanilla and other mods' advancements from causing a sync.
     */
    private static void onAdvancement(AdvancementEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            ResourceLocation advancementId = event.getAdvancement().id();
            if (!advancementId.getNamespace().equals("isthisindustry")) return;

            ServerPayloadHandler_research.handleResearchSync(serverPlayer);
        }
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            ServerPayloadHandler_research.handleResearchSync(serverPlayer);
        }
    }

    @SubscribeEvent
    public static void preServerTick(ServerTickEvent.Pre event) {
        // In the Pre phase the cable networks update before the server ticks its levels.
        MinecraftServer mc = event.getServer();
        Set<ResourceKey<Level>> levels = mc.levelKeys();
        // CableNetworkManager.tick runs once per level key on each server tick, so three
        // dimensions mean three calls per tick.
        for (ResourceKey<Level> levelResourceKey : levels) {
            Level level = mc.getLevel(levelResourceKey);
            CableNetworkManager.tick(level);
        }
    }

}
