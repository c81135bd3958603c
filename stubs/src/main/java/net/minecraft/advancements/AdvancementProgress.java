// Stand-in for the host (Minecraft/NeoForge): a player's progress on one advancement, per criterion.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();

    public AdvancementProgress(Advancement advancement) {
        for (String c : advancement.criteria()) criteria.put(c, false);
    }

    /** Done once every criterion is (an advancement with none is never done). */
    public boolean isDone() { return !criteria.isEmpty() && !criteria.containsValue(false); }

    public boolean grantProgress(String criterion) { return Boolean.FALSE.equals(criteria.replace(criterion, true)); }

    /** A new list each time (callers award while iterating). */
    public Iterable<String> getRemainingCriteria() {
        List<String> out = new ArrayList<>();
        criteria.forEach((name, done) -> { if (!done) out.add(name); });
        return out;
    }
}
