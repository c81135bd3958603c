// Stand-in for the host (Minecraft/NeoForge): math helpers.
package net.minecraft.util;

public final class Mth {
    public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }

    public static int ceil(float value) { return (int) Math.ceil(value); }
}
