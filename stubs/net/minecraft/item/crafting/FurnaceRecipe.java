// Stand-in for Minecraft 1.16.5's FurnaceRecipe: one input item smelts to a result.
package net.minecraft.item.crafting;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipe {
    final Item input;
    private final ItemStack result;

    public FurnaceRecipe(Item input, ItemStack result) {
        this.input = input;
        this.result = result;
    }

    public ItemStack func_77571_b() {
        return result;
    }
}
