// Stand-in for Minecraft's MutableComponent. A translatable one reads its English text from
// assets/<namespace>/lang/en_us.json on the class path, the namespace being the key up to its first dot.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String key;
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    public ChatFormatting style;

    MutableComponent(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(key, text);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    /** The English text, or the key itself where the lang file has none, then the appended parts. */
    @Override
    public String getString() {
        StringBuilder result = new StringBuilder(text != null ? text : translate(key));
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }

    private static String translate(String key) {
        // A key with no dot gives an empty namespace here, whereas Minecraft looks every key up in
        // one table merged from all loaded lang files.
        String namespace = key.substring(0, Math.max(key.indexOf('.'), 0));
        return LANGUAGES.computeIfAbsent(namespace, MutableComponent::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
