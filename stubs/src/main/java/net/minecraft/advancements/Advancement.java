// Stand-in for the host (Minecraft/NeoForge): an advancement, reduced to its criteria names (all required).
package net.minecraft.advancements;

import java.util.List;

public record Advancement(List<String> criteria) { }
