// Stand-in for the host (Minecraft/NeoForge): the outcome of using an item on a block.
package net.minecraft.world;

public enum ItemInteractionResult { SUCCESS, PASS_TO_DEFAULT_BLOCK_INTERACTION }
