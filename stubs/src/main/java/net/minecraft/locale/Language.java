// Stand-in for the host (Minecraft/NeoForge): the en_us translations of every assets/<ns>/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;
import standin.Resources;

public class Language {
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    private Language() {
        Resources.list("assets", "lang").forEach((id, json) -> {
            if (id.getPath().equals("en_us"))
                json.getAsJsonObject().entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
        });
    }

    public static Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    /** The translation, or the key itself when there is none. */
    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }

    public boolean has(String key) { return translations.containsKey(key); }
}
