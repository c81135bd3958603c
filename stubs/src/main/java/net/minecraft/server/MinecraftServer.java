// Stand-in for the host (Minecraft/NeoForge): the integrated server with its levels (overworld and nether), recipes and advancements.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final RecipeManager recipes = new RecipeManager();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    /**
     * Only the overworld and nether are created, unlike the game's server, which also loads the
     * End.
     */
    public MinecraftServer() {
        levels.put(Level.OVERWORLD, new ServerLevel(this));
        levels.put(Level.NETHER, new ServerLevel(this));
    }

    public Set<ResourceKey<Level>> levelKeys() { return levels.keySet(); }

    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public RecipeManager getRecipeManager() { return recipes; }

    public ServerAdvancementManager getAdvancements() { return advancements; }
}
