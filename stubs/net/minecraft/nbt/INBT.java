// Stand-in for Minecraft 1.16.5's INBT: a value of an item's tag.
package net.minecraft.nbt;

public interface INBT {
}
