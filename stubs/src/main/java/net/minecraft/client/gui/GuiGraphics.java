// Stand-in for the host (Minecraft/NeoForge): records what a screen draws, in screen coordinates.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** A texture region drawn at (x, y) with size w x h, cut to the active scissor. */
    public record Blit(ResourceLocation texture, int x, int y, int w, int h, float u, int texW, int texH) {}
    public record Text(String text) {}
    public record Item(ItemStack stack, int x, int y) {}
    public record Tooltip(String text) {}

    /** Everything drawn, in order: Blit, Text, Item and Tooltip records. Draws fully outside the scissor are left out. */
    public final List<Record> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final Deque<int[]> scissors = new ArrayDeque<>();

    public PoseStack pose() {
        return pose;
    }

    private int px(double x) {
        return (int) Math.round(pose.last().x() + pose.last().sx() * x);
    }

    private int py(double y) {
        return (int) Math.round(pose.last().y() + pose.last().sy() * y);
    }

    /** The part of the rectangle inside the active scissor as {x1, y1, x2, y2}, or null if none. */
    private int[] clip(int x1, int y1, int x2, int y2) {
        int[] s = scissors.peek();
        if (s != null) {
            x1 = Math.max(x1, s[0]);
            y1 = Math.max(y1, s[1]);
            x2 = Math.min(x2, s[2]);
            y2 = Math.min(y2, s[3]);
        }
        return x1 < x2 && y1 < y2 ? new int[]{x1, y1, x2, y2} : null;
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int w, int h) {
        blit(texture, x, y, (float) u, (float) v, w, h, 256, 256);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        int x1 = px(x), y1 = py(y);
        int[] c = clip(x1, y1, px(x + w), py(y + h));
        if (c == null) return;
        float du = (float) ((c[0] - x1) / pose.last().sx());
        drawn.add(new Blit(texture, c[0], c[1], c[2] - c[0], c[3] - c[1], u + du, texW, texH));
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        String s = text.getString();
        if (clip(px(x), py(y), px(x + font.width(s)), py(y + font.lineHeight)) != null) {
            drawn.add(new Text(s));
        }
        return x + font.width(s);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty() || clip(px(x), py(y), px(x + 16), py(y + 16)) == null) return;
        drawn.add(new Item(stack.copy(), px(x), py(y)));
    }

    /** Tooltips are drawn on top of everything, so the scissor does not cut them. */
    public void renderTooltip(Font font, Component text, int x, int y) {
        drawn.add(new Tooltip(text.getString()));
    }

    public void enableScissor(int x1, int y1, int x2, int y2) {
        int[] c = clip(px(x1), py(y1), px(x2), py(y2));
        scissors.push(c == null ? new int[4] : c);
    }

    public void disableScissor() {
        scissors.pop();
    }
}
