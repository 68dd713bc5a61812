// Stand-in for Forge's registry interface.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** Null when nothing is registered under the key. */
    V getValue(ResourceLocation key);

    void register(ResourceLocation key, V value);
}
