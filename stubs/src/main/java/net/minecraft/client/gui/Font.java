// Stand-in for the host (Minecraft/NeoForge): a font with a fixed glyph width.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public static final int GLYPH_WIDTH = 6;
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * GLYPH_WIDTH;
    }

    public int width(Component text) {
        return width(text.getString());
    }
}
