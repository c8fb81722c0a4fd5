// Stand-in for Minecraft 1.16.5's ITag: a set of blocks or items.
package net.minecraft.tags;

public interface ITag<T> {
    boolean contains(T element);
}
