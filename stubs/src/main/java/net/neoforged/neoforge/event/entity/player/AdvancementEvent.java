// Stand-in for the host (Minecraft/NeoForge): posted when a player makes progress on or earns an advancement.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.world.entity.player.Player;

public abstract class AdvancementEvent extends PlayerEvent {
    private final AdvancementHolder advancement;

    protected AdvancementEvent(Player player, AdvancementHolder advancement) {
        super(player);
        this.advancement = advancement;
    }

    public AdvancementHolder getAdvancement() { return advancement; }

    /** All criteria are done. */
    public static class AdvancementEarnEvent extends AdvancementEvent {
        public AdvancementEarnEvent(Player player, AdvancementHolder earned) { super(player, earned); }
    }

    /** A criterion was granted or revoked. */
    public static class AdvancementProgressEvent extends AdvancementEvent {
        public AdvancementProgressEvent(Player player, AdvancementHolder progressed, AdvancementProgress progress,
                                        String criterionName, ProgressType progressType) {
            super(player, progressed);
        }

        public enum ProgressType { GRANT }
    }
}
