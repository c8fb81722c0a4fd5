/*
 * Adds a one-level enchantment through a nested Forge handler that runs on every player tick.
 * While the main-hand item has the enchantment, the handler sets the base value of the player's
 * Attributes.field_233825_h_ attribute to 4 + 0.25 per level; once the item lacks it, the base
 * goes back to 4. Each tick compares the value first and writes only when it differs.
 */
package com.ixmetia.skyblockenchantments.enchantments;

import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Might extends Enchantment {

    public Might(Enchantment.Rarity rarityIn, EnchantmentType typeIn,
                      EquipmentSlotType[] slots) {
        super(rarityIn, typeIn, slots);
    }
    @Override
    public int func_77325_b() {
        return 1;
    }
    @Override
    public int func_77319_d() { return 1; }
    /**
     * Fixed at 1 for any level; the method below therefore returns 41.
     */
    @Override
    public int func_77321_a(int enchantmentLevel) { return 1; }
    @Override
    public int func_223551_b(int enchantmentLevel) {
        return func_77321_a(enchantmentLevel) + 40; }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "skyblockenchantments")
    public static class mightLogic {
        private static boolean ExecutedMight = false;

        @SubscribeEvent
        public static void playerTick(TickEvent.PlayerTickEvent event) {
            if (Config.Common.might.get()) {
                PlayerEntity player = event.player;
                ItemStack stack = player.func_184582_a(EquipmentSlotType.MAINHAND);
                int lvl = EnchantmentHelper.func_77506_a(EnchantmentInit.MIGHT.get(), stack);
                // With the single level the target is 4 + 0.25 = 4.25; once the base matches,
                // later ticks write nothing.
                if ((lvl != 0) && (player.func_110148_a(Attributes.field_233825_h_).func_111125_b() != 4 + (lvl * 0.25))){
                        player.func_110148_a(Attributes.field_233825_h_).func_111128_a(4 + (lvl * 0.25));
                    }
                // While the option is on and the main hand lacks the enchantment, any other base
                // value of this attribute is put back to 4 on the next tick.
                if ((lvl == 0) && (player.func_110148_a(Attributes.field_233825_h_).func_111125_b() != 4)) {
                    player.func_110148_a(Attributes.field_233825_h_).func_111128_a(4);
                }
            }
        }
    }
}
