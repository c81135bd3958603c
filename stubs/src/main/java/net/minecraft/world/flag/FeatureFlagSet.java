// Stand-in for the host (Minecraft/NeoForge): a set of enabled feature flags (unused by the stand-in).
package net.minecraft.world.flag;

public final class FeatureFlagSet { }
