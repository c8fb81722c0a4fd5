/*
 * Defines a five-level enchantment that rejects any DamageEnchantment, plus a Forge handler that
 * raises hit damage while the ender_slayer config flag is on. The handler checks that the attacker
 * is among the players of the hurt entity's server world. It reads the ENDER_SLAYER level from
 * that player's main-hand stack and, against entities of type EntityType.field_200803_q, scales
 * the event amount by a per-level factor.
 */
package com.ixmetia.skyblockenchantments.enchantments;

import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import net.minecraft.enchantment.DamageEnchantment;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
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

public class EnderSlayer extends Enchantment {



    public EnderSlayer(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots) {
        super(rarityIn, typeIn, slots);
    }

    @Override
    public int func_77325_b() {
        return 5;
    }

    @Override
    public int func_77319_d() {
        return 1;
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Grows by 10 per level, so level 1 gives 1 and level 5 gives 41; func_223551_b adds 15,
        // giving 16 and 56.
        return 1 + (enchantmentLevel - 1) * 10;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 15;
    }

    @Override
    public boolean func_77326_a(Enchantment ench)
    {
        // Rejects every DamageEnchantment, whatever its subtype.
        return !(ench instanceof DamageEnchantment);
    }
    @Mod.EventBusSubscriber(modid = "skyblockenchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class enderSlayerLogic {
        @SubscribeEvent
        public static void playerAttack(final LivingHurtEvent event) {
            if (Config.Common.ender_slayer.get()) {
                final Entity source = event.getSource().func_76346_g();
                final LivingEntity entity = event.getEntityLiving();
                final World world = entity.func_130014_f_();
                final MinecraftServer server = world.func_73046_m();
                final ServerWorld serverworld = server.func_71218_a(world.func_234923_W_());
                // Only react when the attacker is one of the players of the entity's own world
                if (serverworld.func_217369_A().contains(source)) {
                    // The cast relies on the contains check above, since only a member of that
                    // player list reaches here.
                    final PlayerEntity player = (PlayerEntity)source;
                    final ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
                    final int lvl = EnchantmentHelper.func_77506_a(EnchantmentInit.ENDER_SLAYER.get(), stack);
                    // Runs for every such hit, before and regardless of the level and entity-type
                    // checks, so even an unenchanted weapon triggers this 1.0f call with
                    // DamageSource.field_76377_j.
                    entity.func_70097_a(DamageSource.field_76377_j, 1.0f);
                    if (entity.func_200600_R().equals(EntityType.field_200803_q)) {
                        if (lvl == 1) {
                            // Each level adds a multiple of the incoming amount: 0.5, 1.0, 1.75,
                            // 2.5 and 3.5 for levels 1 to 5. A 4.0 hit at level 3 becomes 4 + 7 =
                            // 11, and levels 0 or above 5 leave the amount unchanged.
                            event.setAmount(event.getAmount() + event.getAmount() * 0.5f);
                        }
                        if (lvl == 2) {
                            event.setAmount(event.getAmount() + event.getAmount() * 1.0f);
                        }
                        if (lvl == 3) {
                            event.setAmount(event.getAmount() + event.getAmount() * 1.75f);
                        }

                        if (lvl == 4) {
                            event.setAmount(event.getAmount() + event.getAmount() * 2.5f);
                        }
                        if (lvl == 5) {
                            event.setAmount(event.getAmount() + event.getAmount() * 3.5f);
                        }
                    }
                }
            }
        }
    }
}
