// Stand-in for the host (Minecraft/NeoForge): the game's driver: server, levels, players, ticks and player input.
package standin;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class Game {
    public static Game current;
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ClientLevel clientLevel;
    public final ServerPlayer player;
    public final LocalPlayer localPlayer;
    private final Deque<Runnable> work = new ArrayDeque<>();

    /** Boots the mod, loads recipes and advancements, and logs a player in at (0.5, 64, 0.5). */
    public Game() {
        Boot.boot();
        current = this;
        server = new MinecraftServer();
        server.getRecipeManager().load(Resources.list("data", "recipe"));
        server.getAdvancements().load(Resources.list("data", "advancement"));
        level = server.overworld();
        clientLevel = new ClientLevel(server.getRecipeManager());
        player = new ServerPlayer(server, level);
        localPlayer = new LocalPlayer(clientLevel);
        player.setPos(0.5, 64, 0.5);
        localPlayer.setPos(0.5, 64, 0.5);
        Minecraft.getInstance().level = clientLevel;
        Minecraft.getInstance().player = localPlayer;
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** One server tick (a menu no longer valid closes), then what the server sends the client. */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(() -> true, server));
        level.tickBlockEntities();
        for (Runnable r; (r = work.poll()) != null; ) r.run();
        if (player.containerMenu != null && !player.containerMenu.stillValid(player)) player.closeContainer();
        flushBlocks();
        syncMenu();
        syncInventory();
    }

    public void enqueue(Runnable task) { work.add(task); }

    /** Changed places reach the client level: the block, a client block entity, the server one's update packet. */
    private void flushBlocks() {
        List<BlockPos> changed = List.copyOf(level.changedBlocks);
        level.changedBlocks.clear();
        for (BlockPos pos : changed) {
            clientLevel.setBlock(pos, level.getBlockState(pos), Block.UPDATE_ALL);
            BlockEntity server = level.getBlockEntity(pos), client = clientLevel.getBlockEntity(pos);
            ClientboundBlockEntityDataPacket pkt = server == null || client == null ? null : server.getUpdatePacket();
            if (pkt != null) client.onDataPacket(new Connection(), pkt, clientLevel.registryAccess());
        }
    }

    /** The open menu's slot contents, carried stack and data slots go to the client's menu. */
    public void syncMenu() {
        AbstractContainerMenu s = player.containerMenu, c = localPlayer.containerMenu;
        if (s == null || c == null) return;
        for (int i = 0; i < s.slots.size() && i < c.slots.size(); i++) c.getSlot(i).set(s.getSlot(i).getItem().copy());
        for (int i = 0; i < s.getDataCount() && i < c.getDataCount(); i++) c.setData(i, s.getDataValue(i));
        c.setCarried(s.getCarried().copy());
    }

    private void syncInventory() {
        for (int i = 0; i < player.getInventory().items.size(); i++) {
            localPlayer.getInventory().items.set(i, player.getInventory().items.get(i).copy());
        }
    }

    /** Main-hand item on a block face, as the server runs it (out of reach fails; sneaking with an item skips the block). */
    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        if (!player.canInteractWithBlock(pos, 1.0)) return InteractionResult.FAIL;
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack stack = player.getItemInHand(hand);
        BlockState state = level.getBlockState(pos);
        BlockHitResult hit = new BlockHitResult(face, pos);
        if (!(player.isShiftKeyDown() && !stack.isEmpty())) {
            if (state.useItemOn(stack, level, player, hand, hit) == ItemInteractionResult.SUCCESS) return InteractionResult.SUCCESS;
            InteractionResult r = state.useWithoutItem(level, player, hit);
            if (r.consumesAction()) return r;
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hand, hit));
    }

    /** Main-hand item used in the air; a different resulting stack replaces it. */
    public InteractionResult use() {
        ItemStack stack = player.getMainHandItem();
        if (stack.isEmpty()) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> r = stack.getItem().use(level, player, InteractionHand.MAIN_HAND);
        if (r.getObject() != stack) player.setItemInHand(InteractionHand.MAIN_HAND, r.getObject());
        return r.getResult();
    }

    /** Breaks a block through onDestroyedByPlayer; no loot is dropped. */
    public boolean breakBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || !player.canInteractWithBlock(pos, 1.0)) return false;
        return state.getBlock().onDestroyedByPlayer(state, level, pos, player, !player.isCreative(), level.getFluidState(pos));
    }

    /** A click on a slot of the open menu, run on the server, then synced to the client. */
    public void clickSlot(int slot, int button, ClickType type) {
        if (player.containerMenu == null) return;
        player.containerMenu.clicked(slot, button, type, player);
        syncMenu();
        syncInventory();
    }
}
