// Stand-in for Minecraft 1.16.5's OreBlock: an ore that drops an item, and to a tool with fortune
// up to one more of it a level.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreBlock extends Block {
    private final Item drop;

    public OreBlock(String name, Item drop, int exp) {
        super(name, name, exp);
        this.drop = drop;
    }

    @Override
    protected List<ItemStack> drops(BlockState state, ItemStack tool) {
        ItemStack stack = new ItemStack(drop);
        stack.setCount(1 + new Random().nextInt(EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool) + 1));
        List<ItemStack> drops = new ArrayList<>();
        drops.add(stack);
        return drops;
    }
}
