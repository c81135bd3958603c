// Stand-in for the host (Minecraft/NeoForge): sends payloads: encodes with the registered codec into a netty buffer, decodes, calls the handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import standin.Game;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        deliver(payload, Game.current.player, PacketFlow.SERVERBOUND);
    }

    /** One client in the stand-in: its local player receives. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // The player argument is ignored; NeoForge sends to that player's connection.
        deliver(payload, Game.current.localPlayer, PacketFlow.CLIENTBOUND);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload payload, Player receiver, PacketFlow flow) {
        var entry = (PayloadRegistrar.Entry<T>) PayloadRegistrar.PAYLOADS.get(payload.type().id());
        if (!(flow == PacketFlow.SERVERBOUND ? entry.toServer() : entry.toClient()))
            throw new UnsupportedOperationException(payload.type().id() + " is not registered for " + flow);
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        entry.codec().encode(buf, (T) payload);
        // The handler runs at once on the sending thread; NeoForge runs it on the receiver's
        // network thread.
        entry.handler().handle(entry.codec().decode(buf), new Context(receiver, flow));
    }

    private record Context(Player player, PacketFlow flow) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            CompletableFuture<Void> done = new CompletableFuture<>();
            Game.current.enqueue(() -> {
                try {
                    task.run();
                    done.complete(null);
                } catch (RuntimeException e) {
                    done.completeExceptionally(e);
                }
            });
            return done;
        }

        /**
         * Does nothing here; NeoForge closes the connection.
         */
        @Override
        public void disconnect(Component reason) { }
    }
}
