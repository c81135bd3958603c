// Stand-in for the host (Minecraft/NeoForge): a count of an item with data components and damage.
package net.minecraft.world.item;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import standin.Resources;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    /** {"id": ..., "count": n (default 1)}. */
    public static final Codec<ItemStack> STRICT_CODEC = json -> {
        JsonObject o = json.getAsJsonObject();
        return new ItemStack(item(o.get("id").getAsString()), o.has("count") ? o.get("count").getAsInt() : 1);
    };
    /** id, count, damage (components are not sent). */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of((buf, s) -> {
        buf.writeUtf(BuiltInRegistries.ITEM.getKey(s.item).toString());
        buf.writeVarInt(s.count);
        buf.writeVarInt(s.damage);
    }, buf -> {
        ItemStack s = new ItemStack(item(buf.readUtf()), buf.readVarInt());
        s.damage = buf.readVarInt();
        return s;
    });
    private static final Map<ResourceLocation, Set<ResourceLocation>> TAGS = new HashMap<>();

    private final Item item;
    private int count;
    private int damage;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public ItemStack(Holder<Item> item, int count) { this(item.value(), count); }

    private static Item item(String id) { return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)); }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public Holder<Item> getItemHolder() { return Holder.direct(getItem()); }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void grow(int n) { count += n; }

    public void shrink(int n) { count -= n; }

    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }

    public ItemStack copy() { return copyWithCount(getCount()); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack s = new ItemStack(item, n);
        s.damage = damage;
        s.components.putAll(components);
        return s;
    }

    public ItemStack split(int n) {
        int k = Math.min(n, getCount());
        ItemStack s = copyWithCount(k);
        shrink(k);
        return s;
    }

    public boolean is(Item other) { return getItem() == other; }

    /** Item tags from every data/<ns>/tags/item/<path>.json, merged ("#ns:tag" entries included). */
    public boolean is(TagKey<Item> tag) { return !isEmpty() && tag(tag.location()).contains(BuiltInRegistries.ITEM.getKey(item)); }

    private static Set<ResourceLocation> tag(ResourceLocation id) {
        Set<ResourceLocation> ids = TAGS.get(id);
        if (ids != null) return ids;
        TAGS.put(id, ids = new HashSet<>());
        // A file's "replace" flag is not read, so the values of every matching file are merged,
        // whereas Minecraft lets a file with replace set to true drop entries from files loaded
        // before it.
        for (JsonElement json : Resources.all("data/" + id.getNamespace() + "/tags/item/" + id.getPath() + ".json")) {
            for (JsonElement e : json.getAsJsonObject().getAsJsonArray("values")) {
                String s = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                if (s.startsWith("#")) ids.addAll(tag(ResourceLocation.parse(s.substring(1))));
                else ids.add(ResourceLocation.parse(s));
            }
        }
        return ids;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return isSameItem(a, b) && (a.isEmpty() || a.damage == b.damage && a.components.equals(b.components));
    }

    // Data components, by type or through a holder (NeoForge).
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }

    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }

    public <T> T set(Supplier<? extends DataComponentType<? super T>> type, T value) { return set(type.get(), value); }

    public <T> T remove(Supplier<? extends DataComponentType<? extends T>> type) { return remove(type.get()); }

    public boolean has(Supplier<? extends DataComponentType<?>> type) { return has(type.get()); }

    public boolean isDamageableItem() { return getMaxDamage() > 0; }

    public int getDamageValue() { return damage; }

    public void setDamageValue(int value) { damage = Math.max(0, Math.min(value, getMaxDamage())); }

    public int getMaxDamage() { return getItem().getMaxDamage(); }

    /** From the lang keys item.<ns>.<path> / block.<ns>.<path>. */
    public Component getHoverName() { return getItem().getName(this); }

    /**
     * Only wraps the name in brackets, and getHoverName goes straight to the item's name;
     * Minecraft prefers a custom name component, colours the result by rarity and attaches a hover
     * event showing the stack.
     */
    public Component getDisplayName() { return Component.literal("[").append(getHoverName()).append(Component.literal("]")); }

    /** Saved: id, count and damage (other components are not written). */
    public CompoundTag save(HolderLookup.Provider registries, CompoundTag tag) {
        // An empty stack is written here as air with count 0, where Minecraft's save throws for an
        // empty stack.
        tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        tag.putInt("count", getCount());
        tag.putInt("damage", damage);
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        ItemStack s = new ItemStack(item(tag.getString("id")), tag.getInt("count"));
        s.damage = tag.getInt("damage");
        return s.isEmpty() ? EMPTY : s;
    }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
