// Stand-in for Minecraft 1.16.5's RecipeManager: holds the furnace recipes.
package net.minecraft.item.crafting;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.block.Blocks;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

public class RecipeManager {
    private final List<FurnaceRecipe> smelting = Collections.singletonList(new FurnaceRecipe(Blocks.IRON_ORE.item, new ItemStack(Items.IRON_INGOT)));

    @SuppressWarnings("unchecked")
    public <T> Optional<T> func_215371_a(IRecipeType<T> type, Inventory inventory, World world) {
        // Ignores type and world; only iron ore in slot 0 smelts here.
        return (Optional<T>) smelting.stream().filter(recipe -> recipe.input == inventory.func_70301_a(0).func_77973_b()).findFirst();
    }
}
