// Stand-in for the host (Minecraft/NeoForge): the sounds of a kind of block (only the step sound is asked for).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType GLASS = new SoundType("glass");
    public static final SoundType SAND = new SoundType("sand");
    public static final SoundType COPPER_BULB = new SoundType("copper_bulb");

    private final SoundEvent stepSound;

    public SoundType(String name) { stepSound = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + name + ".step")); }

    public SoundEvent getStepSound() { return stepSound; }
}
