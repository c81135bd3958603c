// Stand-in for the host (Minecraft/NeoForge): a sound (sounds are not played in the stand-in).
package net.minecraft.sounds;

public class SoundEvent { }
