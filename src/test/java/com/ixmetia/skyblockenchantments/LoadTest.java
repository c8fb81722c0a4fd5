/*
 * Checks what loading the mod sets up: the enchantment registry in registration order, the default
 * config file written to the run directory, the number of handler targets on the event bus, the
 * language keys, and each enchantment's level and compatibility values. The last test restarts the
 * mod with a one-line config to show that a false toggle leaves its handler's event alone.
 */
package com.ixmetia.skyblockenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadTest extends ModTest {
    /**
     * Same order as the register calls in EnchantmentInit, which the registry keys must follow.
     */
    private static final List<String> NAMES = Arrays.asList("auto_smelt", "telekinesis", "ender_slayer", "experience", "fireworks", "harvesting", "leafminer", "life_steal", "might", "rainbow", "seeding", "speed", "timber", "veinminer");
    /**
     * Same order as the define calls in Config.Common.
     */
    private static final List<String> TOGGLES = Arrays.asList("smelting_touch", "ender_slayer", "experience", "fireworks", "harvesting", "leaf_shatter", "life_steal", "might", "rainbow", "replenish", "speed", "wood_shatter", "ore_shatter");

    private Map<String, Object> configFile() {
        // THROW_ERROR makes a missing file fail the test instead of being parsed as empty.
        return new TomlParser().parse(run.resolve("config/skyblockenchantments-common.toml"), FileNotFoundAction.THROW_ERROR).valueMap();
    }

    @Test
    void loadingRegistersTheEnchantmentsTheTogglesAndTheHandlers() throws Exception {
        List<String> keys = new ArrayList<>();
        NAMES.forEach(name -> keys.add("skyblockenchantments:" + name));
        assertEquals(keys, new ArrayList<>(ForgeRegistries.ENCHANTMENTS.getKeys()));

        Map<String, Object> defaults = new LinkedHashMap<>();
        TOGGLES.forEach(toggle -> defaults.put(toggle, true));
        assertEquals(defaults, configFile());

        // Thirteen, the number of toggles; the fourteen enchantments include Telekinesis, which
        // has no handler of its own.
        assertEquals(13, MinecraftForge.EVENT_BUS.targets.size());

        try (InputStream lang = getClass().getResourceAsStream("/assets/skyblockenchantments/lang/en_us.json")) {
            // The \A delimiter makes next() return the whole stream as one string.
            String text = new Scanner(lang, "UTF-8").useDelimiter("\\A").next();
            NAMES.forEach(name -> assertTrue(text.contains("\"enchantment.skyblockenchantments." + name + "\": \""), name));
        }
    }

    @Test
    void enchantingRulesFollowEachEnchantment() {
        List<String> higher = Arrays.asList("ender_slayer 5", "experience 5", "harvesting 5", "life_steal 3", "speed 3");
        for (String name : NAMES) {
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue("skyblockenchantments:" + name);
            // Each name listed in higher expects the number after it, and every other name expects
            // 1.
            String expected = higher.stream().filter(entry -> entry.startsWith(name + " ")).findFirst().orElse(name + " 1");
            assertEquals(expected, name + " " + enchantment.func_77325_b());
            assertEquals(1, enchantment.func_77319_d());
        }

        Enchantment enderSlayer = EnchantmentInit.ENDER_SLAYER.get();
        // Fixed values for level 3 of Ender Slayer and level 2 of Speed pin both methods at one
        // point each.
        assertEquals(21, enderSlayer.func_77321_a(3));
        assertEquals(36, enderSlayer.func_223551_b(3));
        assertEquals(13, EnchantmentInit.SPEED.get().func_77321_a(2));
        assertEquals(71, EnchantmentInit.SPEED.get().func_223551_b(2));

        assertFalse(EnchantmentInit.AUTO_SMELT.get().isCompatibleWith(Enchantments.field_185306_r));
        assertTrue(EnchantmentInit.AUTO_SMELT.get().isCompatibleWith(Enchantments.field_185308_t));
        assertFalse(enderSlayer.isCompatibleWith(Enchantments.SHARPNESS));
        assertTrue(enderSlayer.isCompatibleWith(Enchantments.field_185307_s));
    }

    @Test
    void aToggleSetToFalseLeavesItsEventUntouched() throws Exception {
        // The file holds only this line, and the next assertion shows that loading keeps it false
        // and fills the missing keys with their true defaults.
        restart("ore_shatter = false\n");
        assertEquals(false, configFile().get("ore_shatter"));
        assertEquals(true, configFile().get("wood_shatter"));

        BlockPos pos = new BlockPos(0, 64, 0);
        place(Blocks.IRON_ORE, pos, new BlockPos(1, 64, 0));
        hold(Items.IRON_PICKAXE, 1, EnchantmentInit.VEINMINER);
        breakBlock(pos);
        // With Veinminer off nothing is removed, not even the broken block, because breakBlock
        // only posts the event and no handler acts on it.
        assertEquals(Blocks.IRON_ORE, blockAt(pos));
        assertEquals(Blocks.IRON_ORE, blockAt(new BlockPos(1, 64, 0)));
        assertEquals(new ArrayList<>(), lying());
    }
}
