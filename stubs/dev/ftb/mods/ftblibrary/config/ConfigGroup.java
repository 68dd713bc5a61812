// Stand-in for FTB Library's ConfigGroup: the editor's entries, kept in order so an editor can list them.
package dev.ftb.mods.ftblibrary.config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ConfigGroup {
    public final List<ConfigValue<?>> entries = new ArrayList<>();

    public ConfigValue<Long> addLong(String id, long value, Consumer<Long> setter, long defaultValue, long min, long max) {
        return add(new ConfigValue<>(id, value, setter, defaultValue, v -> v >= min && v <= max, null));
    }

    public ConfigValue<String> addString(String id, String value, Consumer<String> setter, String defaultValue) {
        return add(new ConfigValue<>(id, value, setter, defaultValue, v -> true, null));
    }

    public <E> ConfigValue<E> addEnum(String id, E value, Consumer<E> setter, NameMap<E> nameMap) {
        return add(new ConfigValue<>(id, value, setter, nameMap.defaultValue, nameMap.values::contains, nameMap));
    }

    private <T> ConfigValue<T> add(ConfigValue<T> entry) {
        entries.add(entry);
        return entry;
    }

    /** The entry with this id, or null. */
    @SuppressWarnings("unchecked")
    public <T> ConfigValue<T> get(String id) {
        return (ConfigValue<T>) entries.stream().filter(entry -> entry.id.equals(id)).findFirst().orElse(null);
    }
}
