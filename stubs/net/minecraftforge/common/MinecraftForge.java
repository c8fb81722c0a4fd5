// Stand-in for Forge 36's MinecraftForge: the bus the game's events are posted on.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();
}
