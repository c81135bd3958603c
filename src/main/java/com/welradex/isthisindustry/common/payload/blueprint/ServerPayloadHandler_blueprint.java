/*
 * Server handler that changes or clears the blueprint type on the player's main-hand item, after
 * closing the open screen on the main thread.
 */
package com.welradex.isthisindustry.common.payload.blueprint;

import com.welradex.isthisindustry.common.items.BlueprintItem;
import com.welradex.isthisindustry.common.network.UpdateBlueprintTypePayload;
import com.welradex.isthisindustry.common.reg.ComponentsReg;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ServerPayloadHandler_blueprint {
    public static void handleRequest(UpdateBlueprintTypePayload payload, IPayloadContext context) {
        var player = ((ServerPlayer) context.player());
        var itemstack = player.getMainHandItem();
        var raw = payload.newType();
        var rl = ResourceLocation.parse(raw);

        context.enqueueWork(() -> {
            player.closeContainer();
            // The literal string null clears the component instead of setting a type; any other
            // value is stored as the parsed id.
            if (raw.equals("null")) {
                itemstack.remove(ComponentsReg.BLUEPRINT_TYPE);
            } else BlueprintItem.setBlueprintType(itemstack, rl);
        });
    }
}
