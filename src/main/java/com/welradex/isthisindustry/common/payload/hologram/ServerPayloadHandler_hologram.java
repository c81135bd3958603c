/*
 * Server handler that turns a hologram into its target block once the player pays. It requires a
 * loaded, reachable origin holding a hologram whose target implements IBlueprint. It then confirms
 * and deducts each cost, and on the main thread clears the blueprint's positions before placing
 * the block.
 */
package com.welradex.isthisindustry.common.payload.hologram;

import com.welradex.isthisindustry.common.blockEntity.HologramBlockEntity;
import com.welradex.isthisindustry.common.inerfaces.IBlueprint;
import com.welradex.isthisindustry.common.network.RequestBuildHologramPayload;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ServerPayloadHandler_hologram {
    public static void handleRequest(RequestBuildHologramPayload payload, IPayloadContext context) {
        var player = ((ServerPlayer) context.player());
        var origin = payload.origin();
        var level = player.level();
        // Reach allows one block beyond the player's block interaction range.
        if (!level.isLoaded(origin) || !player.canInteractWithBlock(origin, 1.0)) return;
        if (!(level.getBlockEntity(origin) instanceof HologramBlockEntity hologram)) return;
        var target = hologram.getTargetBlock();

        var block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(target));
        // A target id that names no IBlueprint block ends the request before any cost is checked.
        if (!(block instanceof IBlueprint blueprint)) return;

        for (var cost : blueprint.blueprintCost()) {
            int owned = 0;
            for (var stack : player.getInventory().items)
                if (stack.getItem().equals(cost.getItem()))
                    owned += stack.getCount();

            // Items match by Item identity; one unmet cost ends the request before anything is
            // taken.
            if (owned < cost.getCount()) return;
        }

        for (var cost : blueprint.blueprintCost()) {
            int remaining = cost.getCount();
            for (var stack : player.getInventory().items) {
                if (stack.getItem().equals(cost.getItem())) {
                    var taken = Math.min(stack.getCount(), remaining);
                    stack.shrink(taken);
                    remaining -= taken;

                    if (remaining <= 0) break;
                }
            }
        }

        context.enqueueWork(
                () -> {
                    // 这个方法里的是服务器端的事情
                    var positions = blueprint.getBlueprintSize(origin);
                    // Clearing first and placing last means the origin holds the new block even if
                    // it is among the cleared positions.
                    positions.forEach(p -> level.removeBlock(p, false));

                    level.setBlock(origin, block.defaultBlockState(), Block.UPDATE_ALL);
                    player.closeContainer();
                }
        );
    }
}
