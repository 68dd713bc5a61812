// Stand-in for FTB Library's ConfigValue: one editor entry, which applies an edit through its setter.
package dev.ftb.mods.ftblibrary.config;

import java.util.function.Consumer;
import java.util.function.Predicate;

public class ConfigValue<T> {
    public final String id;
    public final T defaultValue;
    /** The choices of an enum entry, else null. */
    public final NameMap<T> nameMap;
    public String nameKey;
    public T value;
    private final Consumer<T> setter;
    private final Predicate<T> valid;

    ConfigValue(String id, T value, Consumer<T> setter, T defaultValue, Predicate<T> valid, NameMap<T> nameMap) {
        this.id = id;
        this.value = value;
        this.setter = setter;
        this.defaultValue = defaultValue;
        this.valid = valid;
        this.nameMap = nameMap;
    }

    public ConfigValue<T> setNameKey(String key) {
        nameKey = key;
        return this;
    }

    /** Refuses a value outside the entry's range or choices; returns whether it was applied. */
    public boolean apply(T newValue) {
        if (!valid.test(newValue)) {
            return false;
        }
        value = newValue;
        setter.accept(newValue);
        return true;
    }
}
