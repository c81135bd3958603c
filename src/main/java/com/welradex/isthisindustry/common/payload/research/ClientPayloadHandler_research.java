/*
 * Client handler that stores the synced research ids on the main thread; if storing throws, the
 * client disconnects and shows the exception's message.
 */
package com.welradex.isthisindustry.common.payload.research;

import com.welradex.isthisindustry.common.network.ResearchSyncPayload;

import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ClientPayloadHandler_research {
    public static void handleResearchSync(ResearchSyncPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
                    ResearchDataClient_research.INSTANCE.setResearches(payload.researches());
                }).
                exceptionally(e -> {
                    // Runs only when the queued task throws.
                    context.disconnect(Component.literal("Failed to sync research: " + e.getMessage()));
                    return null;
                });
    }
}
