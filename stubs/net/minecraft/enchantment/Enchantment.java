// Stand-in for Minecraft 1.16.5's Enchantment: the levels and enchantability the enchanting table
// and the anvil read.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;

public abstract class Enchantment {
    protected Enchantment(Enchantment.Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots) {
    }

    public int func_77325_b() {
        return 1;
    }

    public int func_77319_d() {
        return 1;
    }

    public int func_77321_a(int enchantmentLevel) {
        return 1 + enchantmentLevel * 10;
    }

    public int func_223551_b(int enchantmentLevel) {
        return func_77321_a(enchantmentLevel) + 5;
    }

    protected boolean func_77326_a(Enchantment ench) {
        return this != ench;
    }

    // Whether the two can stand on one item: each must accept the other.
    public final boolean isCompatibleWith(Enchantment ench) {
        return func_77326_a(ench) && ench.func_77326_a(this);
    }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
