// Stand-in for the host (Minecraft/NeoForge): the sounds of a kind of block (only the step sound is asked for).
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType GLASS = new SoundType();
    public static final SoundType SAND = new SoundType();
    public static final SoundType COPPER_BULB = new SoundType();

    private final SoundEvent stepSound = new SoundEvent();

    public SoundEvent getStepSound() { return stepSound; }
}
