// Stand-in for the host (Minecraft/NeoForge): a config specification (the mod defines no values).
package net.neoforged.neoforge.common;

public class ModConfigSpec {
    private ModConfigSpec() { }

    public static class Builder {
        public ModConfigSpec build() { return new ModConfigSpec(); }
    }
}
