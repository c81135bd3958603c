// Stand-in for the host (Minecraft/NeoForge): reads JSON resources from the class path's directories.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public final class Resources {
    private static final ClassLoader LOADER = Resources.class.getClassLoader();

    /** Every {@code <root>/<ns>/<folder>/<path>.json} in a class path directory, keyed ns:path. */
    public static Map<ResourceLocation, JsonElement> list(String root, String folder) {
        Map<ResourceLocation, JsonElement> out = new TreeMap<>();
        try {
            for (URL url : Collections.list(LOADER.getResources(root))) {
                if (!url.getProtocol().equals("file")) continue;
                Path base = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        String rest = base.relativize(file).toString().replace('\\', '/');
                        int slash = rest.indexOf('/');
                        if (slash < 0 || !rest.endsWith(".json") || !rest.startsWith(folder + "/", slash + 1)) continue;
                        String path = rest.substring(slash + folder.length() + 2, rest.length() - ".json".length());
                        out.put(ResourceLocation.fromNamespaceAndPath(rest.substring(0, slash), path), read(Files.newInputStream(file)));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** The JSON at every class path resource of that path, in class path order. */
    public static List<JsonElement> all(String resourcePath) {
        List<JsonElement> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(LOADER.getResources(resourcePath))) out.add(read(url.openStream()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    private static JsonElement read(InputStream stream) {
        try (InputStream in = stream) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
