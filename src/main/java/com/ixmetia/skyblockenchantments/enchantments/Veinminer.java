/*
 * Hooks block breaking so that a tool carrying the VEINMINER enchantment also clears ore blocks of
 * the same type in a 9×9×9 cube around the broken block. This only happens while the ore_shatter
 * config flag is on. For each matching neighbour, the enchantment levels read from the main-hand
 * item pick one route: items drop in the world or go into the player's inventory, or the first
 * drop is swapped for its smelting result. Along each route the tool's damage value rises,
 * experience is granted and coloured particles are sent. The static hue field is shared by every
 * call, so particle colour shifts by one step for each block removed, across all players.
 */
package com.ixmetia.skyblockenchantments.enchantments;

import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import java.awt.Color;
import java.util.List;
import java.util.Optional;
import java.util.Random;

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
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Veinminer extends Enchantment
{

    /**
     * Passes rarity, item type and slots straight to the base enchantment, so those choices live
     * with whoever registers this enchantment.
     */
    public Veinminer(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots)
    {
        super(rarityIn, typeIn, slots);
    }

    /**
     * Returns 1 as the lowest level. Together with the highest level of 1 below, the enchantment
     * has a single level, so the handler's lvl check only tells present (1) from absent (0).
     */
    public int func_77319_d()
    {
        return 1;
    }

    public int func_77325_b()
    {
        return 1;
    }

    /**
     * Enchantability floor: a fixed 27 whatever level is asked for. With the ceiling of 50 below,
     * it forms one window shared by every level.
     */
    @Override
    public int func_77321_a(int enchantmentLevel)
    {
        return 27;
    }

    /**
     * Enchantability ceiling: a fixed 50, also ignoring the level.
     */
    public int func_223551_b(int enchantmentLevel)
    {
        return 50;
    }

    @Mod.EventBusSubscriber(modid = "skyblockenchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class veinminerLogic
    {
        /**
         * Shared by every call and every player. It climbs 0..255 and wraps from 255 back to 0, so
         * its value depends on how many blocks were processed before.
         */
        private static int hue;

        /**
         * Runs on every block break. It only adds extra removals on top of the normal break and
         * never cancels or changes the original event.
         */
        @SubscribeEvent
        public static void playerMine(BlockEvent.BreakEvent event)
        {
            // The whole feature is off unless the common config flag is set. Nothing below runs,
            // not even the enchantment lookup.
            if (Config.Common.ore_shatter.get())
            {
                PlayerEntity player = event.getPlayer();
                BlockState state = event.getState();
                BlockPos pos = event.getPos();
                World world = player.field_70170_p;
                MinecraftServer server = world.func_73046_m();
                // Drop calculation and particle spawning need a ServerWorld, so the player's world
                // is mapped to the server's world for the same dimension.
                ServerWorld serverworld = server.func_71218_a(world.func_234923_W_());
                ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
                // Read once here but only tested inside the innermost loop, so all 729 positions
                // are still visited when the tool lacks the enchantment.
                int lvl = EnchantmentHelper.func_77506_a(EnchantmentInit.VEINMINER.get(), stack);
                // Offsets -4..4 on each axis give 9×9×9 = 729 positions, including the broken
                // block itself at offset 0,0,0.
                for (int offsetX = -4; offsetX <= 4; offsetX++)
                {
                    for (int offsetZ = -4; offsetZ <= 4; offsetZ++)
                    {
                        for (int offsetY = -4; offsetY <= 4; offsetY++)
                        {
                            BlockPos Offset = new BlockPos(pos.func_177958_n() + offsetX, pos.func_177956_o() + offsetY, pos.func_177952_p() + offsetZ);
                            BlockState OffsetState = world.func_180495_p(Offset);

                            // Drops are built from the neighbour's state but with the originally
                            // broken position, no tile entity, and the held tool, so fortune and
                            // silk touch on the tool take part.
                            List<ItemStack> drops = Block.func_220077_a(OffsetState, serverworld, pos, null, player, stack);

                            // These four levels do not change within the loop, yet they are read
                            // again for each of the 729 positions.
                            int aslvl = EnchantmentHelper.func_77506_a(EnchantmentInit.AUTO_SMELT.get(), stack);
                            int tlvl = EnchantmentHelper.func_77506_a(EnchantmentInit.TELEKINESIS.get(), stack);
                            int ulvl = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack);
                            int flvl = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack);
                            // Experience uses the originally broken state and position, with
                            // fortune as the bonus level. Each removed neighbour therefore grants
                            // the same amount as the broken block.
                            int exp = state.getExpDrop(world, pos, flvl, 0);
                            if (lvl != 0)
                            {
                                // A neighbour qualifies only if it carries the Forge ores tag and
                                // is the very same block as the broken one. For example, breaking
                                // iron ore clears nearby iron ore but leaves coal ore touching it.
                                if (OffsetState.func_177230_c().func_203417_a(Tags.Blocks.ORES) && OffsetState.func_177230_c() == state.func_177230_c())
                                {
                                    // Each roll is 0..3. A damage refund happens when unbreaking
                                    // is at least the roll, so unbreaking 3 always passes and
                                    // unbreaking 0 passes only on a roll of 0 (one chance in
                                    // four).
                                    int rng1 = new Random().nextInt(4);
                                    int rng2 = new Random().nextInt(4);
                                    if (drops.size() >= 2 && ulvl >= rng1)
                                    {
                                        stack.func_196085_b(stack.func_77952_i() - 1);

                                        if (drops.size() >= 4 && ulvl >= rng2)
                                        {
                                            stack.func_196085_b(stack.func_77952_i() - 1);
                                        }
                                    }
                                    // Only levels exactly 0 or 1 of auto smelt and telekinesis are
                                    // handled. Any other level leaves the neighbour in place.
                                    if (aslvl == 0)
                                    {
                                        if (tlvl == 0)
                                        {
                                            // The block becomes air before its drops are spawned.
                                            // The items appear at the block's integer corner
                                            // coordinates, not at its centre.
                                            world.func_175656_a(Offset, Blocks.field_150350_a.func_176223_P());
                                            drops.forEach((itemStack) -> world.func_217376_c(new ItemEntity(world, Offset.func_177958_n(), Offset.func_177956_o(), Offset.func_177952_p(), itemStack)));
                                            // Each drop stack adds one point to the tool's damage
                                            // value, so three drops cost three points.
                                            drops.forEach((itemStack) -> stack.func_196085_b(stack.func_77952_i() + 1));

                                            spawnParticles(serverworld, Offset, OffsetState);

                                            player.func_195068_e(exp);
                                        }
                                        if (tlvl == 1)
                                        {
                                            world.func_175656_a(Offset, Blocks.field_150350_a.func_176223_P());
                                            // Telekinesis tries to put each drop into the player's
                                            // inventory. Only a stack the insert call rejects is
                                            // spawned in the world at the block's corner.
                                            drops.forEach((itemStack) -> {if (!player.func_191521_c(itemStack.getStack())) world.func_217376_c(new ItemEntity(world, Offset.func_177958_n(), Offset.func_177956_o(), Offset.func_177952_p(), itemStack));});
                                            drops.forEach((itemStack) -> stack.func_196085_b(stack.func_77952_i() + 1));

                                            spawnParticles(serverworld, Offset, OffsetState);

                                            player.func_195068_e(exp);
                                        }
                                    }
                                    if (aslvl == 1)
                                    {
                                        Inventory inventory = new Inventory(drops.get(0));
                                        // Searches the smelting recipe type for a recipe that
                                        // accepts the one-slot inventory holding the first drop.
                                        Optional<FurnaceRecipe> smelting = world.func_199532_z().func_215371_a(IRecipeType.field_222150_b, inventory, world);
                                        if (smelting.isPresent())
                                        {
                                            if (tlvl == 0)
                                            {
                                                // The result is a fresh single item of the recipe
                                                // output's item type. That means a count of 1,
                                                // whatever the recipe's output count or the drop's
                                                // count.
                                                ItemStack drop = new ItemStack(smelting.get().func_77571_b().func_77973_b());
                                                ItemEntity blockdrop = new ItemEntity(world, Offset.func_177958_n(), Offset.func_177956_o(), Offset.func_177952_p(), drop);

                                                world.func_217376_c(blockdrop);

                                                // Unlike the other routes, the smelted routes send
                                                // particles before clearing the block and grant no
                                                // experience.
                                                spawnParticles(serverworld, Offset, OffsetState);
                                                drops.forEach((itemStack) -> stack.func_196085_b(stack.func_77952_i() + 1));
                                                world.func_175656_a(Offset, Blocks.field_150350_a.func_176223_P());
                                            }
                                            if (tlvl == 1)
                                            {
                                                ItemStack drop = new ItemStack(smelting.get().func_77571_b().func_77973_b());
                                                // Like the non-smelted telekinesis route, the
                                                // smelted item goes to the inventory first and is
                                                // spawned only if the insert call rejects it.
                                                if (!player.func_191521_c(drop)) world.func_217376_c(new ItemEntity(world, Offset.func_177958_n(), Offset.func_177956_o(), Offset.func_177952_p(), drop));

                                                spawnParticles(serverworld, Offset, OffsetState);
                                                drops.forEach((itemStack) -> stack.func_196085_b(stack.func_77952_i() + 1));
                                                world.func_175656_a(Offset, Blocks.field_150350_a.func_176223_P());
                                            }
                                        }
                                        // When no furnace recipe matches, behaviour is the same as
                                        // the route without auto smelt, including the experience
                                        // reward.
                                        if (!smelting.isPresent())
                                        {
                                            if (tlvl == 0)
                                            {
                                                world.func_175656_a(Offset, Blocks.field_150350_a.func_176223_P());
                                                drops.forEach((itemStack) -> world.func_217376_c(new ItemEntity(world, Offset.func_177958_n(), Offset.func_177956_o(), Offset.func_177952_p(), itemStack)));
                                                drops.forEach((itemStack) -> stack.func_196085_b(stack.func_77952_i() + 1));

                                                spawnParticles(serverworld, Offset, OffsetState);

                                                player.func_195068_e(exp);
                                            }
                                            if (tlvl == 1)
                                            {
                                                world.func_175656_a(Offset, Blocks.field_150350_a.func_176223_P());
                                                drops.forEach((itemStack) -> {if (!player.func_191521_c(itemStack.getStack())) world.func_217376_c(new ItemEntity(world, Offset.func_177958_n(), Offset.func_177956_o(), Offset.func_177952_p(), itemStack));});
                                                drops.forEach((itemStack) -> stack.func_196085_b(stack.func_77952_i() + 1));

                                                spawnParticles(serverworld, Offset, OffsetState);

                                                player.func_195068_e(exp);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        /**
         * Moves the shared hue on by one step, then sends eleven identical redstone-dust particle
         * calls at random points inside the block. Hue 128 becomes 128/255 ≈ 0.50 at full
         * saturation and brightness, a cyan shade.
         */
        private static void spawnParticles(ServerWorld serverworld, BlockPos Offset, BlockState OffsetState)
        {
            if (hue >= 255)
            {
                hue = 0;
            } else
            {
                hue += 1;
            }

            // HSB expects a hue in 0..1, so the 0..255 counter is divided by 255. The RGB result
            // is then scaled back to 0..1 for the particle colour, with particle scale 1.
            Color color = Color.getHSBColor(hue / 255f, 1f, 1f);
            // Each call places one particle with zero spread and speed 100. X and Z are random
            // within the block's unit square, and Y is random up to the top of the block's
            // collision shape.
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)),
                    Offset.func_177952_p() + new Random().nextFloat(),
                    1, 0, 0, 0, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)),
                    Offset.func_177952_p() + new Random().nextFloat(),
                    1, 0, 0, 0, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)),
                    Offset.func_177952_p() + new Random().nextFloat(),
                    1, 0, 0, 0, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)),
                    Offset.func_177952_p() + new Random().nextFloat(),
                    1, 0, 0, 0, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)),
                    Offset.func_177952_p() + new Random().nextFloat(),
                    1, 0, 0, 0, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)),
                    Offset.func_177952_p() + new Random().nextFloat(),
                    1, 0, 0, 0, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)),
                    Offset.func_177952_p() + new Random().nextFloat(),
                    1, 0, 0, 0, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)),
                    Offset.func_177952_p() + new Random().nextFloat(),
                    1, 0, 0, 0, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)),
                    Offset.func_177952_p() + new Random().nextFloat(),
                    1, 0, 0, 0, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)),
                    Offset.func_177952_p() + new Random().nextFloat(),
                    1, 0, 0, 0, 100.0D);
            // The last of eleven calls. Changing the particle count means adding or removing
            // calls, since there is no loop.
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)),
                    Offset.func_177952_p() + new Random().nextFloat(),
                    1, 0, 0, 0, 100.0D);
        }

    }
}
