/*
 * Launches a firework rocket at a living entity when a player hurts it while holding an item with
 * this enchantment at level 1, but only if Config.Common.fireworks is on. Fireworks itself only
 * returns fixed numbers. The nested subscriber handles each hurt event: it picks four colours at
 * random from a fixed table, writes them into a new item stack's tag data, and builds a rocket
 * entity one block above the target.
 */
package com.ixmetia.skyblockenchantments.enchantments;

import com.google.common.collect.Lists;
import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.FireworkRocketEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Fireworks extends Enchantment {

    public Fireworks(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots) {
        super(rarityIn, typeIn, slots);
    }

    /**
     * Each of these overrides returns a constant and ignores any level passed in.
     */
    public int func_77325_b()
    {
        return 1;
    }

    public int func_77319_d() {
        return 1;
    }

    @Override
    public int func_77321_a(int enchantmentLevel)
    {
        return 10;
    }

    public int func_223551_b(int enchantmentLevel)
    {
        return 50;
    }


    @Mod.EventBusSubscriber(modid = "skyblockenchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class fireworksLogic {

        @SubscribeEvent
        public static void entityDamaged(LivingHurtEvent event) {

            if (Config.Common.fireworks.get()) {
                Entity source = event.getSource().func_76346_g();
                // The hurt entity is cast to LivingEntity before the source is checked.
                LivingEntity target = (LivingEntity) event.getEntity();
                // Only a player source goes further; any other source, including null, reaches the
                // early return.
                if (source instanceof PlayerEntity) {
                    PlayerEntity player = (PlayerEntity) source;
                    World world = player.field_70170_p;
                    ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
                    int lvl = EnchantmentHelper.func_77506_a(EnchantmentInit.FIREWORKS.get(), stack);

                    // Eleven fixed values; the four picks below are independent, so the same value
                    // can appear more than once.
                    int[] color = new int[11];
                    color[0] = 11743532;
                    color[1] = 15435844;
                    color[2] = 14602026;
                    color[3] = 4312372;
                    color[4] = 3887386;
                    color[5] = 6719955;
                    color[6] = 2651799;
                    color[7] = 2437522;
                    color[8] = 8073150;
                    color[9] = 12801229;
                    color[10] = 14188952;

                    // Each pick uses a fresh Random, and nextInt(11) gives 0 to 10, so an index of
                    // 3 selects color[3] = 4312372.
                    int index1 = new Random().nextInt(color.length);
                    int color1 = color[index1];
                    int index2 = new Random().nextInt(color.length);
                    int color2 = color[index2];
                    int index3 = new Random().nextInt(color.length);
                    int color3 = color[index3];
                    int index4 = new Random().nextInt(color.length);
                    int color4 = color[index4];

                    Item star = Items.field_196152_dE;
                    ItemStack poof = new ItemStack(star);
                    // The nesting built below is: nbt holds "Fireworks", which holds an
                    // "Explosions" list with one compound whose "Colors" entry is the four picked
                    // values.
                    CompoundNBT nbt = new CompoundNBT();
                    CompoundNBT colors = new CompoundNBT();
                    CompoundNBT explosion = new CompoundNBT();
                    ListNBT list = new ListNBT();
                    List<Integer> clist = Lists.newArrayList();
                    clist.add(color1);
                    clist.add(color2);
                    clist.add(color3);
                    clist.add(color4);
                    colors.func_197646_b("Colors", clist);
                    list.add(colors);
                    explosion.func_218657_a("Explosions", list);
                    nbt.func_218657_a("Fireworks", explosion);
                    poof.func_77982_d(nbt);

                    // Placed at the target's three position values with 1 added to the middle one,
                    // in the player's world.
                    FireworkRocketEntity fireworkrocketentity = new FireworkRocketEntity(world, target.func_226277_ct_(), target.func_226278_cu_() + 1, target.func_226281_cx_(), poof);

                    // The rocket is built whatever the level, but it is passed to the target's
                    // world only when the main-hand level is exactly 1; level 0 and any other
                    // value leave it unused.
                    if (lvl == 1) {
                        target.field_70170_p.func_217376_c(fireworkrocketentity);
                    }
                } else {
                    return;
                }

            }
        }
    }
}
