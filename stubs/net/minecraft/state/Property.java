// Stand-in for Minecraft 1.16.5's Property: a key of a block state's values.
package net.minecraft.state;

public class Property<T> {
}
