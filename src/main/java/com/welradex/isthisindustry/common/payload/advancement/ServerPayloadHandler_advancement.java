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
    private static boolean isSameItem(Item item, ResourceLocation rl) {
        return BuiltInRegistries.ITEM.getKey(item).equals(rl);
    }

    public static void handleRequest(RequestGrantAdvancementPayload payload, IPayloadContext context) {
        var player = ((ServerPlayer) context.player());
        var rl = ResourceLocation.parse(payload.advancement());
        var r = ResearchReg.get(rl);
        if (r == null) return;
        AdvancementHolder h = player.server.getAdvancements().get(rl);
        if (h == null || player.getAdvancements().getOrStartProgress(h).isDone()) return;

        for (var c : r.cost()) {
            int num = 0;
            for (var item : player.getInventory().items)
                if (isSameItem(item.getItem(), c.resourceLocation()))
                    num += item.getCount();

            if (num < c.num()) return;
        }

        for (var c : r.cost()) {
            int remaining = c.num();
            for (var item : player.getInventory().items) {
                if (isSameItem(item.getItem(), c.resourceLocation())) {
                    var o = Math.min(item.getCount(), remaining);
                    item.shrink(o);
                    remaining -= o;

                    if (remaining <= 0) break;
                }
            }
        }

        context.enqueueWork(() -> {
            if (h != null) {
                var o = player.getAdvancements().getOrStartProgress(h);
                if (!o.isDone()) {
                    Iterable<String> list = o.getRemainingCriteria();
                    for (String s : list) {
                        player.getAdvancements().award(h, s);
                    }
                }
            }
        });
    }
}
