// Stand-in for FTB Library's NameMap: an enum entry's choices, its default and each choice's name key.
// It is its own builder.
package dev.ftb.mods.ftblibrary.config;

import java.util.List;
import java.util.function.Function;

public class NameMap<E> {
    public final E defaultValue;
    public final List<E> values;
    private Function<E, String> nameKey = String::valueOf;

    private NameMap(E defaultValue, List<E> values) {
        this.defaultValue = defaultValue;
        this.values = values;
    }

    @SafeVarargs
    public static <E> NameMap<E> of(E defaultValue, E... values) {
        return new NameMap<>(defaultValue, List.of(values));
    }

    public NameMap<E> nameKey(Function<E, String> nameKey) {
        this.nameKey = nameKey;
        return this;
    }

    public NameMap<E> create() {
        return this;
    }

    public String getNameKey(E value) {
        return nameKey.apply(value);
    }
}
