// Stand-in for the host (Minecraft/NeoForge): the sound categories the mod plays in.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, PLAYERS }
