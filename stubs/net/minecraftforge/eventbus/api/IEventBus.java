// Part of the stand-in for Minecraft/Forge: an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static listeners, any other object its instance listeners. */
    void register(Object target);

    /** Calls each listener whose parameter type matches, until one cancels; true when cancelled. */
    boolean post(Event event);
}
