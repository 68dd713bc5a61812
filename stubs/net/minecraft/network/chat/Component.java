// Stand-in for Minecraft's chat Component: translatable and literal text, by their runtime method names.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, null);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(null, text);
    }

    MutableComponent m_6881_();

    String getString();
}
