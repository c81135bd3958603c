// Stand-in for the host (Minecraft/NeoForge): the integrated server with its levels, recipes and advancements.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final RecipeManager recipes = new RecipeManager();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final ServerLevel overworld = new ServerLevel(this);

    public Set<ResourceKey<Level>> levelKeys() { return Set.of(Level.OVERWORLD); }

    public ServerLevel getLevel(ResourceKey<Level> key) { return key == Level.OVERWORLD ? overworld : null; }

    public ServerLevel overworld() { return overworld; }

    public RecipeManager getRecipeManager() { return recipes; }

    public ServerAdvancementManager getAdvancements() { return advancements; }
}
