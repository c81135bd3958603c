// Stand-in for the host (Minecraft/NeoForge): a registered config of a mod.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec) {
    public enum Type { COMMON }
}
