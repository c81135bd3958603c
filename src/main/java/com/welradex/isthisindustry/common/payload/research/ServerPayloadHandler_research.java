/*
 * Server side of research syncing: tests every registered research against the player, collects
 * the unlocked ids as strings and sends them to that player alone. A client request triggers the
 * same send, and the player-only overload lets server code push a sync directly.
 */
package com.welradex.isthisindustry.common.payload.research;

import com.welradex.isthisindustry.common.network.ResearchSyncPayload;
import com.welradex.isthisindustry.common.reg.ResearchReg;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ServerPayloadHandler_research {
    /**
     * The request's own set is ignored; the reply is rebuilt from server state.
     */
    public static void handleResearchSync(ResearchSyncPayload payload, IPayloadContext context) {
        var player = ((ServerPlayer) context.player());
        handleResearchSync(player);
    }

    public static void handleResearchSync(ServerPlayer player) {
        process(player);
    }

    private static void process(ServerPlayer player) {
        Set<String> unlocked = new HashSet<>();
        ResearchReg.researches.forEach(
                research -> {
                    if (research.isUnlocked(player))
                        unlocked.add(research.id().toString());
                }
        );

        // 构造包
        var payload = new ResearchSyncPayload(unlocked);

        // 发送
        PacketDistributor.sendToPlayer(player, payload);
    }
}
