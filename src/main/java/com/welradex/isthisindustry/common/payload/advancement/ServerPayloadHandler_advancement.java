/*
 * Server handler that spends items to complete a research's advancement. It resolves the sent id
 * to both a research and an advancement and stops if either is missing or already done. It then
 * checks that the inventory covers every cost, deducts the items, and awards all remaining
 * criteria on the main thread. Checking every cost before taking any means a short inventory loses
 * nothing.
 */
package com.welradex.isthisindustry.common.payload.advancement;

import com.welradex.isthisindustry.common.network.RequestGrantAdvancementPayload;
import com.welradex.isthisindustry.common.reg.ResearchReg;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ServerPayloadHandler_advancement {
    /**
     * Matches by registry key, so the cost's id must be a full item id.
     */
    private static boolean isSameItem(Item item, ResourceLocation rl) {
        return BuiltInRegistries.ITEM.getKey(item).equals(rl);
    }

    public static void handleRequest(RequestGrantAdvancementPayload payload, IPayloadContext context) {
        var player = ((ServerPlayer) context.player());
        var rl = ResourceLocation.parse(payload.advancement());
        var research = ResearchReg.get(rl);
        if (research == null) return;
        AdvancementHolder holder = player.server.getAdvancements().get(rl);
        if (holder == null || player.getAdvancements().getOrStartProgress(holder).isDone()) return;

        for (var cost : research.cost()) {
            int owned = 0;
            for (var stack : player.getInventory().items)
                if (isSameItem(stack.getItem(), cost.resourceLocation()))
                    owned += stack.getCount();

            // One unmet cost ends the request with nothing taken.
            if (owned < cost.num()) return;
        }

        for (var cost : research.cost()) {
            int remaining = cost.num();
            for (var stack : player.getInventory().items) {
                if (isSameItem(stack.getItem(), cost.resourceLocation())) {
                    // Takes from stacks in slot order until the cost is met; for a cost of 10 and
                    // stacks of 6 and 8, the first stack empties and the second drops to 4.
                    var taken = Math.min(stack.getCount(), remaining);
                    stack.shrink(taken);
                    remaining -= taken;

                    if (remaining <= 0) break;
                }
            }
        }

        context.enqueueWork(() -> {
            if (holder != null) {
                var progress = player.getAdvancements().getOrStartProgress(holder);
                if (!progress.isDone()) {
                    Iterable<String> list = progress.getRemainingCriteria();
                    for (String s : list) {
                        player.getAdvancements().award(holder, s);
                    }
                }
            }
        });
    }
}
