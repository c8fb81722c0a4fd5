// Stand-in for Minecraft 1.16.5's RegistryKey: the key of a world.
package net.minecraft.util;

public class RegistryKey<T> {
}
