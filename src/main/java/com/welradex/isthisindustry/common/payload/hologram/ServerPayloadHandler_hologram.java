package com.welradex.isthisindustry.common.payload.hologram;

import com.welradex.isthisindustry.common.blockEntity.HologramBlockEntity;
import com.welradex.isthisindustry.common.inerfaces.IBlueprint;
import com.welradex.isthisindustry.common.network.RequestBuildHologramPayload;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ServerPayloadHandler_hologram {
    public static void handleRequest(RequestBuildHologramPayload payload, IPayloadContext context) {
        var player = ((ServerPlayer) context.player());
        var origin = payload.origin();
        var level = player.level();
        if (!level.isLoaded(origin) || !player.canInteractWithBlock(origin, 1.0)) return;
        if (!(level.getBlockEntity(origin) instanceof HologramBlockEntity e)) return;
        var target = e.getTargetBlock();

        var block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(target));
        if (!(block instanceof IBlueprint blueprint)) return;

        for (var c : blueprint.blueprintCost()) {
            int num = 0;
            for (var item : player.getInventory().items)
                if (item.getItem().equals(c.getItem()))
                    num += item.getCount();

            if (num < c.getCount()) return;
        }

        for (var c : blueprint.blueprintCost()) {
            int remaining = c.getCount();
            for (var item : player.getInventory().items) {
                if (item.getItem().equals(c.getItem())) {
                    var o = Math.min(item.getCount(), remaining);
                    item.shrink(o);
                    remaining -= o;

                    if (remaining <= 0) break;
                }
            }
        }

        context.enqueueWork(
                () -> {
                    // 这个方法里的是服务器端的事情
                    var positions = blueprint.getBlueprintSize(origin);
                    positions.forEach(p -> level.removeBlock(p, false));

                    level.setBlock(origin, block.defaultBlockState(), 3);
                    player.closeContainer();
                }
        );
    }
}
