package com.ixmetia.skyblockenchantments.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * Single-level enchantment with no handler of its own: AutoSmelt, Timber, Leafminer and Veinminer
 * read its level and send what they yield to the player's inventory instead of the world.
 */
public class Telekinesis extends Enchantment {

    public Telekinesis(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots) {
        super(rarityIn, typeIn, slots);
    }

    @Override
    public int func_77325_b() {
        return 1;
    }

    @Override
    public int func_77319_d() {
        return 1;
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 25;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 50;
    }
}
