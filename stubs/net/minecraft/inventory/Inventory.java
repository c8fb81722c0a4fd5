// Stand-in for Minecraft 1.16.5's Inventory: a fixed row of stacks.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Inventory {
    private final ItemStack[] stacks;

    public Inventory(ItemStack... stacks) {
        this.stacks = stacks;
    }

    public ItemStack func_70301_a(int index) {
        return stacks[index];
    }
}
