// Stand-in for Minecraft 1.16.5's DamageEnchantment (Sharpness is one).
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;

public class DamageEnchantment extends Enchantment {
    public DamageEnchantment(Enchantment.Rarity rarityIn, EquipmentSlotType... slots) {
        super(rarityIn, EnchantmentType.WEAPON, slots);
    }
}
