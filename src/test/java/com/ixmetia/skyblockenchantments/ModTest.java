package com.ixmetia.skyblockenchantments;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod as Forge does, through the stand-in's loader, then gives each test a server with
 * one player in the overworld.
 */
abstract class ModTest {
    @TempDir
    Path run;
    MinecraftServer server;
    ServerWorld world;
    PlayerEntity player;

    @BeforeEach
    void start() throws Exception {
        ModLoader.load(run);
        server = new MinecraftServer();
        join(World.field_234918_g_);
    }

    // Starts the mod again with these lines in its config file.
    void restart(String config) throws Exception {
        Files.write(run.resolve("config/skyblockenchantments-common.toml"), config.getBytes());
        start();
    }

    void join(RegistryKey<World> dimension) {
        world = server.func_71218_a(dimension);
        player = new PlayerEntity(world);
        world.func_217376_c(player);
    }

    // Puts the item in the player's main hand, with each enchantment at the level.
    ItemStack hold(Item item, int level, RegistryObject<?>... enchantments) {
        ItemStack stack = new ItemStack(item);
        for (RegistryObject<?> enchantment : enchantments) {
            stack.enchantments.put((Enchantment) enchantment.get(), level);
        }
        player.setItemStackToSlot(EquipmentSlotType.MAINHAND, stack);
        return stack;
    }

    void place(Block block, BlockPos... positions) {
        for (BlockPos pos : positions) {
            world.func_175656_a(pos, block.func_176223_P());
        }
    }

    void breakBlock(BlockPos pos) {
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, world.func_180495_p(pos), player));
    }

    Block blockAt(BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c();
    }

    void assertBlocks(Block block, BlockPos... positions) {
        for (BlockPos pos : positions) {
            assertEquals(block, blockAt(pos), pos.toString());
        }
    }

    // Each item lying in the world, as "item at (x, y, z)", in order.
    List<String> lying() {
        List<String> items = new ArrayList<>();
        for (Entity entity : world.entities) {
            if (entity instanceof ItemEntity) {
                items.add(((ItemEntity) entity).getItem().func_77973_b() + " at " + entity.func_233580_cy_());
            }
        }
        Collections.sort(items);
        return items;
    }

    // Each stack in the player's inventory, as "count item".
    List<String> inventory() {
        List<String> stacks = new ArrayList<>();
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            if (!stack.isEmpty()) {
                stacks.add(stack.getCount() + " " + stack.func_77973_b());
            }
        }
        return stacks;
    }
}
