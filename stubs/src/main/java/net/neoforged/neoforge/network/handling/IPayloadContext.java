// Stand-in for the host (Minecraft/NeoForge): what a payload handler knows about the received payload.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** The receiving side's player. */
    Player player();

    PacketFlow flow();

    /** Runs the task on the game thread; the future completes when it has run. */
    CompletableFuture<Void> enqueueWork(Runnable task);

    void disconnect(Component reason);
}
