// Stand-in for Minecraft 1.16.5's IRecipeType: smelting is the one kind here.
package net.minecraft.item.crafting;

public interface IRecipeType<T> {
    IRecipeType<FurnaceRecipe> field_222150_b = new IRecipeType<FurnaceRecipe>() { };
}
