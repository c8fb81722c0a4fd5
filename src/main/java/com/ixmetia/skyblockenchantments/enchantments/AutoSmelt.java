/*
 * Defines an enchantment and a Forge event handler that, while the smelting_touch config flag is
 * on, swaps a broken block's first drop for the result of its furnace recipe. The nested static
 * class is registered on the Forge bus by its annotation. Its handler reads the main-hand tool's
 * AUTO_SMELT and TELEKINESIS levels and acts only at AUTO_SMELT level 1. Depending on the
 * TELEKINESIS level, the smelted item or the raw drops are spawned in the world or sent to the
 * player. The block is then replaced directly.
 */
package com.ixmetia.skyblockenchantments.enchantments;

import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import java.util.List;
import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class AutoSmelt extends Enchantment {

    /**
     * Drops are computed against the server world the player is in, for the player's tool.
     */
    public AutoSmelt(Enchantment.Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots) {
        super(rarityIn, typeIn, slots);

    }

    @Override
    public int func_77325_b() {
        // Returns 1, the same value as func_77319_d; the break handler below acts only when the
        // tool's level is exactly 1.
        return 1;
    }

    @Override
    public int func_77319_d() {
        return 1;
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Constant whatever enchantmentLevel is passed: 25 here and 50 from func_223551_b.
        return 25;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 50;
    }

    @Override
    protected boolean func_77326_a(Enchantment ench) {
        // Returns false only for Enchantments.field_185306_r, so every other enchantment is
        // accepted.
        return !ench.equals(Enchantments.field_185306_r);
    }

    @Mod.EventBusSubscriber(modid = "skyblockenchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class autoSmeltLogic {
        @SubscribeEvent
        public static void playerMine(BlockEvent.BreakEvent event) {
            // Checked on each break event; with the flag off, the break proceeds untouched.
            if (Config.Common.smelting_touch.get()) {
                final PlayerEntity player = event.getPlayer();
                final BlockState state = event.getState();
                final BlockPos pos = event.getPos();
                final World world = player.field_70170_p;
                final MinecraftServer server = world.func_73046_m();
                ServerWorld serverworld = server.func_71218_a(world.func_234923_W_());
                final ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
                // Drops are rolled from the state and the tool with a null block entity. The list
                // feeds only the first-item recipe lookup and, when there is no recipe, the
                // TELEKINESIS delivery below.
                final List<ItemStack> drops = Block.func_220077_a(state, serverworld, pos, null, player, stack);
                // Both levels are read from the main-hand stack, where 0 means the enchantment is
                // absent.
                final int lvl = EnchantmentHelper.func_77506_a(EnchantmentInit.AUTO_SMELT.get(), stack);
                int tlvl = EnchantmentHelper.func_77506_a(EnchantmentInit.TELEKINESIS.get(), stack);
                // Only exactly level 1 counts; any other AUTO_SMELT level, including 0, leaves the
                // break alone.
                if (lvl == 1) {
                    if (drops.size() > 0) {
                        // Look up a furnace recipe for the first drop only
                        final Inventory inventory = new Inventory(drops.get(0));
                        final Optional<FurnaceRecipe> smelting = world.func_199532_z().func_215371_a(IRecipeType.field_222150_b, inventory, world);
                        if (smelting.isPresent()) {
                            if (tlvl == 0) {
                                // The smelted stack is built from the recipe result's item alone,
                                // so it holds one item even when the first drop was several or the
                                // result count is larger.
                                final ItemStack drop = new ItemStack(smelting.get().func_77571_b().func_77973_b());
                                // Spawned at the block position's integer coordinates, its lower
                                // corner. The block is then set to the default state of
                                // Blocks.field_150350_a directly, and the break event itself is
                                // not cancelled.
                                final ItemEntity blockdrop = new ItemEntity(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), drop);
                                world.func_217376_c(blockdrop);
                                world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
                            }
                            // A TELEKINESIS level above 1 matches neither branch, so with a recipe
                            // present nothing is smelted or moved.
                            if (tlvl == 1) {
                                final ItemStack drop = new ItemStack(smelting.get().func_77571_b().func_77973_b());
                                // If func_191521_c returns false, the smelted item falls back to a
                                // world drop at the same corner.
                                if (!player.func_191521_c(drop)) world.func_217376_c(new ItemEntity(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), drop));
                                world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
                            }
                        }
                        // Without a recipe, level 1 of TELEKINESIS sends every drop to the player,
                        // not just the first, and what finds no room to the block's corner; with
                        // tlvl 0 the break proceeds normally.
                        if (!smelting.isPresent() && tlvl == 1) {
                            drops.forEach(itemStack -> {
                                if (!player.func_191521_c(itemStack.getStack())) world.func_217376_c(new ItemEntity(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), itemStack));
                            });
                            world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
                        }
                    }
                }
            }
        }
    }
}
