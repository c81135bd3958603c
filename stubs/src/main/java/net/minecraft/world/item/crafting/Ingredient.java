// Stand-in for the host (Minecraft/NeoForge): a recipe slot's test, by items or by item tag.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.registries.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);
    /** {"item": id}, {"tag": id}, or an array of those. */
    public static final Codec<Ingredient> CODEC = Ingredient::fromJson;
    public static final Codec<Ingredient> CODEC_NONEMPTY = CODEC;
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ing) -> {
        ItemStack[] stacks = ing.getItems();
        buf.writeVarInt(stacks.length);
        for (ItemStack s : stacks) ItemStack.STREAM_CODEC.encode(buf, s);
    }, buf -> {
        ItemStack[] stacks = new ItemStack[buf.readVarInt()];
        for (int i = 0; i < stacks.length; i++) stacks[i] = ItemStack.STREAM_CODEC.decode(buf);
        return of(stacks);
    });

    private final List<Item> items;
    private final TagKey<Item> tag;

    private Ingredient(List<Item> items, TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), null);
    }

    public static Ingredient of(ItemStack... stacks) {
        return new Ingredient(Arrays.stream(stacks).filter(s -> !s.isEmpty()).map(ItemStack::getItem).toList(), null);
    }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }

    private static Ingredient fromJson(JsonElement json) {
        if (json.isJsonArray()) {
            List<Item> all = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) all.addAll(Arrays.stream(fromJson(e).getItems()).map(ItemStack::getItem).toList());
            return new Ingredient(all, null);
        }
        JsonObject o = json.getAsJsonObject();
        if (o.has("tag")) return of(TagKey.create(Registries.ITEM, ResourceLocation.parse(o.get("tag").getAsString())));
        return of(BuiltInRegistries.ITEM.get(ResourceLocation.parse(o.get("item").getAsString())));
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (isEmpty()) return stack.isEmpty();
        return tag != null ? stack.is(tag) : !stack.isEmpty() && items.contains(stack.getItem());
    }

    public ItemStack[] getItems() {
        if (tag == null) return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
        return BuiltInRegistries.ITEM.keySet().stream().map(id -> new ItemStack(BuiltInRegistries.ITEM.get(id)))
                .filter(s -> s.is(tag)).toArray(ItemStack[]::new);
    }

    public boolean isEmpty() { return tag == null && items.isEmpty(); }
}
