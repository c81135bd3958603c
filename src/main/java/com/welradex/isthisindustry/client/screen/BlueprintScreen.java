/*
 * Shows machine researches in a scrolling column of up to six rows, each with an item icon, a lock
 * indicator and a name tooltip, and lets a click pick what the blueprint targets. Render, scroll
 * and click each rebuild the list from the registered researches and the client's set of unlocked
 * ids, so the screen follows research syncs without caching. scrollOffset is the only state they
 * share. A click sends an UpdateBlueprintTypePayload to the server, carrying the research target
 * for an unlocked row or the literal "null" for a locked one.
 */
package com.welradex.isthisindustry.client.screen;

import com.welradex.isthisindustry.Isthisindustry;
import com.welradex.isthisindustry.common.containers.BlueprintContainer;
import com.welradex.isthisindustry.common.misc.research.Research;
import com.welradex.isthisindustry.common.network.UpdateBlueprintTypePayload;
import com.welradex.isthisindustry.common.payload.research.ResearchDataClient_research;
import com.welradex.isthisindustry.common.reg.ResearchReg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class BlueprintScreen extends AbstractContainerScreen<BlueprintContainer> {

    private static final ResourceLocation BACKGROUND = Isthisindustry.resource("textures/gui/blueprint/bg.png");
    private static final ResourceLocation CONTAINER = Isthisindustry.resource("textures/gui/research_station/container.png");
    private static final ResourceLocation INDICATOR = Isthisindustry.resource("textures/gui/research_station/indicator.png");

    /**
     * Holds the index of the first visible row. mouseScrolled keeps it between 0 and the
     * machine-research count minus six.
     */
    private int scrollOffset = 0;
    private final static int MAX_VISIBLE_RESEARCHES = 6;

    public BlueprintScreen(BlueprintContainer container, Inventory inv, Component title) {
        super(container, inv, title);

        // The background texture is blitted as 256 by 256, and the label positions are offsets
        // inside that image.
        this.imageWidth = 256;
        this.imageHeight = 256;
        this.titleLabelX = 146;
        this.titleLabelY = 52;
        this.inventoryLabelX = 48;
        this.inventoryLabelY = 120;
    }

    /**
     * Locked researches are kept and mapped to false. Only non-machine
     * researches are dropped. HashMap order is undefined, but render and click both iterate the
     * same kind of map.
     */
    private Map<Research, Boolean> unlockStates(List<Research> researches, Set<String> unlocked) {
        Map<Research, Boolean> map = new HashMap<>();
        for (Research research : researches) {
            if (!research.isMachine()) continue;
            boolean isUnlocked = unlocked.contains(research.id().toString());
            map.put(research, isUnlocked);
        }
        return map;
    }

    /**
     * Builds a key of the form title.namespace.path with slashes turned into dots, so an id like
     * isthisindustry:machines/press looks up title.isthisindustry.machines.press.
     */
    private Component getTr(Research research) {
        return Component.translatable("title." + research.id().getNamespace() + "." + research.id().getPath().replace("/", "."));
    }

    private Component getError(String name) {
        return Component.translatable("error.isthisindustry.blueprint." + name);
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        int x = this.leftPos + 45;
        // y is an AtomicInteger because the forEach lambda cannot reassign a captured local, but
        // it can still move each row down.
        AtomicInteger y = new AtomicInteger(topPos + 50);

        Map<Research, Boolean> researchesMap = unlockStates(ResearchReg.researches, ResearchDataClient_research.INSTANCE.getResearches());
        // Only the rows that mouseClicked sees, from the top of the list.
        researchesMap.keySet().retainAll(visibleResearches());

        researchesMap.forEach((research, isUnlocked) -> {
            // Render container
            guiGraphics.blit(
                    CONTAINER,
                    x, y.get(),
                    0, 0,
                    81, 22,
                    81, 22
            );

            // The indicator sheet is 8 wide and holds two 4 by 4 frames: u 0 for unlocked and u 4
            // for locked.
            int u = 4;
            if (isUnlocked) {
                u = 0;
            }
            guiGraphics.blit(
                    INDICATOR,
                    x + 73, y.get() + 4,
                    u, 0,
                    4, 4,
                    8, 4
            );

            // The hover bounds are inclusive and match the 81 by 22 container blitted above.
            if (mouseX >= x && mouseX <= x + 81 && mouseY >= y.get() && mouseY <= y.get() + 22) {
                guiGraphics.renderTooltip(this.font, getTr(research), mouseX, mouseY);
            }

            // The row icon is the item registered under the research's icon id, drawn at a 4, 3
            // offset inside the container.
            Item item = BuiltInRegistries.ITEM.get(research.icon());
            ItemStack stack = new ItemStack(item);
            guiGraphics.renderItem(stack, x + 4, y.get() + 3);

            // Each row moves down 26 pixels, a 22-pixel container plus a 4-pixel gap. This matches
            // the yOffset spacing in mouseClicked, so clicks land on the row that was drawn.
            y.addAndGet(22 + 4);
        });

        // This is drawn after the rows, so the slot tooltip appears on top of them.
        super.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(BACKGROUND, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderLabels(guiGraphics, mouseX, mouseY);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        int total = unlockStates(ResearchReg.researches, ResearchDataClient_research.INSTANCE.getResearches()).size();
        // With 9 machine researches, maxOffset is 3 and the offset stays in 0 through 3. A
        // positive scrollY lowers the offset by one. With 6 or fewer researches, maxOffset is 0
        // and scrolling does nothing.
        int maxOffset = Math.max(0, total - MAX_VISIBLE_RESEARCHES);
        // Moves one row per event by the sign of scrollY, then clamps.
        scrollOffset = Math.max(0, Math.min(scrollOffset - (int) Math.signum(scrollY), maxOffset));
        return true;
    }

    private List<Research> visibleResearches() {
        List<Research> fullList = new ArrayList<>(unlockStates(ResearchReg.researches, ResearchDataClient_research.INSTANCE.getResearches()).keySet());
        // The window runs from scrollOffset up to six rows later, cut at the list size. With 9
        // entries and offset 3 it covers indices 3 through 8.
        int end = Math.min(scrollOffset + MAX_VISIBLE_RESEARCHES, fullList.size());
        return fullList.subList(scrollOffset, end);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int x = this.leftPos + 45;
        int y = topPos + 50;

        List<Research> visible = visibleResearches();
        for (int i = 0; i < visible.size(); i++) {
            // Row i starts at y + 26 * i, the same spacing render uses, so a hit maps straight to
            // visible.get(i).
            int yOffset = y + i * (22 + 4);
            if (mouseX >= x && mouseX <= x + 81 && mouseY >= yOffset && mouseY <= yOffset + 22) {
                Research clicked = visible.get(i);

                // The unlock state is read again from the client research set by id string, not
                // from the map built for drawing.
                boolean isUnlocked = ResearchDataClient_research.INSTANCE.getResearches().contains(clicked.id().toString());

                LocalPlayer player = Minecraft.getInstance().player;
                // With no local player the click is still consumed but nothing is sent.
                if (player == null) return true;

                if (isUnlocked) {
                    player.displayClientMessage(getError("set_research"), true);
                    PacketDistributor.sendToServer(new UpdateBlueprintTypePayload(clicked.target().toString()));
                } else {
                    player.displayClientMessage(getError("missing_research"), true);
                    PacketDistributor.sendToServer(new UpdateBlueprintTypePayload("null"));
                }
                return true;
            }
        }

        // A click outside every row falls through to the container's normal slot handling.
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
