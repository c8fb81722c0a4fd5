/*
 * Defines an enchantment and, in the nested rainbowLogic class, a Forge event handler that turns
 * shearing into random wool. The handler acts when the rainbow config option is on and the player
 * interacts with an entity of the EntityType.field_200737_ac type while the main-hand stack
 * carries this enchantment at level 1. It casts the target to SheepEntity, calls onSheared, and
 * uses only the size of the returned drop list to decide how many random wool items to insert into
 * the player's inventory. The enchantment class itself only returns fixed values from its
 * overridden methods.
 */
package com.ixmetia.skyblockenchantments.enchantments;

import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Rainbow extends Enchantment {
    public Rainbow(Rarity rarityIn,
              EnchantmentType typeIn,
              EquipmentSlotType[] slots)
    {
        super(rarityIn,typeIn,slots);
    }

    public int func_77325_b(){
        return 1;
    }

    public int func_77319_d(){
        return 1;
    }

    /**
     * Ignores enchantmentLevel and returns 20 for every level.
     */
    @Override
    public int func_77321_a (int enchantmentLevel)
    {
        return 20;
    }

    /**
     * Also ignores its level argument, giving 50 at every level.
     */
    public int func_223551_b(int enchantmentLevel)
    {
        return 50;
    }

    /**
     * Registered by annotation on the Forge bus, so the static handler runs without any instance
     * of this class being created.
     */
    @Mod.EventBusSubscriber(modid = "skyblockenchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class rainbowLogic {

        @SubscribeEvent
        public static void playerInteract(PlayerInteractEvent.EntityInteract event) {
            // With the option off the whole handler is skipped and nothing is changed.
            if(Config.Common.rainbow.get()){
                Entity sheeptest = event.getTarget();
                PlayerEntity player = event.getPlayer();
                World world = player.field_70170_p;
                ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
                // Levels are read from the main-hand stack only. flvl, the level of a vanilla
                // enchantment on the same stack, is passed on to onSheared.
                int lvl = EnchantmentHelper.func_77506_a(EnchantmentInit.RAINBOW.get(),stack);
                int flvl = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t,stack);
                // Exactly level 1 is required, and the type comparison guards the SheepEntity cast
                // below; any other entity type is left alone.
                if(lvl==1&&sheeptest.func_200600_R()==EntityType.field_200737_ac)
                {
                    SheepEntity sheep = (SheepEntity)sheeptest;
                    if (!sheep.func_70631_g_() && !sheep.func_70892_o()) {
                        // The tool passed is the event's own stack, not the main-hand stack the
                        // level was read from. The returned stacks are never given out; only the
                        // list's size is used below.
                        List<ItemStack> drops = sheep.onSheared(player, event.getItemStack(),world, sheeptest.func_233580_cy_(),flvl);
                        // Randomly coloured wool is given instead of the sheep's own drops
                        List<ItemStack> wool = new ArrayList<>();
                        // The 15 entries must stay in step with the bound of 15 in the rolls
                        // below. Adding an entry without raising the bound leaves it unreachable,
                        // and removing one can push an index out of range.
                        wool.add(new ItemStack(Items.field_221603_aE));
                        wool.add(new ItemStack(Items.field_221604_aF));
                        wool.add(new ItemStack(Items.field_221605_aG));
                        wool.add(new ItemStack(Items.field_221606_aH));
                        wool.add(new ItemStack(Items.field_221607_aI));
                        wool.add(new ItemStack(Items.field_221608_aJ));
                        wool.add(new ItemStack(Items.field_221609_aK));
                        wool.add(new ItemStack(Items.field_221610_aL));
                        wool.add(new ItemStack(Items.field_221611_aM));
                        wool.add(new ItemStack(Items.field_221612_aN));
                        wool.add(new ItemStack(Items.field_221613_aO));
                        wool.add(new ItemStack(Items.field_221615_aQ));
                        wool.add(new ItemStack(Items.field_221616_aR));
                        wool.add(new ItemStack(Items.field_221617_aS));
                        wool.add(new ItemStack(Items.field_221618_aT));
                        // nextInt(15) yields 0 to 14, so it is always a valid index into the
                        // 15-entry list above. Each roll is independent, so colours can repeat, and
                        // each roll takes its own stack of its colour.
                        int color0 = (new Random()).nextInt(15);
                        int color1 = (new Random()).nextInt(15);
                        int color2 = (new Random()).nextInt(15);
                        int color3 = (new Random()).nextInt(15);
                        // A fresh stack per roll keeps two equal rolls from sharing one object, so
                        // an emptied first insert cannot leave the second roll with nothing to
                        // give.
                        ItemStack rng0 = new ItemStack(wool.get(color0).func_77973_b());
                        ItemStack rng1 = new ItemStack(wool.get(color1).func_77973_b());
                        ItemStack rng2 = new ItemStack(wool.get(color2).func_77973_b());
                        ItemStack rng3 = new ItemStack(wool.get(color3).func_77973_b());
                        // The first insert of a stack empties it, so each one gives one item: one
                        // drop gives rng0, two also rng1, three rng2 and rng3, as many items as
                        // drops. Any other size gives only rng0.
                        drops.forEach(itemStack -> player.func_191521_c(rng0));
                        // The size checks are separate: with three drops rng1 is never given, and
                        // four or more drops run neither branch.
                        if (drops.size() == 2) {
                            drops.forEach(itemStack -> player.func_191521_c(rng1));
                        }
                        if (drops.size() == 3) {
                            drops.forEach(itemStack -> player.func_191521_c(rng2));
                            drops.forEach(itemStack -> player.func_191521_c(rng3));
                        }
                    }
                }
            }
        }
    }
}
