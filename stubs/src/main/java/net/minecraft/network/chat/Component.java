// Stand-in for the host (Minecraft/NeoForge): a chat/UI text.
package net.minecraft.network.chat;

public interface Component {
    /** The text as shown, translations resolved. */
    String getString();

    static MutableComponent translatable(String key) { return new MutableComponent(key, true); }

    static MutableComponent literal(String text) { return new MutableComponent(text, false); }
}
