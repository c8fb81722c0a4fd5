// Stand-in for the game's start: loads the mod as Forge does, then plays one scene as a player
// would and prints what changed.
package net.minecraft.server;

import java.nio.file.Paths;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Posting only runs the handlers; the game removes the block after a BreakEvent that is not
 * canceled, but nothing here breaks the block at pos.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Paths.get("run"));
        for (String name : ForgeRegistries.ENCHANTMENTS.getKeys()) {
            System.out.println(name + ", max level " + ForgeRegistries.ENCHANTMENTS.getValue(name).func_77325_b());
        }

        MinecraftServer server = new MinecraftServer();
        ServerWorld world = server.func_71218_a(World.field_234918_g_);
        PlayerEntity player = new PlayerEntity(world);
        world.func_217376_c(player);
        ItemStack pickaxe = new ItemStack(Items.IRON_PICKAXE);
        pickaxe.enchantments.put(ForgeRegistries.ENCHANTMENTS.getValue("skyblockenchantments:veinminer"), 1);
        player.setItemStackToSlot(EquipmentSlotType.MAINHAND, pickaxe);
        for (int x = 0; x < 3; x++) {
            world.func_175656_a(new BlockPos(x, 64, 0), Blocks.IRON_ORE.func_176223_P());
        }

        System.out.println("The player breaks the first of three touching iron ores with a Veinminer pickaxe:");
        BlockPos pos = new BlockPos(0, 64, 0);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, world.func_180495_p(pos), player));
        for (int x = 0; x < 3; x++) {
            System.out.println("  " + new BlockPos(x, 64, 0) + " is now " + world.func_180495_p(new BlockPos(x, 64, 0)).func_177230_c());
        }
        for (Entity entity : world.entities) {
            if (entity instanceof ItemEntity) {
                System.out.println("  " + ((ItemEntity) entity).getItem().func_77973_b() + " lies at " + entity.func_233580_cy_());
            }
        }
    }
}
