/*
 * Defines a single-input recipe for the fire place, in which one ingredient turns into one result
 * stack and an optional group string is kept. Recipes are read from data files through the map
 * codec in Serializer and sent to clients through its stream codec. Both paths rebuild instances
 * with the same three-argument constructor. The recipe reports its serializer and recipe type from
 * RecipeSerializerReg, so lookups by that type find it.
 */
package com.welradex.isthisindustry.common.recipes;

import com.welradex.isthisindustry.common.reg.RecipeSerializerReg;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class FirePlaceRecipe implements CraftingRecipe {

    /**
     * Singleton marker type: the private constructor leaves INSTANCE as the only instance, and
     * toString gives the namespaced id.
     */
    public static class Type implements RecipeType<FirePlaceRecipe> {
        private Type() { }
        public static final Type INSTANCE = new Type();

        @Override
        public String toString() {
            return "isthisindustry:fire_place";
        }
    }

    private final ItemStack result;
    private final String group;
    private final Ingredient input;

    public FirePlaceRecipe(String group, ItemStack result, Ingredient input) {
        this.result = result;
        this.group = group;
        this.input = input;
    }

    @Override
    public boolean matches(CraftingInput input, @NotNull Level level) {
        // Any input that does not hold exactly one ingredient stack is rejected, so both an empty
        // grid and a two-item grid fail here.
        if (input.ingredientCount() != 1) {
            return false;
        }
        // A one-slot input is tested directly against the ingredient. A larger input with one
        // filled slot, such as a 3x3 grid, is handed to the stacked-contents matcher instead.
        return input.size() == 1 ? this.input.test(input.getItem(0)) : input.stackedContents().canCraft(this, null);
    }

    /**
     * Returns a copy, so the crafted stack can be changed or consumed without touching the stored
     * result.
     */
    @Override
    public @NotNull ItemStack assemble(@NotNull CraftingInput input, HolderLookup.@NotNull Provider registries) {
        return result.copy();
    }

    /**
     * Only a 1x1 area qualifies: 1*1 gives 1, while 2*2 gives 4 and is refused.
     */
    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width * height == 1;
    }

    /**
     * Hands out the stored stack itself, not a copy, so callers must not modify it, unlike the
     * output of assemble.
     */
    @Override
    public @NotNull ItemStack getResultItem(HolderLookup.@NotNull Provider registries) {
        return result;
    }

    @Override
    public @NotNull RecipeSerializer<?> getSerializer() {
        return RecipeSerializerReg.FIRE_PLACE.get();
    }

    // Filed under the fire place's own type, where FirePlaceBlockEntity looks, not under crafting.
    @Override
    public @NotNull RecipeType<?> getType() {
        return RecipeSerializerReg.FIRE_PLACE_TYPE.get();
    }

    @Override
    public @NotNull CraftingBookCategory category() {
        return CraftingBookCategory.MISC;
    }

    @Override
    public @NotNull String getGroup() {
        return group;
    }

    public Ingredient getInput() {
        return input;
    }

    public static class Serializer implements RecipeSerializer<FirePlaceRecipe> {

        /**
         * In data files, group is optional and defaults to an empty string, while result and
         * ingredient are required; the result goes through the strict item-stack codec.
         */
        public static final MapCodec<FirePlaceRecipe> CODEC
                = RecordCodecBuilder.mapCodec(
                builder -> builder.group(
                                Codec.STRING.optionalFieldOf("group", "").forGetter(Recipe::getGroup),
                                ItemStack.STRICT_CODEC.fieldOf("result").forGetter(o -> o.result),
                                Ingredient.CODEC.fieldOf("ingredient").forGetter(FirePlaceRecipe::getInput)
                        )
                        .apply(builder, FirePlaceRecipe::new)
        );

        public static final StreamCodec<RegistryFriendlyByteBuf, FirePlaceRecipe> STREAM_CODEC = StreamCodec.of(Serializer::toNetwork, Serializer::fromNetwork);

        @Override
        public @NotNull MapCodec<FirePlaceRecipe> codec() {
            return CODEC;
        }

        @Override
        public @NotNull StreamCodec<RegistryFriendlyByteBuf, FirePlaceRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        /**
         * Reads the fields in the order toNetwork writes them: group, result, then ingredient.
         * Changing either side alone misreads every recipe sent afterwards. The group read is
         * capped at 32767 characters.
         */
        private static @NotNull FirePlaceRecipe fromNetwork(@NotNull RegistryFriendlyByteBuf buffer) {
            String group = buffer.readUtf(32767);
            ItemStack result = ItemStack.STREAM_CODEC.decode(buffer);
            Ingredient input = Ingredient.CONTENTS_STREAM_CODEC.decode(buffer);
            return new FirePlaceRecipe(group, result, input);
        }

        private static void toNetwork(@NotNull RegistryFriendlyByteBuf buffer, @NotNull FirePlaceRecipe recipe) {
            buffer.writeUtf(recipe.getGroup());
            ItemStack.STREAM_CODEC.encode(buffer, recipe.result);
            Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, recipe.input);
        }
    }
}
