/*
 * Adds a chance-based extra drop when a player breaks a tagged block with this enchantment on the
 * main-hand item, if Config.Common.harvesting is on. The enchantment class only supplies fixed or
 * level-based numbers, and the nested subscriber does the work on each block-break event. It
 * resolves the server world and computes the block's drops there. It then reads the level and
 * rolls a number, and on success it sends particles and spawns one copy of the first drop at the
 * block.
 */
package com.ixmetia.skyblockenchantments.enchantments;

import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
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

public class Harvesting extends Enchantment {


    /**
     * Passes rarity, item type and slots straight to Enchantment; nothing else is stored.
     */
    public Harvesting(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots) {
        super(rarityIn, typeIn, slots);
    }

    public int func_77325_b()
    {
        return 5;
    }

    public int func_77319_d() {
        return 1;
    }

    @Override
    public int func_77321_a(int enchantmentLevel)
    {
        // Grows by 10 per level starting at 1: level 1 gives 1, level 3 gives 21, level 5 gives
        // 41.
        return 1 + 10 * (enchantmentLevel - 1);
    }

    public int func_223551_b(int enchantmentLevel)
    {
        // Calls the inherited Enchantment version of func_77321_a, not the override above, so this
        // value does not follow the 1 + 10 * (level - 1) formula; 50 is added to whatever the
        // parent returns.
        return super.func_77321_a(enchantmentLevel) + 50;
    }



    /**
     * Registered on the Forge event bus under the mod id, so playerMine receives block-break
     * events without explicit registration.
     */
    @Mod.EventBusSubscriber(modid = "skyblockenchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class harvestingLogic {

        public static boolean executedBreak = false;

        @SubscribeEvent
        public static void playerMine(BlockEvent.BreakEvent event) {
            // When the flag is off, the handler does nothing at all, not even the drop
            // calculation.
            if (Config.Common.harvesting.get()) {

                    PlayerEntity player = event.getPlayer();
                    BlockState state = event.getState();
                    BlockPos pos = event.getPos();
                    // The world comes from the player, not from the event; its func_73046_m result
                    // supplies the server used to find the server world.
                    World world = player.field_70170_p;
                    MinecraftServer server = world.func_73046_m();
                    // The server world the player is in. Drops and particles for every break use
                    // that world.
                    ServerWorld serverworld = server.func_71218_a(world.func_234923_W_());

                    // Drops are computed for every break while the flag is on, before the
                    // enchantment level is read; the final argument is passed as null.
                    List<ItemStack> drops = Block.func_220070_a(state, serverworld, pos, null);

                    ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
                    // Only the main-hand item counts; an item without the enchantment gives 0, and
                    // the handler then ends.
                    int lvl = EnchantmentHelper.func_77506_a(EnchantmentInit.HARVESTING.get(), stack);

                    if (lvl != 0){
                        // Only blocks in the tag field_226152_ab_ that yield something can earn the
                        // extra item.
                        if (state.func_177230_c().func_203417_a(BlockTags.field_226152_ab_) && !drops.isEmpty()) {
                            // rng runs from 0 to 7, and success needs lvl >= rng, so the chance is
                            // (lvl + 1) / 8: level 1 wins on 0 or 1 (2 in 8), and level 5 wins on
                            // 0 through 5 (6 in 8).
                            int rng = new Random().nextInt(8);
                                    // Only the item type of the first drop is used, as a new stack
                                    // of one without the drop's tag data; any later drops in the
                                    // list play no part in the bonus.
                                    ItemStack extra = new ItemStack(drops.get(0).func_77973_b());
                                    //creates an itemstack from the drops list
                                    if (lvl >= rng) {
                                        // Particles are sent only on a successful roll, before the
                                        // stack is spawned.
                                        spawnParticles(serverworld, pos, state);
                                        // The entity goes into the player's world, the same one
                                        // whose server world produced the drops list.
                                        world.func_217376_c(new ItemEntity(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), extra));
                                        // spawns the itemstack at the crop's integer corner
                                    }
                        }
                    }

            }
        }

        // sixteen particles scattered over the block, up to the height of its shape
        private static void spawnParticles(ServerWorld serverworld, BlockPos pos, BlockState state) {
            // x and z get a random fraction in [0,1) across the block. y gets a random fraction of
            // the shape's extent along Y, minus 0.15. For a shape 0.5 tall at y=64, a fraction of
            // 0.6 gives 64 + 0.3 - 0.15 = 64.15, and a fraction near 0 puts the particle just
            // below the block's base.
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            // Each call builds three fresh Random instances and queries the block's shape again,
            // so the identical lines differ only through those random draws.
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);
            // There is no loop, so changing the particle count means adding or removing these
            // identical calls.
            serverworld.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + new Random().nextFloat(), pos.func_177956_o() + (new Random().nextFloat()) * state.func_196954_c(serverworld, pos).func_197758_c(Direction.Axis.Y) - 0.15, pos.func_177952_p() + new Random().nextFloat(), 1, 0.0D, 0.0D, 0.0D, 100.0D);

        }
    }
}
