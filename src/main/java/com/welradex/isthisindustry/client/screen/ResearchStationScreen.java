/*
 * Lists every registered research in a scrolling 67 px band, each entry showing its icon and an
 * unlocked or locked indicator taken from the client's research data. Clicking an entry selects it
 * for a detail panel that shows its name, a lock button and its item costs. Clicking the lock runs
 * client-side checks and, if they all pass, asks the server to grant the research. render and
 * mouseClicked work out the same layout on their own, so a change to positions or sizes must be
 * made in both. The selected research is held in a static field shared by every instance.
 */
package com.welradex.isthisindustry.client.screen;

import com.welradex.isthisindustry.Isthisindustry;
import com.welradex.isthisindustry.common.containers.ResearchStationContainer;
import com.welradex.isthisindustry.common.misc.research.Research;
import com.welradex.isthisindustry.common.misc.research.ResourceLocationIntPair;
import com.welradex.isthisindustry.common.network.RequestGrantAdvancementPayload;
import com.welradex.isthisindustry.common.payload.research.ResearchDataClient_research;
import com.welradex.isthisindustry.common.reg.ResearchReg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class ResearchStationScreen extends AbstractContainerScreen<ResearchStationContainer> {
    private static final ResourceLocation BACKGROUND = Isthisindustry.resource("textures/gui/research_station/bg.png");
    private static final ResourceLocation CONTAINER = Isthisindustry.resource("textures/gui/research_station/container.png");
    private static final ResourceLocation INDICATOR = Isthisindustry.resource("textures/gui/research_station/indicator.png");
    private static final ResourceLocation LOCK = Isthisindustry.resource("textures/gui/research_station/lock.png");

    /**
     * Pixels the list is shifted upward, kept between 0 and the limit computed in mouseScrolled.
     */
    private float scrollOffset = 0.0f;
    /**
     * Vertical spacing between entries: the 22 px entry box plus a 4 px gap.
     */
    private static final int ENTRY_HEIGHT = 26;

    /**
     * Static, so the selection is shared by every instance. Each new screen resets it in the
     * constructor.
     */
    private static Research viewingResearch;

    public ResearchStationScreen(ResearchStationContainer container, Inventory inv, Component title) {
        super(container, inv, title);
        this.imageWidth = 256;
        this.imageHeight = 256;
        this.titleLabelX = 51;
        this.titleLabelY = 37;
        this.inventoryLabelX = 48;
        this.inventoryLabelY = 120;

        // getFirst throws if the registry list is empty, so at least one research must be
        // registered before the screen opens.
        viewingResearch = ResearchReg.researches.getFirst();
    }

    /**
     * Pairs each research with whether its id string is in the unlocked set. LinkedHashMap keeps
     * registry order, which render and mouseClicked rely on to map an index to a vertical
     * position. Equal researches collapse into one entry at the first position.
     */
    private Map<Research, Boolean> unlockStates(List<Research> researchList, Set<String> unlocked) {
        Map<Research, Boolean> map = new LinkedHashMap<>();

        for (Research research : researchList) {
            boolean isUnlocked = unlocked.contains(research.id().toString());
            map.put(research, isUnlocked);
        }

        return map;
    }

    /**
     * Builds the title key with slashes turned into dots, so an id ns:a/b becomes title.ns.a.b.
     */
    private MutableComponent getTr(Research research) {
        return Component.translatable("title." + research.id().getNamespace() + "." + research.id().getPath().replace("/", "."));
    }

    /**
     * Tries the item translation key first, then the block key, and if neither exists shows the
     * raw id.
     */
    private MutableComponent getTr(ResourceLocation id) {
        String namespace = id.getNamespace();
        String path = id.getPath().replace("/", ".");

        String itemKey = "item." + namespace + "." + path;
        String blockKey = "block." + namespace + "." + path;

        if(I18n.exists(itemKey)) {
            return Component.translatable(itemKey);
        }

        if(I18n.exists(blockKey)) {
            return Component.translatable(blockKey);
        }

        return Component.literal(id.toString());
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.render(guiGraphics, mouseX, mouseY, partialTicks);

        // The list column starts 45 px in, and the visible band runs from 50 to 117 px below
        // topPos.
        int x = this.leftPos + 45;
        int yStart = this.topPos + 50;
        int yClippingEnd = this.topPos + 117;

        // Anything drawn outside the band is cut off, so entries scrolled partly out of view are
        // clipped.
        guiGraphics.enableScissor(this.leftPos, yStart, this.leftPos + this.imageWidth, yClippingEnd);

        Map<Research, Boolean> data = unlockStates(ResearchReg.researches, ResearchDataClient_research.INSTANCE.getResearches());
        List<Map.Entry<Research, Boolean>> researchList = new ArrayList<>(data.entrySet());
        Research hovered = null;

        for (int index = 0; index < researchList.size(); index++) {
            // Entry positions move up by the scroll offset: with an offset of 30, entry 1 starts 4
            // px above the band.
            int y = yStart + index * ENTRY_HEIGHT - (int) scrollOffset;
            // Entries lying fully outside the band are skipped rather than drawn and clipped.
            if (y + ENTRY_HEIGHT < yStart || y > yClippingEnd) continue;

            Research research = researchList.get(index).getKey();
            boolean isUnlocked = researchList.get(index).getValue();
            guiGraphics.blit(CONTAINER, x, y, 0, 0, 81, 22, 81, 22);

            // The indicator texture is 8x4 with two 4x4 frames: the left one for unlocked and the
            // right one for locked.
            int u = isUnlocked ? 0 : 4;
            guiGraphics.blit(INDICATOR, x + 73, y + 4, u, 0, 4, 4, 8, 4);

            // The hover check also requires the mouse to be inside the band, so the hidden part of
            // a partly scrolled entry gives no tooltip.
            if (mouseY >= yStart && mouseY <= yClippingEnd && mouseX >= x && mouseX <= x + 81 && mouseY >= y && mouseY <= y + 22) {
                hovered = research;
            }

            // The icon item is looked up from the registry on every frame for each visible entry.
            ItemStack iconStack = new ItemStack(BuiltInRegistries.ITEM.get(research.icon()));
            guiGraphics.renderItem(iconStack, x + 4, y + 3);
        }

        // Scissor is turned off here so the hovered entry's tooltip and the detail panel's cost
        // lines are not cut at the band's bottom.
        guiGraphics.disableScissor();
        if (hovered != null) {
            guiGraphics.renderTooltip(font, getTr(hovered), mouseX, mouseY);
        }

        if (viewingResearch != null) {
            int W = 80;
            int START_X = this.leftPos + 133;
            int START_Y = this.topPos + 50;

            Component name = getTr(viewingResearch);
            // Centres the title within the panel's 80 px width.
            int nameX = START_X + (W - this.font.width(name)) / 2;
            guiGraphics.drawString(this.font, name, nameX, START_Y, 4210752, false);

            // The lock sits 2 px below the title line; mouseClicked uses the same offset for its
            // hit test.
            START_Y += this.font.lineHeight + 2;

            int lockX = START_X + (W - 18) / 2;
            guiGraphics.blit(LOCK, lockX, START_Y, 0, 0, 18, 18, 18, 18);

            if (mouseX >= lockX && mouseX <= lockX + 18 && mouseY >= START_Y && mouseY <= START_Y + 18) {
                guiGraphics.renderTooltip(font, Component.translatable("title.isthisindustry.research.research"), mouseX, mouseY);
            }

            START_Y += 20;

            int textX = START_X + 4;
            // Writes one line per cost as the item or block name followed by the required count.
            for (ResourceLocationIntPair pair : viewingResearch.cost()) {
                Component text = getTr(pair.resourceLocation()).append(": " + pair.num());
                guiGraphics.drawString(this.font, text, textX, START_Y, 4210752, false);
                START_Y += this.font.lineHeight;
            }
        }

        // Vanilla slot tooltips are drawn last, outside the scissor.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        guiGraphics.blit(
                BACKGROUND,
                this.leftPos,
                this.topPos,
                0,
                0,
                256,
                256
        );
    }

    @Override
    public boolean mouseScrolled(double pMouseX, double pMouseY, double pScrollX, double pScrollY) {
        // Total content height counts every entry, 26 px each.
        int totalEntries = unlockStates(ResearchReg.researches, ResearchDataClient_research.INSTANCE.getResearches()).size();
        int totalHeight = totalEntries * ENTRY_HEIGHT;
        // Scrolling stops when the last entry, with its 4 px gap, ends at the bottom of the 67 px
        // band. With 5 entries the limit is 130 - 67 = 63 px.
        int maxOffset = Math.max(0, totalHeight - (117 - 50));

        // Scrolling up (positive pScrollY) lowers the offset, and each notch moves one entry.
        // Starting at 0 with 5 entries, one notch down gives 26, and a third notch gives 78, which
        // is clamped to 63.
        scrollOffset = (float) Math.max(0, Math.min(scrollOffset - pScrollY * ENTRY_HEIGHT, maxOffset));
        // Always consumes the scroll, so it is never passed on to the base screen.
        return true;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Uses the same origin, spacing, band and 81x22 box as render(), so clicks hit the drawn
        // entry.
        int x = this.leftPos + 45;
        int yStart = this.topPos + 50;
        int yClippingEnd = this.topPos + 117;

        Map<Research, Boolean> data = unlockStates(ResearchReg.researches, ResearchDataClient_research.INSTANCE.getResearches());
        List<Research> list = new ArrayList<>(data.keySet());

        for (int index = 0; index < list.size(); index++) {
            int y = yStart + index * ENTRY_HEIGHT - (int) scrollOffset;
            // Only the part of an entry inside the list band can be clicked.
            if (mouseY >= yStart && mouseY <= yClippingEnd && mouseX >= x && mouseX <= x + 81 && mouseY >= y && mouseY <= y + 22) {
                // Selecting an entry only changes what the detail panel shows; nothing is unlocked
                // here.
                viewingResearch = list.get(index);
                return true;
            }
        }

        // Same lock position as in render: centred in the 80 px panel, just below the title line.
        if(viewingResearch != null) {
            int W = 80;
            int startX = this.leftPos + 133;
            int titleY = this.topPos + 50;

            int startY = titleY + this.font.lineHeight + 2;
            int lockX = startX + (W - 18) / 2;

            if (mouseX >= lockX && mouseX <= lockX + 18 && mouseY >= startY && mouseY <= startY + 18) {
                unlockResearch(viewingResearch);
                return true;
            }
        }

        // Clicks that miss the list and the lock go to the base screen, for slot handling.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    private Component getError(String id) {
        // Messages are looked up by key under the research station's error namespace.
        return Component.translatable("error.isthisindustry.research_station." + id);
    }

    /**
     * Checks, in order, that the research is not yet unlocked, that its criteria are all unlocked
     * and that the player holds enough of each cost item. The first failing check shows an
     * action-bar message and stops. No items are taken here; the server receives only the request.
     */
    private void unlockResearch(Research research) {
        LocalPlayer p = Minecraft.getInstance().player;
        if(p == null) return;

        // Unlocked researches are held as id strings, so the id is converted before the lookup.
        if(ResearchDataClient_research.INSTANCE.getResearches().contains(research.id().toString())) {
            p.displayClientMessage(getError("had_research"), true);
            return;
        }

        // Every entry in criteria must already be in the client's unlocked set.
        if(!ResearchDataClient_research.INSTANCE.getResearches().containsAll(research.criteria())) {
            ResearchDataClient_research.INSTANCE.getResearches().forEach(System.out::println);

            p.displayClientMessage(getError("missing_prerequisites"), true);
            return;
        }

        // For each cost, the counts of all matching stacks in the inventory's item list are
        // summed: needing 40 with stacks of 32 and 16 gives 48, which passes.
        for(ResourceLocationIntPair cost : research.cost()) {
            int owned = 0;

            Item item = BuiltInRegistries.ITEM.get(cost.resourceLocation());
            int requiredCount = cost.num();

            for(ItemStack stack : p.getInventory().items) {
                if(stack.getItem() == item) {
                    owned += stack.getCount();
                }
            }

            if(owned < requiredCount) {
                p.displayClientMessage(getError("missing_items"), true);

                return;
            }
        }

        // The request carries only the research id string.
        PacketDistributor.sendToServer(new RequestGrantAdvancementPayload(research.id().toString()));
    }
}
