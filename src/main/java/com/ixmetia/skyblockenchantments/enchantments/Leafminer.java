/*
 * Adds a single-level enchantment whose effect is run by a nested Forge event handler. When a
 * player breaks a block, the handler reads three levels from the main-hand stack: this
 * enchantment, Enchantments.field_185307_s and the mod's telekinesis enchantment. It then scans
 * the blocks around the broken one. Each scanned block that has the BlockTags.field_206952_E tag
 * and the broken block's type is cleared, shown with particles and charged to the tool's damage,
 * and yields a one-item drop that is either spawned in the world or put in the inventory.
 * spawnParticles keeps a static hue counter shared by all calls, so the particle colour shifts
 * from one cleared block to the next.
 */
package com.ixmetia.skyblockenchantments.enchantments;

import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import java.awt.Color;
import java.util.List;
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
import net.minecraft.item.ItemStack;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Single-level enchantment. Its effect is applied by the static handler in leafminerLogic, not by
 * this class.
 */
public class Leafminer extends Enchantment {

    /**
     * Passes rarity, type and slots straight to Enchantment; the class holds no state of its own.
     */
    public Leafminer(Rarity rarityIn, EnchantmentType typeIn,
                      EquipmentSlotType[] slots) {
        super(rarityIn, typeIn, slots);
    }
    /**
     * Returns 1, the only level the handler acts on, since it tests lvl == 1.
     */
    @Override
    public int func_77325_b() { return 1;
    }
    @Override
    public int func_77319_d() { return 1; }
    /**
     * Fixed values that ignore enchantmentLevel: 20 here and 50 below, whatever level is asked
     * for.
     */
    @Override
    public int func_77321_a(int enchantmentLevel) { return 20; }
    @Override
    public int func_223551_b(int enchantmentLevel) { return 50; }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "skyblockenchantments")
    public static class leafminerLogic {
        /**
         * Step on the colour wheel, 0..255. It is static, so every break by every player advances
         * the same counter; it starts at 0, so the first call uses 1.
         */
        private static int hue;

        /**
         * Runs on every block break while leaf_shatter is on; the event itself is neither
         * cancelled nor changed, so the broken block still breaks as usual.
         */
        @SubscribeEvent
        public static void playerMine(BlockEvent.BreakEvent event) {
            if (Config.Common.leaf_shatter.get()) {
                PlayerEntity player = event.getPlayer();
                BlockState state = event.getState();
                BlockPos pos = event.getPos();
                World world = player.field_70170_p;
                MinecraftServer server = world.func_73046_m();
                // Drops and particles go through the server world the player is in, while blocks
                // are read and set through the player's own world.
                ServerWorld serverworld = server.func_71218_a(world.func_234923_W_());
                // Levels are read once, before the scan, and the same stack is then charged damage
                // for every block that is cleared.
                ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
                int lvl = EnchantmentHelper.func_77506_a(EnchantmentInit.LEAFMINER.get(), stack);
                int ulvl = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack);
                int tlvl = EnchantmentHelper.func_77506_a(EnchantmentInit.TELEKINESIS.get(), stack);
                // Break matching leaves in an 11x11x11 cube around the broken block, shifted up by one
                for (int offsetX = -5; offsetX <= 5; offsetX++) {
                    for (int offsetZ = -5; offsetZ <= 5; offsetZ++) {
                        for (int offsetY = -5; offsetY <= 5; offsetY++) {
                            // Y rows run from pos Y - 4 to pos Y + 6, so the broken block's own
                            // position is reached at offsetY = -1; 11 values per axis give 1331
                            // positions per break.
                            BlockPos Offset = new BlockPos((pos.func_177958_n() + offsetX), pos.func_177956_o() + (offsetY + 1), (pos.func_177952_p() + offsetZ));
                            BlockState OffsetState = world.func_180495_p(Offset);
                            // Drops are worked out for the scanned state but at the broken block's
                            // position, with no entity. Only the size of the list is used: it sets
                            // the damage points below, and its items are never spawned or given.
                            List<ItemStack> drops = Block.func_220070_a(OffsetState, serverworld, pos, null);
                            // Always one item of the broken block's type. The check below needs a
                            // scanned block of the same type, so it matches what is cleared.
                            ItemStack drop = new ItemStack(state.func_177230_c());

                            // A tool without this enchantment still scans every position but
                            // changes nothing. With the type test below, breaking a non-leaf block
                            // clears nothing, and other leaf types stay in place.
                            if (lvl == 1 && OffsetState.func_177230_c().func_203417_a(BlockTags.field_206952_E)) {
                                if (OffsetState.func_177230_c() == state.func_177230_c()) {

                                    // Each roll is in 0..3 and passes when ulvl is at least the
                                    // roll: ulvl 0 passes only on a 0 (1 in 4), ulvl 1 on 0 or 1
                                    // (2 in 4), and ulvl 3 or more always passes.
                                    int rng1 = new Random().nextInt(4);
                                    int rng2 = new Random().nextInt(4);

                                    // These subtracted points offset part of the one point per
                                    // drop entry added below. Example: 4 entries with both rolls
                                    // passing give a net change of 4 - 2 = +2.
                                    if (drops.size() >= 2){
                                        if (ulvl >= rng1) {
                                            stack.func_196085_b(stack.func_77952_i() - 1);
                                            if (drops.size() >= 4){
                                            if (ulvl >= rng2){
                                                stack.func_196085_b(stack.func_77952_i() - 1);
                                            }
                                        }
                                        }
                                    }

                                    // tlvl 0 spawns the drop in the world and tlvl 1 tries the
                                    // inventory first. At tlvl 2 or more neither branch runs and
                                    // the block stays, but the points subtracted above still
                                    // apply.
                                    if (tlvl == 0) {
                                        spawnParticles(serverworld, Offset, OffsetState);
                                        world.func_175656_a(Offset, Blocks.field_150350_a.func_176223_P());
                                        // Adds one damage point per entry and ignores the entry
                                        // itself; for example, 3 entries raise the damage by 3.
                                        drops.forEach((itemStack -> stack.func_196085_b(stack.func_77952_i() + 1)));
                                        // The integer block coordinates place the item at the
                                        // block's lower north-west corner, not at its centre.
                                        ItemEntity blockdrop = new ItemEntity(world, Offset.func_177958_n(), Offset.func_177956_o(), Offset.func_177952_p(), drop);
                                        world.func_217376_c(blockdrop);
                                    }
                                    if (tlvl == 1) {
                                        spawnParticles(serverworld, Offset, OffsetState);
                                        world.func_175656_a(Offset, Blocks.field_150350_a.func_176223_P());
                                        drops.forEach((itemStack -> stack.func_196085_b(stack.func_77952_i() + 1)));
                                        // Gives the same single-item drop once, however many entries
                                        // drops has; without room it lies at the block's corner.
                                        if (!player.func_191521_c(drop)) world.func_217376_c(new ItemEntity(world, Offset.func_177958_n(), Offset.func_177956_o(), Offset.func_177952_p(), drop));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         * Advances the shared hue by one, wrapping 255 to 0, and builds a fully saturated,
         * full-brightness colour. Example: hue 85 gives 85/255 = 1/3, which is pure green. Color
         * channels run 0..255 and are divided by 255F to give the 0..1 floats RedstoneParticleData
         * takes. The colour is built once, so all eleven particles share it.
         */
        private static void spawnParticles (ServerWorld serverworld, BlockPos Offset, BlockState OffsetState){
            if (hue >= 255) hue = 0;
            else hue++;
            Color color = Color.getHSBColor(hue / 255F, 1F, 1F);
            // Eleven identical spawns, each of one particle with zero offsets. X and Z are random
            // within the block, and Y is random up to the height of the state's shape on the Y
            // axis. Each call draws fresh Random values, so the particles land at different
            // points.
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1.0F), Offset.func_177958_n() + (new Random().nextFloat()), Offset.func_177956_o() + ((new Random().nextFloat())) * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)), Offset.func_177952_p() + (new Random().nextFloat()), 1, 0, 0, 0, 100);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1.0F), Offset.func_177958_n() + (new Random().nextFloat()), Offset.func_177956_o() + ((new Random().nextFloat())) * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)), Offset.func_177952_p() + (new Random().nextFloat()), 1, 0, 0, 0, 100);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1.0F), Offset.func_177958_n() + (new Random().nextFloat()), Offset.func_177956_o() + ((new Random().nextFloat())) * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)), Offset.func_177952_p() + (new Random().nextFloat()), 1, 0, 0, 0, 100);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1.0F), Offset.func_177958_n() + (new Random().nextFloat()), Offset.func_177956_o() + ((new Random().nextFloat())) * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)), Offset.func_177952_p() + (new Random().nextFloat()), 1, 0, 0, 0, 100);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1.0F), Offset.func_177958_n() + (new Random().nextFloat()), Offset.func_177956_o() + ((new Random().nextFloat())) * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)), Offset.func_177952_p() + (new Random().nextFloat()), 1, 0, 0, 0, 100);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1.0F), Offset.func_177958_n() + (new Random().nextFloat()), Offset.func_177956_o() + ((new Random().nextFloat())) * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)), Offset.func_177952_p() + (new Random().nextFloat()), 1, 0, 0, 0, 100);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1.0F), Offset.func_177958_n() + (new Random().nextFloat()), Offset.func_177956_o() + ((new Random().nextFloat())) * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)), Offset.func_177952_p() + (new Random().nextFloat()), 1, 0, 0, 0, 100);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1.0F), Offset.func_177958_n() + (new Random().nextFloat()), Offset.func_177956_o() + ((new Random().nextFloat())) * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)), Offset.func_177952_p() + (new Random().nextFloat()), 1, 0, 0, 0, 100);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1.0F), Offset.func_177958_n() + (new Random().nextFloat()), Offset.func_177956_o() + ((new Random().nextFloat())) * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)), Offset.func_177952_p() + (new Random().nextFloat()), 1, 0, 0, 0, 100);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1.0F), Offset.func_177958_n() + (new Random().nextFloat()), Offset.func_177956_o() + ((new Random().nextFloat())) * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)), Offset.func_177952_p() + (new Random().nextFloat()), 1, 0, 0, 0, 100);
            serverworld.func_195598_a(new RedstoneParticleData(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1.0F), Offset.func_177958_n() + (new Random().nextFloat()), Offset.func_177956_o() + ((new Random().nextFloat())) * (OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y)), Offset.func_177952_p() + (new Random().nextFloat()), 1, 0, 0, 0, 100);
        }
    }
}
