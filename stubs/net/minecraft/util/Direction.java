// Stand-in for Minecraft 1.16.5's Direction.
package net.minecraft.util;

public class Direction {
    public enum Axis { X, Y, Z }
}
