/*
 * Defines a five-level enchantment and a Forge handler that, while the experience config flag is
 * on, gives the attacking player bonus experience based on their main-hand item's EXPERIENCE
 * level. The bonus is derived from the event's original experience and added to the player
 * directly, together with a sound. The event's own drop amount is left unchanged, so the bonus
 * comes on top of it.
 */
package com.ixmetia.skyblockenchantments.enchantments;

import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Experience extends Enchantment {

    public Experience(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots) {
        super(rarityIn, typeIn, slots);
    }

    @Override
    public int func_77325_b() {
        return 5;
    }

    @Override
    public int func_77319_d()
    {
        return 1;
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Level 1 gives 1 and level 5 gives 41.
        return 1 + 10 * (enchantmentLevel - 1);
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        // Builds on Enchantment's own func_77321_a rather than the override above, then adds 50.
        return super.func_77321_a(enchantmentLevel) + 50;
    }

    @Mod.EventBusSubscriber(modid = "skyblockenchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class experienceLogic {
        @SubscribeEvent
        public static void entityExpDrop(final LivingExperienceDropEvent event) {
            if (Config.Common.experience.get()) {
                final PlayerEntity player = event.getAttackingPlayer();
                // instanceof is false for null, so a missing attacking player ends the handler
                // here before any use.
                if (!(player instanceof PlayerEntity)) {
                    return;
                }
                final ItemStack stack = event.getAttackingPlayer().func_184586_b(Hand.MAIN_HAND);
                final int lvl = EnchantmentHelper.func_77506_a(EnchantmentInit.EXPERIENCE.get(), stack);
                final int Exp = event.getOriginalExperience();
                // Each value is the original plus a multiple of it, truncated by the int cast.
                // With 7 original experience, level 1 gives 7 + 8.4 = 15 and level 5 gives 7 +
                // 22.75 = 29. All five are computed whatever the level.
                final int ModExp1 = (int)(Exp + Exp * 1.2);
                final int ModExp2 = (int)(Exp + Exp * 1.5);
                final int ModExp3 = (int)(Exp + Exp * 2.0);
                final int ModExp4 = (int)(Exp + Exp * 2.5);
                final int ModExp5 = (int)(Exp + Exp * 3.25);
                // Only levels 1 to 5 pay out. The bonus goes straight to the player through
                // func_195068_e, followed by the same sound call with 1.0f and 0.0f at every
                // level.
                if (lvl == 1) {
                    player.func_195068_e(ModExp1);
                    player.func_184185_a(SoundEvents.field_187604_bf, 1.0f, 0.0f);
                }
                if (lvl == 2) {
                    player.func_195068_e(ModExp2);
                    player.func_184185_a(SoundEvents.field_187604_bf, 1.0f, 0.0f);
                }
                if (lvl == 3) {
                    player.func_195068_e(ModExp3);
                    player.func_184185_a(SoundEvents.field_187604_bf, 1.0f, 0.0f);
                }
                if (lvl == 4) {
                    player.func_195068_e(ModExp4);
                    player.func_184185_a(SoundEvents.field_187604_bf, 1.0f, 0.0f);
                }
                if (lvl == 5) {
                    player.func_195068_e(ModExp5);
                    player.func_184185_a(SoundEvents.field_187604_bf, 1.0f, 0.0f);
                }
            }
        }
    }
}
