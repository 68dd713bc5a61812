// Stand-in for Forge's registry: values by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();

    @Override
    public V getValue(ResourceLocation key) {
        return values.get(key);
    }

    @Override
    public void register(ResourceLocation key, V value) {
        values.put(key, value);
    }
}
