// Stand-in for the host (Minecraft/NeoForge): the client's copy of the level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(RecipeManager recipes) { super(true, recipes); }
}
