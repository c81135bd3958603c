/*
 * Declares the mod's custom recipe serializers and the fire-place recipe type in two deferred
 * registers under the "isthisindustry" namespace. register(eventBus) attaches both registers to
 * the bus so the holders resolve when the registries load.
 */
package com.welradex.isthisindustry.common.reg;

import com.welradex.isthisindustry.common.recipes.FirePlaceRecipe;
import com.welradex.isthisindustry.common.recipes.ShapelessDamagingRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RecipeSerializerReg {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "isthisindustry");
    public static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, "isthisindustry");

    /**
     * The shapeless damaging recipe gets only a serializer here; no recipe type is registered for
     * it in this class.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<?>> CRAFTING_DMG =
            SERIALIZERS.register("tool_damaging_shapeless", ShapelessDamagingRecipe.Serializer::new);

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<?>> FIRE_PLACE =
            SERIALIZERS.register("fire_place", FirePlaceRecipe.Serializer::new);
    /**
     * Reuses the "fire_place" path from the serializer; the two live in different registries, so
     * the ids do not collide. The supplier returns the shared FirePlaceRecipe.Type.INSTANCE
     * instead of building a new type.
     */
    public static final DeferredHolder<RecipeType<?>,RecipeType<FirePlaceRecipe>> FIRE_PLACE_TYPE =
            TYPES.register("fire_place", () -> FirePlaceRecipe.Type.INSTANCE);

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        TYPES.register(eventBus);
    }
}
