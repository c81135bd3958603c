// Stand-in for the host (Minecraft/NeoForge): which hand a use comes from.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND }
