// Stand-in for Forge's IEventBus: listeners in, events out.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void register(Object target);

    boolean post(Event event);
}
