/*
 * Defines a shapeless crafting recipe that hands each damageable ingredient back with one more
 * point of damage, plus the serializer that loads it from recipe data and sends it to clients.
 * Matching and the crafted result come from ShapelessRecipe unchanged, and only the leftovers and
 * the serializer lookup are overridden. The MapCodec reads data files. The StreamCodec is built
 * from toNetwork and fromNetwork, which must write and read the same fields in the same order for
 * the client to rebuild an equal recipe.
 */
package com.welradex.isthisindustry.common.recipes;

import com.welradex.isthisindustry.common.reg.RecipeSerializerReg;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;

import org.jetbrains.annotations.NotNull;

/**
 * Shapeless crafting recipe whose damageable ingredients (tools) come back damaged by one instead
 * of being used up. A tool on its last point of durability breaks.
 */
public class ShapelessDamagingRecipe extends ShapelessRecipe {

    public ShapelessDamagingRecipe(String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
        super(group, category, result, ingredients);
    }

    @Override
    public @NotNull NonNullList<ItemStack> getRemainingItems(@NotNull CraftingInput input) {
        // Starts from the leftovers the parent recipe gives, then overwrites only the slots that
        // hold a damageable stack, so other ingredients keep their usual leftovers.
        NonNullList<ItemStack> remaining = super.getRemainingItems(input);
        // remaining and the input are indexed together, one entry per grid slot.
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isDamageableItem()) {
                // The change is made on a copy, so the stack still in the grid is not altered
                // here.
                ItemStack damaged = stack.copy();
                damaged.setDamageValue(damaged.getDamageValue() + 1);
                // A tool that would reach its maximum damage breaks instead of coming back. For
                // example, shears with maximum damage 238 at damage 237 become 238, fail the
                // less-than check and leave an empty slot, while fresh shears at 0 come back at 1.
                remaining.set(i, damaged.getDamageValue() < damaged.getMaxDamage() ? damaged : ItemStack.EMPTY);
            }
        }
        return remaining;
    }

    @Override
    public @NotNull RecipeSerializer<?> getSerializer() {
        // The game finds this recipe's codecs through the serializer registered as CRAFTING_DMG.
        return RecipeSerializerReg.CRAFTING_DMG.get();
    }

    /**
     * Gives the game both codecs: CODEC for recipe data files and STREAM_CODEC for the network.
     */
    public static class Serializer implements RecipeSerializer<ShapelessDamagingRecipe> {

        /**
         * "group" defaults to an empty string and "category" to misc; "result" and a non-empty
         * "ingredients" list are required.
         */
        public static final MapCodec<ShapelessDamagingRecipe> CODEC
                = RecordCodecBuilder.mapCodec(
                builder -> builder.group(
                                Codec.STRING.optionalFieldOf("group", "").forGetter(Recipe::getGroup),
                                CraftingBookCategory.CODEC.optionalFieldOf("category", CraftingBookCategory.MISC).forGetter(ShapelessRecipe::category),
                                ItemStack.STRICT_CODEC.fieldOf("result").forGetter(o -> o.getResultItem(null)),
                                Ingredient.CODEC_NONEMPTY.listOf().xmap(
                                        list -> NonNullList.of(Ingredient.EMPTY, list.toArray(Ingredient[]::new)),
                                        ingredients -> ingredients
                                ).fieldOf("ingredients").forGetter(ShapelessRecipe::getIngredients)
                        )
                        .apply(builder, ShapelessDamagingRecipe::new)
        );

        /**
         * StreamCodec.of takes the encoder first and the decoder second, so toNetwork writes and
         * fromNetwork reads.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ShapelessDamagingRecipe> STREAM_CODEC = StreamCodec.of(Serializer::toNetwork, Serializer::fromNetwork);

        @Override
        public @NotNull MapCodec<ShapelessDamagingRecipe> codec() {
            return CODEC;
        }

        @Override
        public @NotNull StreamCodec<RegistryFriendlyByteBuf, ShapelessDamagingRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        /**
         * The read order (group, category, ingredients, result) must mirror toNetwork.
         */
        private static @NotNull ShapelessDamagingRecipe fromNetwork(@NotNull RegistryFriendlyByteBuf buffer) {
            // 32767 matches the default limit that writeUtf uses without a length, so any group
            // that was written can be read back.
            String group = buffer.readUtf(32767);
            CraftingBookCategory category = buffer.readEnum(CraftingBookCategory.class);
            // The list size comes from the varint that toNetwork writes. The list is filled with
            // EMPTY placeholders first, and replaceAll then decodes one ingredient per element in
            // the order written.
            NonNullList<Ingredient> ingredients = NonNullList.withSize(buffer.readVarInt(), Ingredient.EMPTY);
            ingredients.replaceAll(ignored -> Ingredient.CONTENTS_STREAM_CODEC.decode(buffer));
            // The result is read last because toNetwork writes it after the whole ingredient list.
            ItemStack result = ItemStack.STREAM_CODEC.decode(buffer);
            return new ShapelessDamagingRecipe(group, category, result, ingredients);
        }

        private static void toNetwork(@NotNull RegistryFriendlyByteBuf buffer, @NotNull ShapelessDamagingRecipe recipe) {
            buffer.writeUtf(recipe.getGroup());
            buffer.writeEnum(recipe.category());
            buffer.writeVarInt(recipe.getIngredients().size());
            for (Ingredient ingredient : recipe.getIngredients()) {
                Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, ingredient);
            }
            // This is written last, after the ingredients, matching the read order in fromNetwork.
            ItemStack.STREAM_CODEC.encode(buffer, recipe.getResultItem(null));
        }
    }
}
