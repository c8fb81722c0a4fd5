/*
 * Posts hurt and experience-drop events for a player against mobs built in the current world. It
 * checks the amount the combat handlers leave, the player's health and experience, and the rocket
 * entity spawned on a hit. spawn places each mob at (10, 64, 10) and adds it to the world. join
 * moves the player into another dimension to show that the results do not depend on the world.
 */
package com.ixmetia.skyblockenchantments;

import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.ENDER_SLAYER;
import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.EXPERIENCE;
import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.FIREWORKS;
import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.LIFE_STEAL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.FireworkRocketEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;

class CombatTest extends ModTest {
    /**
     * Every colour the rocket's explosion may carry; the test only checks membership, never the
     * order or which values are drawn.
     */
    private static final List<Integer> COLORS = Arrays.asList(11743532, 15435844, 14602026, 4312372, 3887386, 6719955, 2651799, 2437522, 8073150, 12801229, 14188952);

    private LivingEntity spawn(EntityType type) {
        LivingEntity mob = new LivingEntity(type, world);
        mob.setPosition(10, 64, 10);
        world.func_217376_c(mob);
        return mob;
    }

    // The amount the mob is hurt for once the handlers had the player's hit
    private float hit(LivingEntity mob, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(mob, new DamageSource(player), amount);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    @Test
    void enderSlayerRaisesTheHurtOnEndermenInAnyWorld() {
        hold(Items.IRON_SWORD, 3, ENDER_SLAYER);
        // At level 3 a hit of 4 becomes 11 on field_200803_q, while a hit on a zombie stays at 4;
        // level 5 turns the same 4 into 18.
        assertEquals(11, hit(spawn(EntityType.field_200803_q), 4));
        assertEquals(4, hit(spawn(EntityType.ZOMBIE), 4));
        hold(Items.IRON_SWORD, 5, ENDER_SLAYER);
        assertEquals(18, hit(spawn(EntityType.field_200803_q), 4));

        // The same level 3 hit still gives 11 in World.END, so the bonus does not depend on the
        // dimension.
        join(World.END);
        hold(Items.IRON_SWORD, 3, ENDER_SLAYER);
        assertEquals(11, hit(spawn(EntityType.field_200803_q), 4));
    }

    @Test
    void experienceGivesTheKillerMore() {
        hold(Items.IRON_SWORD, 1, EXPERIENCE);
        // At level 1 a drop of 3 leaves the player with 6 experience in total.
        MinecraftForge.EVENT_BUS.post(new LivingExperienceDropEvent(spawn(EntityType.ZOMBIE), player, 3));
        assertEquals(6, player.experienceTotal);
        hold(Items.IRON_SWORD, 5, EXPERIENCE);
        MinecraftForge.EVENT_BUS.post(new LivingExperienceDropEvent(spawn(EntityType.ZOMBIE), player, 3));
        // Level 5 turns the next drop of 3 into 12 more, raising the total from 6 to 18.
        assertEquals(18, player.experienceTotal);

        // With no attacking player the event gives nothing, so the total stays at 18.
        MinecraftForge.EVENT_BUS.post(new LivingExperienceDropEvent(spawn(EntityType.ZOMBIE), null, 3));
        assertEquals(18, player.experienceTotal);
    }

    @Test
    void fireworksLaunchARocketAboveTheMob() {
        // Holding the sword without the enchantment, a hit spawns no rocket.
        hold(Items.IRON_SWORD, 1);
        hit(spawn(EntityType.ZOMBIE), 4);
        assertTrue(world.entities.stream().noneMatch(FireworkRocketEntity.class::isInstance));

        hold(Items.IRON_SWORD, 1, FIREWORKS);
        hit(spawn(EntityType.ZOMBIE), 4);
        Entity rocket = world.entities.stream().filter(FireworkRocketEntity.class::isInstance).findFirst().get();
        // The rocket appears one block above the mob's spawn point at (10, 64, 10).
        assertEquals(Arrays.asList(10.0, 65.0, 10.0), Arrays.asList(rocket.func_226277_ct_(), rocket.func_226278_cu_(), rocket.func_226281_cx_()));

        ItemStack star = ((FireworkRocketEntity) rocket).getItem();
        assertEquals(Items.field_196152_dE, star.func_77973_b());
        ListNBT explosions = (ListNBT) ((CompoundNBT) star.getTag().get("Fireworks")).get("Explosions");
        assertEquals(1, explosions.size());
        int[] colors = (int[]) ((CompoundNBT) explosions.get(0)).get("Colors");
        assertEquals(4, colors.length);
        for (int color : colors) {
            assertTrue(COLORS.contains(color), "colour " + color);
        }
    }

    @Test
    void lifeStealHealsThePlayerInAnyWorld() {
        join(World.NETHER);
        // Health starts at 10, so the gain of 2 at level 3 gives 12, and the gain of 1 at level 1
        // below gives 11.
        player.setHealth(10);
        hold(Items.IRON_SWORD, 3, LIFE_STEAL);
        LivingEntity mob = spawn(EntityType.ZOMBIE);
        hit(mob, 20);
        assertEquals(12, player.getHealth());
        // Ender Slayer and Life Steal each deal 1 more on every hit by a player
        assertEquals(18, mob.getHealth());

        player.setHealth(10);
        hold(Items.IRON_SWORD, 1, LIFE_STEAL);
        // The same mob is hit again, and this time only the player's health is checked.
        hit(mob, 20);
        assertEquals(11, player.getHealth());
    }
}
