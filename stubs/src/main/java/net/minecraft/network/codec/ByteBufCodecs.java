// Stand-in for the host (Minecraft/NeoForge): the basic stream codecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.function.IntFunction;

public interface ByteBufCodecs {
    /** 7 bits per byte, high bit set while more bytes follow. */
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, value) -> {
        int v = value;
        while ((v & ~0x7F) != 0) {
            buf.writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        buf.writeByte(v);
    }, buf -> {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = buf.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    });

    /** Byte length as a var int, then the UTF-8 bytes. */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        VAR_INT.encode(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        int length = VAR_INT.decode(buf);
        String s = buf.toString(buf.readerIndex(), length, StandardCharsets.UTF_8);
        buf.skipBytes(length);
        return s;
    });

    /** Size as a var int, then the elements. */
    static <B extends ByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(IntFunction<C> factory,
                                                                                       StreamCodec<? super B, V> element) {
        return StreamCodec.of((buf, c) -> {
            VAR_INT.encode(buf, c.size());
            for (V v : c) element.encode(buf, v);
        }, buf -> {
            int size = VAR_INT.decode(buf);
            C c = factory.apply(size);
            for (int i = 0; i < size; i++) c.add(element.decode(buf));
            return c;
        });
    }
}
