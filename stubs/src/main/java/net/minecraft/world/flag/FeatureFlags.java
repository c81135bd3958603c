// Stand-in for the host (Minecraft/NeoForge): the standard feature flag sets.
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlagSet VANILLA_SET = new FeatureFlagSet();
    public static final FeatureFlagSet DEFAULT_FLAGS = VANILLA_SET;
}
