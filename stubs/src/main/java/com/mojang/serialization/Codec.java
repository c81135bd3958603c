// Stand-in for the host (Minecraft/NeoForge): a decode-only JSON codec (the stand-in only reads data files).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import java.util.List;
import java.util.function.Function;

@FunctionalInterface
public interface Codec<A> {
    A decode(JsonElement json);

    Codec<String> STRING = JsonElement::getAsString;

    default Codec<List<A>> listOf() {
        return json -> json.getAsJsonArray().asList().stream().map(this::decode).toList();
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return json -> to.apply(decode(json));
    }

    /** A required field: a missing key fails the decode. */
    default MapCodec<A> fieldOf(String name) {
        return obj -> {
            if (!obj.has(name)) throw new IllegalArgumentException("No key " + name + " in " + obj);
            return decode(obj.get(name));
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return obj -> obj.has(name) ? decode(obj.get(name)) : defaultValue;
    }
}
