// Stand-in for Minecraft's CompoundTag: named long and string values, by their runtime method names.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128356_(String key, long value) {
        tags.put(key, value);
    }

    /** 0 when the key is absent or holds no long. */
    public long m_128454_(String key) {
        return tags.get(key) instanceof Long value ? value : 0;
    }

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    /** "" when the key is absent or holds no string. */
    public String m_128461_(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }
}
