/*
 * Exercises the handlers that act on player ticks and on interacting with an entity. tick posts
 * one PlayerTickEvent, after which the test reads the player's attributes. Might changes the value
 * of field_233825_h_ while the enchanted item is held, and Speed keeps one modifier on
 * field_233821_d_ that matches the boots worn. The Rainbow case posts EntityInteract with shears
 * on sheep and checks the wool in the inventory.
 */
package com.ixmetia.skyblockenchantments;

import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.MIGHT;
import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.RAINBOW;
import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.SPEED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class PlayerTest extends ModTest {

    private void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(player));
    }

    @Test
    void mightRaisesTheAttackSpeedWhileHeld() {
        hold(Items.IRON_SWORD, 1, MIGHT);
        tick();
        // Level 1 gives 4.25, and holding a plain sword on the next tick brings it back to 4, so
        // the change is undone once the enchantment is gone.
        assertEquals(4.25, player.func_110148_a(Attributes.field_233825_h_).func_111125_b());
        hold(Items.IRON_SWORD, 1);
        tick();
        assertEquals(4, player.func_110148_a(Attributes.field_233825_h_).func_111125_b());
    }

    @Test
    void speedAddsItsModifierOnceWhileWorn() {
        ItemStack boots = new ItemStack(Items.IRON_BOOTS);
        boots.enchantments.put(SPEED.get(), 2);
        player.setItemStackToSlot(EquipmentSlotType.FEET, boots);
        tick();
        // Ticking twice shows the modifier is added once, not stacked: the value is 0.1 + 0.18,
        // not 0.1 + 0.36.
        tick();
        ModifiableAttributeInstance movement = player.func_110148_a(Attributes.field_233821_d_);
        AttributeModifier speed = new AttributeModifier(UUID.fromString("c91f8076-5456-43d8-b460-9533d0088815"), "MoveSpeed", 0, AttributeModifier.Operation.ADDITION);
        assertTrue(movement.func_180374_a(speed));
        // The delta allows for floating-point error in the sum.
        assertEquals(0.1 + 0.18, movement.getValue(), 1e-9);

        // Boots of another level swapped in between two ticks
        ItemStack faster = new ItemStack(Items.IRON_BOOTS);
        faster.enchantments.put(SPEED.get(), 3);
        player.setItemStackToSlot(EquipmentSlotType.FEET, faster);
        tick();
        // A single tick replaces the level 2 bonus of 0.18 with the level 3 bonus of 0.22 instead
        // of adding both.
        assertEquals(0.1 + 0.22, movement.getValue(), 1e-9);

        player.setItemStackToSlot(EquipmentSlotType.FEET, ItemStack.EMPTY);
        tick();
        assertFalse(movement.func_180374_a(speed));
        // With the boots removed, the modifier is gone and the base value of 0.1 is back.
        assertEquals(0.1, movement.getValue(), 1e-9);
    }

    @Test
    void rainbowShearsAGrownSheepIntoColouredWool() {
        SheepEntity lamb = new SheepEntity(world, true);
        SheepEntity sheep = new SheepEntity(world, false);
        hold(Items.SHEARS, 1, RAINBOW);
        // The sheep built with true is left unsheared and gives nothing.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, Hand.MAIN_HAND, lamb));
        assertFalse(lamb.func_70892_o());
        assertTrue(inventory().isEmpty());

        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, Hand.MAIN_HAND, sheep));
        assertTrue(sheep.func_70892_o());
        List<String> wool = inventory();
        // The sheep yields 1 to 3 wool, each in its own stack of 1 whose item name ends in
        // "_wool".
        assertTrue(wool.size() >= 1 && wool.size() <= 3, wool.toString());
        assertTrue(wool.stream().allMatch(stack -> stack.startsWith("1 ") && stack.endsWith("_wool")), wool.toString());

        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, Hand.MAIN_HAND, sheep));
        // A sheep already sheared gives nothing more, so the inventory is unchanged.
        assertEquals(wool, inventory());

        // A sheep yielding 3 gives 3, also where two draws hit one colour (1 in 5)
        for (int round = 0; round < 100; round++) {
            // join starts each round with a fresh player and an empty inventory, so the size
            // counts only this round's wool.
            join(World.field_234918_g_);
            hold(Items.SHEARS, 1, RAINBOW);
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, Hand.MAIN_HAND, new SheepEntity(world, false) {
                @Override
                public List<ItemStack> onSheared(PlayerEntity player, ItemStack item, World world, BlockPos pos, int fortune) {
                    super.onSheared(player, item, world, pos, fortune);
                    // The override calls the normal shearing, then replaces the yield with three
                    // of field_221603_aE, so every round yields exactly 3.
                    return Collections.nCopies(3, new ItemStack(Items.field_221603_aE));
                }
            }));
            assertEquals(3, inventory().size(), inventory().toString());
        }
    }
}
