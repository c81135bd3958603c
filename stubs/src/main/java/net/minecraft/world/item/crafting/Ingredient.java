// Stand-in for the host (Minecraft/NeoForge): a recipe slot's test, by items.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());
    /** {"item": id} (the only form the mod's data uses). */
    public static final Codec<Ingredient> CODEC =
            json -> of(BuiltInRegistries.ITEM.get(ResourceLocation.parse(json.getAsJsonObject().get("item").getAsString())));
    /**
     * Shares CODEC here; Minecraft's non-empty codec also refuses an ingredient that lists no
     * items, a case CODEC never yields since it always reads one item.
     */
    public static final Codec<Ingredient> CODEC_NONEMPTY = CODEC;
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ing) -> {
        buf.writeVarInt(ing.items.size());
        for (Item item : ing.items) ItemStack.STREAM_CODEC.encode(buf, new ItemStack(item));
    }, buf -> {
        Item[] items = new Item[buf.readVarInt()];
        for (int i = 0; i < items.length; i++) items[i] = ItemStack.STREAM_CODEC.decode(buf).getItem();
        return of(items);
    });

    private final List<Item> items;

    private Ingredient(List<Item> items) { this.items = items; }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList());
    }

    @Override
    public boolean test(ItemStack stack) {
        return isEmpty() ? stack.isEmpty() : !stack.isEmpty() && items.contains(stack.getItem());
    }

    public boolean isEmpty() { return items.isEmpty(); }
}
