// Stand-in for Minecraft 1.16.5's ItemStack: an item with its count, damage, tag and enchantments.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.CompoundNBT;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Blocks.field_150350_a);
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();
    private final Item item;
    private int count = 1;
    private int damage;
    private CompoundNBT tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    public ItemStack(Block block) {
        this(block.item);
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77952_i() {
        return damage;
    }

    public void func_196085_b(int damage) {
        this.damage = Math.max(0, damage);
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    public void func_77982_d(CompoundNBT tag) {
        this.tag = tag;
    }

    public ItemStack getStack() {
        return this;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CompoundNBT getTag() {
        return tag;
    }

    public boolean isEmpty() {
        return count <= 0 || item == Blocks.field_150350_a.item;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.damage = damage;
        // Shares the tag with the copy, so changing one changes the other, where Minecraft gives
        // the copy its own copy of the tag.
        copy.tag = tag;
        copy.enchantments.putAll(enchantments);
        return copy;
    }
}
