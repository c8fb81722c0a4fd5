/*
 * Adds a three-level enchantment whose nested Forge handler runs each time a living entity is
 * hurt. If the damage traces back to a player in the hurt entity's server world, the target takes
 * one extra point of damage and that player heals a share of the original amount, set by the
 * main-hand level.
 */
package com.ixmetia.skyblockenchantments.enchantments;

import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class LifeSteal extends Enchantment {

    public LifeSteal(Enchantment.Rarity rarityIn, EnchantmentType typeIn,
                      EquipmentSlotType[] slots) {
        super(rarityIn, typeIn, slots);
    }
    @Override
    public int func_77325_b() {
        return 3;
    }
    @Override
    public int func_77319_d() { return 1; }
    @Override
    public int func_77321_a(int enchantmentLevel) { return 1 + (enchantmentLevel - 1) * 10; }
    @Override
    public int func_223551_b(int enchantmentLevel) {
        return func_77321_a(enchantmentLevel) + 15; }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "skyblockenchantments")
    public static class lifeStealLogic {
        @SubscribeEvent
        public static void playerAttack(LivingHurtEvent event) {
            if (Config.Common.life_steal.get()) {
                Entity source = event.getSource().func_76346_g();
                LivingEntity entity = event.getEntityLiving();
                World world = entity.func_130014_f_();
                MinecraftServer server = world.func_73046_m();
                ServerWorld serverworld = server.func_71218_a(world.func_234923_W_());
                // The membership test keeps out sources that are not players in this world, which
                // also lets the cast below succeed.
                if (serverworld.func_217369_A().contains(source)) {
                    PlayerEntity player = (PlayerEntity) source;
                    ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
                    int lvl = EnchantmentHelper.func_77506_a(EnchantmentInit.LIFE_STEAL.get(), stack);
                    float damage = event.getAmount();
                    // The extra point is dealt before any level check, so it lands on every hit by
                    // such a player, whether or not the stack is enchanted.
                    entity.func_70097_a(DamageSource.field_76377_j, 1);
                    // Heals 5%, 7.5% or 10% of the event amount, which was read before the extra
                    // point; for example, 8 damage at level 2 heals 0.6. Any other level heals
                    // nothing.
                    if (lvl == 1) player.func_70691_i(damage * 0.05F);
                    if (lvl == 2) player.func_70691_i(damage * 0.075F);
                    if (lvl == 3) player.func_70691_i(damage * 0.1F);
                }
            }
        }

    }
}
