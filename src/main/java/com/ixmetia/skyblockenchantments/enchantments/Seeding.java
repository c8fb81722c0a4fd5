/*
 * Defines an enchantment and, in the nested seedingLogic class, a Forge break handler that
 * replants crops. The handler acts when the replenish option is on and the player breaks a
 * CropsBlock in the BlockTags.field_226152_ab_ tag with this enchantment at level 1 on the
 * main-hand stack. It computes the block's drops itself and finds the replanting state through the
 * BlockItem the crop returns from func_185473_a. It then queues a server task that sets that state
 * at the same position. Which of two branches runs depends on a property of the broken state; one
 * branch also messages the player and inserts the computed drops into the inventory.
 */
package com.ixmetia.skyblockenchantments.enchantments;

import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Hand;
import net.minecraft.util.concurrent.TickDelayedTask;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Seeding extends Enchantment {
    public Seeding(Rarity rarityIn,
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
     * Ignores enchantmentLevel; 10 for every level.
     */
    @Override
    public int func_77321_a (int enchantmentLevel)
    {
        return 10;
    }

    /**
     * Ignores its level argument; 50 at every level.
     */
    public int func_223551_b(int enchantmentLevel)
    {
        return 50;
    }

    @Mod.EventBusSubscriber(modid = "skyblockenchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class seedingLogic {

        @SubscribeEvent
        public static void playerMine(BlockEvent.BreakEvent event) {
            // Gated by the replenish option; with it off nothing here runs and the break goes
            // ahead as usual.
            if (Config.Common.replenish.get()) {
                PlayerEntity player = event.getPlayer();
                BlockState state = event.getState();
                BlockPos pos = event.getPos();
                World world = player.field_70170_p;
                MinecraftServer server = world.func_73046_m();
                ServerWorld serverworld = server.func_71218_a(world.func_234923_W_());
                // Drops are computed with a null last argument, against the server world the
                // player is in.
                List<ItemStack> drops = Block.func_220070_a(state, serverworld, pos, null);
                ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
                int lvl = EnchantmentHelper.func_77506_a(EnchantmentInit.SEEDING.get(), stack);
                // The CropsBlock casts below depend on the instanceof check. A tagged block of
                // another class, such as a stem, is left to the normal break.
                if (lvl == 1 && state.func_177230_c().func_203417_a(BlockTags.field_226152_ab_) && state.func_177230_c() instanceof CropsBlock) {
                    CropsBlock plant = (CropsBlock) state.func_177230_c();
                    ItemStack plantdrop = plant.func_185473_a(world, pos, state);
                    // The cast holds only if the crop's returned item is a BlockItem. Its block's
                    // default state, not the broken state, is what gets replanted, so the new crop
                    // starts from that default.
                    BlockItem blockItem = (BlockItem) plantdrop.func_77973_b();
                    BlockState seeds = blockItem.func_179223_d().func_176223_P();
                    // Both branches test the same property of the same state, one with == and one
                    // with !=, so exactly one runs per break.
                    if (state.func_177229_b(plant.func_185524_e()) == plant.func_185526_g()) {
                        // Replant the crop on the next server tick
                        server.func_212871_a_(new TickDelayedTask(0, () -> world.func_180501_a(pos, seeds, 3)));
                        // Runs once per inventory slot. drops.get(1) is only read when the list
                        // holds at least two stacks, and the comparison is by reference.
                        for(int inv = 0; inv<player.field_71071_by.func_70302_i_(); inv++){
                            ItemStack seedItem = player.field_71071_by.func_70301_a(inv);
                            if(drops.size() > 1 && seedItem==drops.get(1)) {
                                drops.get(1).func_190918_g(1);
                            }
                            if(state.func_177230_c()== Blocks.field_150459_bM) {
                                drops.get(0).func_190918_g(1);
                            }
                            if(state.func_177230_c()== Blocks.field_150469_bN) {
                                drops.get(0).func_190918_g(1);
                            }
                        }

                    }
                    // Sends the message and queues the same replant. It then inserts every
                    // computed drop into the inventory and only afterwards runs the same per-slot
                    // shrink loop on those stacks.
                    if (state.func_177229_b(plant.func_185524_e()) != plant.func_185526_g()) {
                        UUID id = player.func_110124_au();
                        player.func_145747_a(new StringTextComponent("The plant was not fully grown."), id);
                        server.func_212871_a_(new TickDelayedTask(0, () -> world.func_180501_a(pos, seeds, 3)));
                        // Each stack from the list computed at the top is offered to the player's
                        // inventory.
                        drops.forEach(itemStack -> player.func_191521_c(itemStack));
                        for(int inv = 0; inv<player.field_71071_by.func_70302_i_(); inv++){
                            ItemStack seedItem = player.field_71071_by.func_70301_a(inv);
                            if(drops.size() > 1 && seedItem==drops.get(1)) {
                                drops.get(1).func_190918_g(1);
                            }
                            if(state.func_177230_c()== Blocks.field_150459_bM) {
                                drops.get(0).func_190918_g(1);
                            }
                            if(state.func_177230_c()== Blocks.field_150469_bN) {
                                drops.get(0).func_190918_g(1);
                            }
                        }
                    }
                }
            }
        }
    }
}
