// Stand-in for the host (Minecraft/NeoForge): the loaded recipes, filed by their type.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final Map<RecipeType<?>, List<RecipeHolder<?>>> byType = new LinkedHashMap<>();

    /** Stand-in: decodes each file by the codec of the serializer its "type" names; unknown types are skipped. */
    public void load(Map<ResourceLocation, JsonElement> files) {
        files.forEach((id, json) -> {
            JsonObject o = json.getAsJsonObject();
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(o.get("type").getAsString()));
            if (serializer == null) return;
            RecipeHolder<?> holder = new RecipeHolder<>(id, serializer.codec().decode(o));
            byType.computeIfAbsent(holder.value().getType(), t -> new ArrayList<>()).add(holder);
        });
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        for (RecipeHolder<?> h : byType.getOrDefault(type, List.of())) {
            if (((T) h.value()).matches(input, level)) return Optional.of((RecipeHolder<T>) h);
        }
        return Optional.empty();
    }
}
