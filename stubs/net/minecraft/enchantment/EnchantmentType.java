// Stand-in for Minecraft 1.16.5's EnchantmentType: what kind of item an enchantment goes on.
package net.minecraft.enchantment;

public enum EnchantmentType { ARMOR_FEET, WEAPON, DIGGER, BREAKABLE }
