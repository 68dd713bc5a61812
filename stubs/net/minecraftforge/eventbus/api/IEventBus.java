// Stand-in for Forge's event bus interface.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T> void addListener(Consumer<T> listener);

    void register(Object target);

    /** Host side: hands the event to the listeners. */
    void post(Object event);
}
