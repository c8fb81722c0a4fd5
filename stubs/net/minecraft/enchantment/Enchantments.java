// Stand-in for Minecraft 1.16.5's Enchantments: the vanilla ones the mod and its tests name.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;

public class Enchantments {
    public static final Enchantment field_185306_r = new Enchantment(Enchantment.Rarity.VERY_RARE, EnchantmentType.DIGGER, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND}) { };
    public static final Enchantment field_185307_s = new Enchantment(Enchantment.Rarity.UNCOMMON, EnchantmentType.BREAKABLE, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND}) { };
    public static final Enchantment field_185308_t = new Enchantment(Enchantment.Rarity.RARE, EnchantmentType.DIGGER, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND}) { };
    /**
     * Sharpness keeps this stub's max level of 1, where Minecraft's goes up to 5.
     */
    public static final Enchantment SHARPNESS = new DamageEnchantment(Enchantment.Rarity.COMMON, EquipmentSlotType.MAINHAND);
}
