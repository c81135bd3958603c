// Stand-in for the host (Minecraft/NeoForge): a list whose empty places hold a default value.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    protected NonNullList(List<E> list, E defaultValue) {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>(), null); }

    /** Fixed size, every place filled with the default. */
    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        E[] items = (E[]) new Object[size];
        Arrays.fill(items, defaultValue);
        return new NonNullList<>(Arrays.asList(items), defaultValue);
    }

    @SafeVarargs
    public static <E> NonNullList<E> of(E defaultValue, E... items) {
        return new NonNullList<>(Arrays.asList(items), defaultValue);
    }

    @Override
    public E get(int i) { return list.get(i); }

    @Override
    public E set(int i, E e) { return list.set(i, e); }

    @Override
    public void add(int i, E e) { list.add(i, e); }

    @Override
    public int size() { return list.size(); }

    /** Resets every place to the default. */
    @Override
    public void clear() { Collections.fill(this, defaultValue); }
}
