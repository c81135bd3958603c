// Stand-in for the host (Minecraft/NeoForge): a packed colour.
package net.minecraft.util;

public record ColorRGBA(int rgba) { }
