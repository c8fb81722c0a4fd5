// Stand-in for Minecraft 1.16.5's PlayerInventory: the player's 36 slots.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    PlayerInventory() {
        Arrays.fill(slots, ItemStack.EMPTY);
    }

    public int func_70302_i_() {
        return slots.length;
    }

    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    // Stores a copy in the first free slot and empties the given stack.
    boolean add(ItemStack stack) {
        for (int index = 0; index < slots.length && !stack.isEmpty(); index++) {
            if (slots[index].isEmpty()) {
                slots[index] = stack.copy();
                stack.func_190918_g(stack.getCount());
                return true;
            }
        }
        return false;
    }
}
