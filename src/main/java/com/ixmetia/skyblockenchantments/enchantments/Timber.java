/*
 * Defines an enchantment and a Forge event handler that, when a player breaks a block while
 * holding a main-hand stack at level 1 of it, removes blocks of the same kind in a box above the
 * broken one. The enchantment class only returns fixed values. All behaviour lives in the nested
 * subscriber, which Forge finds through its annotation and whose static handler runs on every
 * block break. For each matching position the handler adjusts the held stack's func_77952_i value,
 * calls spawnParticles and sets the block to air. It then either spawns the drops or hands them to
 * the player, depending on the level of EnchantmentInit.TELEKINESIS. spawnParticles shares one
 * static hue counter across all calls, so the particle colour steps along the hue wheel from one
 * removed block to the next.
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
 * Each override returns a constant and ignores its enchantmentLevel argument. The constructor
 * passes rarity, type and slots straight to Enchantment.
 */
public class Timber extends Enchantment {


    public Timber(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots) {
        super(rarityIn, typeIn, slots);
    }

    /**
     * Returns 1 for every call. playerMine acts only when the level read from the stack is exactly
     * 1, so any other level on a stack does nothing there.
     */
    @Override
    public int func_77325_b(){
        return 1;
    }

    @Override
    public int func_77319_d(){
        return 1;
    }

    /**
     * Returns 27 for any enchantmentLevel.
     */
    @Override
    public int func_77321_a(int enchantmentLevel){
        return 27;
    }

    public int func_223551_b(int enchantmentLevel) {
        return 50;
    }

    @Mod.EventBusSubscriber(modid = "skyblockenchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class timberLogic {

        /**
         * Shared by every call to spawnParticles and by every player. It only ever holds 0 to 255
         * and advances once per removed block.
         */
        private static int hue;

        @SubscribeEvent
        public static void playerMine(BlockEvent.BreakEvent event) {
            if (Config.Common.wood_shatter.get()) {
               PlayerEntity player = event.getPlayer();
                BlockState state = event.getState();
                BlockPos pos = event.getPos();
                World world = player.field_70170_p;
                MinecraftServer server = world.func_73046_m();
                // serverworld is the server world the player is in. Reads and writes use the
                // player's world, while particles and drop calculation use serverworld.
                ServerWorld serverworld = server.func_71218_a(world.func_234923_W_());
                // Only the main hand is read, so the enchantment has no effect when held in the
                // off hand.
                ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);

                // Each level is 0 when the stack lacks that enchantment. lvl gates the whole
                // effect, ulvl sets the chance of lowering the stack's func_77952_i value, and
                // tlvl picks where drops go.
                int lvl = EnchantmentHelper.func_77506_a(EnchantmentInit.TIMBER.get(), stack);
                int ulvl = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack);
                int tlvl = EnchantmentHelper.func_77506_a(EnchantmentInit.TELEKINESIS.get(), stack);

                // These are half-extents of the scanned box. X and Z run from minus to plus their
                // value, giving a 3 by 3 column area by default.
                int treeY = 6;
                int treeX = 1;
                int treeZ = 1;

                // Blocks.field_196623_P widens the box to 5 by 5 and raises the height.
                // Blocks.field_196620_N below only raises the height and keeps 3 by 3.
                if (state.func_177230_c() == Blocks.field_196623_P ) {
                    treeY = 15;
                    treeX = 2;
                    treeZ = 2;
                }
                if (state.func_177230_c() == Blocks.field_196620_N ) {
                    treeY = 15;
                }
                // Scan the area from the broken block upwards for logs of the same kind
                for (int offsetX = -treeX; offsetX <= treeX; offsetX++ ) {
                    for (int offsetZ = -treeZ; offsetZ <= treeZ; offsetZ++) {
                        // Y is the innermost loop, so each column is walked bottom to top before
                        // the next Z.
                        for (int offsetY = -treeY; offsetY <= treeY; offsetY++) {
                            // Adding treeY shifts the range up so the scan starts at the broken
                            // block's layer. With treeY 6, offsetY from -6 to 6 gives heights
                            // pos+0 to pos+12; with 15 it gives pos+0 to pos+30. At offsetX and
                            // offsetZ 0 the lowest position is pos itself.
                            BlockPos Offset = new BlockPos(pos.func_177958_n() + offsetX, pos.func_177956_o() + offsetY + treeY, pos.func_177952_p() + offsetZ);
                            BlockState OffsetState = world.func_180495_p(Offset);
                            // Drops are computed for every scanned position, matching or not, from
                            // the scanned state together with the broken block's pos and a null
                            // final argument.
                            List<ItemStack> drops = Block.func_220070_a(OffsetState, serverworld, pos, null);

                            // A position is taken only when lvl is exactly 1 and the scanned block
                            // both carries BlockTags.field_200031_h and is the same block as the
                            // one broken. Other kinds inside the box are left in place.
                            if (lvl == 1 && OffsetState.func_177230_c().func_203417_a(BlockTags.field_200031_h) && (OffsetState.func_177230_c() == state.func_177230_c())) {
                                // rng1 and rng2 each fall in 0 to 3. With ulvl 0 a step passes
                                // only on a roll of 0, a 1 in 4 chance. With ulvl 3 or more it
                                // always passes.
                                int rng1 = new Random().nextInt(4);
                                int rng2 = new Random().nextInt(4);
                                // The second step is reached only when the first passed, and it
                                // also needs at least four drops.
                                if (drops.size() >= 2 && ulvl >= rng1) {
                                    // Lowers the func_77952_i value by one. Later lines raise it
                                    // by one per drop, so with two drops and this step passing the
                                    // net change for the block is +1 (minus 1, then plus 2).
                                    stack.func_196085_b(stack.func_77952_i() - 1);
                                    if (drops.size() >= 4 && ulvl >= rng2) {
                                        stack.func_196085_b(stack.func_77952_i() - 1);
                                    }
                                }
                                // With tlvl 0 only drops.get(0) is spawned, at the block's integer
                                // corner. Any further entries still add their +1 but are not
                                // spawned.
                                if (tlvl == 0) {
                                    spawnParticles(serverworld, Offset, OffsetState);
                                    world.func_175656_a(Offset, Blocks.field_150350_a.func_176223_P());
                                    drops.forEach((itemStack) -> {stack.func_196085_b(stack.func_77952_i() +1);});
                                    ItemEntity blockdrop = new ItemEntity(world, Offset.func_177958_n(), Offset.func_177956_o(), Offset.func_177952_p(), drops.get(0));
                                    world.func_217376_c(blockdrop);
                                }
                                // Here every drop is handed to the player instead of spawned, and
                                // only what finds no room is spawned at the log's corner. tlvl
                                // values other than 0 and 1 take neither branch, so the log stays.
                                if (tlvl == 1) {
                                    spawnParticles(serverworld, Offset, OffsetState);
                                    world.func_175656_a(Offset, Blocks.field_150350_a.func_176223_P());
                                    drops.forEach((itemStack) -> {stack.func_196085_b(stack.func_77952_i() +1);});
                                    drops.forEach((itemStack) -> {if (!player.func_191521_c(itemStack.getStack())) world.func_217376_c(new ItemEntity(world, Offset.func_177958_n(), Offset.func_177956_o(), Offset.func_177952_p(), itemStack));});
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Advances the shared hue once, then emits eleven redstone-dust particles of that single
         * colour at random points inside the block's cell.
         */
        private static void spawnParticles(ServerWorld serverworld, BlockPos Offset, BlockState OffsetState) {
            // Wraps after 255: from 254 the next call gives 255 and the one after gives 0, so the
            // colours repeat every 256 calls.
            if (hue >= 255) {
                hue = 0;
            } else {
                hue++;
            }

            // hue/255 maps 0 to 255 onto 0.0 to 1.0 of the colour wheel at full saturation and
            // brightness. For example, hue 85 gives exactly one third, pure green.
            Color color = Color.getHSBColor(((float) hue / 255), 1.0f, 1.0f);

            // Each call passes RGB scaled back to 0 to 1 and a size of 1.0. X and Z are random
            // anywhere in the one-block cell, and Y is random up to the value the state's shape
            // query returns for Direction.Axis.Y. The remaining arguments are a count of 1, zero
            // spread and 100.0 last.
            serverworld.func_195598_a(new RedstoneParticleData(
                            ((float) color.getRed() / 255),
                            ((float) color.getGreen() / 255),
                            ((float) color.getBlue() / 255),
                            1.0f),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y),
                    Offset.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(
                            ((float) color.getRed() / 255),
                            ((float) color.getGreen() / 255),
                            ((float) color.getBlue() / 255),
                            1.0f),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y),
                    Offset.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(
                            ((float) color.getRed() / 255),
                            ((float) color.getGreen() / 255),
                            ((float) color.getBlue() / 255),
                            1.0f),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y),
                    Offset.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(
                            ((float) color.getRed() / 255),
                            ((float) color.getGreen() / 255),
                            ((float) color.getBlue() / 255),
                            1.0f),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y),
                    Offset.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(
                            ((float) color.getRed() / 255),
                            ((float) color.getGreen() / 255),
                            ((float) color.getBlue() / 255),
                            1.0f),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y),
                    Offset.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(
                            ((float) color.getRed() / 255),
                            ((float) color.getGreen() / 255),
                            ((float) color.getBlue() / 255),
                            1.0f),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y),
                    Offset.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(
                            ((float) color.getRed() / 255),
                            ((float) color.getGreen() / 255),
                            ((float) color.getBlue() / 255),
                            1.0f),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y),
                    Offset.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(
                            ((float) color.getRed() / 255),
                            ((float) color.getGreen() / 255),
                            ((float) color.getBlue() / 255),
                            1.0f),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y),
                    Offset.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(
                            ((float) color.getRed() / 255),
                            ((float) color.getGreen() / 255),
                            ((float) color.getBlue() / 255),
                            1.0f),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y),
                    Offset.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(new RedstoneParticleData(
                            ((float) color.getRed() / 255),
                            ((float) color.getGreen() / 255),
                            ((float) color.getBlue() / 255),
                            1.0f),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y),
                    Offset.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            // This is the last of eleven identical calls. Each draws its own fresh Random offsets,
            // so the particles scatter while sharing one colour.
            serverworld.func_195598_a(new RedstoneParticleData(
                            ((float) color.getRed() / 255),
                            ((float) color.getGreen() / 255),
                            ((float) color.getBlue() / 255),
                            1.0f),
                    Offset.func_177958_n() + new Random().nextFloat(),
                    Offset.func_177956_o() + new Random().nextFloat() * OffsetState.func_196954_c(serverworld, Offset).func_197758_c(Direction.Axis.Y),
                    Offset.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
        }
    }
}
