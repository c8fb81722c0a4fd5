// Stand-in for Forge 36's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    // A class registers its static handlers, an object its own.
    void register(Object target);

    void post(Event event);
}
