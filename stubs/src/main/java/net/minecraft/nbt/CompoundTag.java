// Stand-in for the host (Minecraft/NeoForge): an NBT compound; a missing or mistyped key reads as 0, false, "", an empty array, compound or list.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public void put(String key, Tag tag) { values.put(key, tag); }

    public void putByte(String key, byte value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putString(String key, String value) { values.put(key, value); }

    public void putIntArray(String key, List<Integer> value) {
        values.put(key, value.stream().mapToInt(Integer::intValue).toArray());
    }

    public void putLongArray(String key, long[] value) { values.put(key, value); }

    public byte getByte(String key) { return values.get(key) instanceof Number n ? n.byteValue() : 0; }

    public boolean getBoolean(String key) { return getByte(key) != 0; }

    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public int[] getIntArray(String key) { return values.get(key) instanceof int[] a ? a : new int[0]; }

    public long[] getLongArray(String key) { return values.get(key) instanceof long[] a ? a : new long[0]; }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** The list under the key (the mod keeps only compounds in lists, so the element type is not checked). */
    public ListTag getList(String key, int elementType) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }
}
