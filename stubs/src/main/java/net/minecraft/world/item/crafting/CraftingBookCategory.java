// Stand-in for the host (Minecraft/NeoForge): the recipe book tab of a crafting recipe.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import java.util.Locale;

public enum CraftingBookCategory {
    MISC;

    public static final Codec<CraftingBookCategory> CODEC = json -> valueOf(json.getAsString().toUpperCase(Locale.ROOT));
}
