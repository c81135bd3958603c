// Stand-in for the host (Minecraft/NeoForge): the player on the server; opening a menu also builds the client's.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;
import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.*;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import standin.Game;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
    }

    public PlayerAdvancements getAdvancements() { return advancements; }

    @Override
    public void displayClientMessage(Component message, boolean actionBar) {
        super.displayClientMessage(message, actionBar);
        Game.current.localPlayer.displayClientMessage(message, actionBar);
    }

    public OptionalInt openMenu(MenuProvider provider) { return openMenu(provider, null); }

    /**
     * Server menu from the provider; client menu from its MenuType with a buffer that holds the
     * position if one is given (NeoForge); then its screen.
     */
    public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        if (pos != null) BlockPos.STREAM_CODEC.encode(buf, pos);
        LocalPlayer client = Game.current.localPlayer;
        client.containerMenu = menu.getType().create(containerCounter, client.getInventory(), buf);
        Game.current.syncMenu();
        Minecraft.getInstance().setScreen(MenuScreens.create(menu.getType(), client.containerMenu, client.getInventory(), provider.getDisplayName()));
        return OptionalInt.of(containerCounter);
    }

    /**
     * Only clears the menu fields and screen; the game calls the menu's removed and falls back to
     * the inventory menu.
     */
    public void closeContainer() {
        containerMenu = null;
        Game.current.localPlayer.containerMenu = null;
        Minecraft.getInstance().setScreen(null);
    }
}
