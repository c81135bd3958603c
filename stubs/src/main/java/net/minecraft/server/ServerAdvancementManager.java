// Stand-in for the host (Minecraft/NeoForge): the advancements loaded from data.
package net.minecraft.server;

import com.google.gson.JsonElement;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    /** Stand-in: one advancement per file, its criteria the keys of "criteria". */
    public void load(Map<ResourceLocation, JsonElement> files) {
        files.forEach((id, json) -> advancements.put(id, new AdvancementHolder(id,
                new Advancement(List.copyOf(json.getAsJsonObject().getAsJsonObject("criteria").keySet())))));
    }

    public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
}
