/*
 * Creates every enchantment of the mod lazily. Each entry adds a supplier to one deferred
 * register, and the register constructs the objects when Forge fires the enchantment registry
 * event on the bus that SkyblockEnchantments attached it to. All fourteen entries share rarity
 * RARE and differ only in enchantment type and slot. Handlers and tests reach an enchantment
 * through its RegistryObject, which holds a value only after that event.
 */
package com.ixmetia.skyblockenchantments.init;

import com.ixmetia.skyblockenchantments.enchantments.AutoSmelt;
import com.ixmetia.skyblockenchantments.enchantments.EnderSlayer;
import com.ixmetia.skyblockenchantments.enchantments.Experience;
import com.ixmetia.skyblockenchantments.enchantments.Fireworks;
import com.ixmetia.skyblockenchantments.enchantments.Harvesting;
import com.ixmetia.skyblockenchantments.enchantments.Leafminer;
import com.ixmetia.skyblockenchantments.enchantments.LifeSteal;
import com.ixmetia.skyblockenchantments.enchantments.Might;
import com.ixmetia.skyblockenchantments.enchantments.Rainbow;
import com.ixmetia.skyblockenchantments.enchantments.Seeding;
import com.ixmetia.skyblockenchantments.enchantments.Speed;
import com.ixmetia.skyblockenchantments.enchantments.Telekinesis;
import com.ixmetia.skyblockenchantments.enchantments.Timber;
import com.ixmetia.skyblockenchantments.enchantments.Veinminer;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentInit {

    /**
     * Entries are registered under "skyblockenchantments:<name>", and LoadTest expects the
     * registry keys in exactly the order of the register calls below.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "skyblockenchantments");

    /**
     * One array is shared by every main-hand entry, so each of those constructors receives the
     * same instance.
     */
    private static final EquipmentSlotType[] MAINHAND = new EquipmentSlotType[] {EquipmentSlotType.MAINHAND};

    /**
     * The supplier runs when the register event fires, not when this class loads, so the
     * enchantment is only constructed at that point.
     */
    public static final RegistryObject<Enchantment> AUTO_SMELT = ENCHANTMENTS.register("auto_smelt", () -> new AutoSmelt(Enchantment.Rarity.RARE, EnchantmentType.DIGGER, MAINHAND));
    public static final RegistryObject<Enchantment> TELEKINESIS = ENCHANTMENTS.register("telekinesis", () -> new Telekinesis(Enchantment.Rarity.RARE, EnchantmentType.DIGGER, MAINHAND));
    public static final RegistryObject<Enchantment> ENDER_SLAYER = ENCHANTMENTS.register("ender_slayer", () -> new EnderSlayer(Enchantment.Rarity.RARE, EnchantmentType.WEAPON, MAINHAND));
    public static final RegistryObject<Enchantment> EXPERIENCE = ENCHANTMENTS.register("experience", () -> new Experience(Enchantment.Rarity.RARE, EnchantmentType.WEAPON, MAINHAND));
    public static final RegistryObject<Enchantment> FIREWORKS = ENCHANTMENTS.register("fireworks", () -> new Fireworks(Enchantment.Rarity.RARE, EnchantmentType.WEAPON, MAINHAND));
    public static final RegistryObject<Enchantment> HARVESTING = ENCHANTMENTS.register("harvesting", () -> new Harvesting(Enchantment.Rarity.RARE, EnchantmentType.DIGGER, MAINHAND));
    public static final RegistryObject<Enchantment> LEAFMINER = ENCHANTMENTS.register("leafminer", () -> new Leafminer(Enchantment.Rarity.RARE, EnchantmentType.DIGGER, MAINHAND));
    public static final RegistryObject<Enchantment> LIFE_STEAL = ENCHANTMENTS.register("life_steal", () -> new LifeSteal(Enchantment.Rarity.RARE, EnchantmentType.WEAPON, MAINHAND));
    public static final RegistryObject<Enchantment> MIGHT = ENCHANTMENTS.register("might", () -> new Might(Enchantment.Rarity.RARE, EnchantmentType.WEAPON, MAINHAND));
    /**
     * Uses type BREAKABLE rather than DIGGER or WEAPON, and PlayerTest applies it to shears.
     */
    public static final RegistryObject<Enchantment> RAINBOW = ENCHANTMENTS.register("rainbow", () -> new Rainbow(Enchantment.Rarity.RARE, EnchantmentType.BREAKABLE, MAINHAND));
    public static final RegistryObject<Enchantment> SEEDING = ENCHANTMENTS.register("seeding", () -> new Seeding(Enchantment.Rarity.RARE, EnchantmentType.DIGGER, MAINHAND));
    /**
     * The only entry outside the main hand: it takes the FEET slot and type ARMOR_FEET, and
     * PlayerTest reads its level from the boots slot on each player tick.
     */
    public static final RegistryObject<Enchantment> SPEED = ENCHANTMENTS.register("speed", () -> new Speed(Enchantment.Rarity.RARE, EnchantmentType.ARMOR_FEET, new EquipmentSlotType[] {EquipmentSlotType.FEET}));
    public static final RegistryObject<Enchantment> TIMBER = ENCHANTMENTS.register("timber", () -> new Timber(Enchantment.Rarity.RARE, EnchantmentType.DIGGER, MAINHAND));
    public static final RegistryObject<Enchantment> VEINMINER = ENCHANTMENTS.register("veinminer", () -> new Veinminer(Enchantment.Rarity.RARE, EnchantmentType.DIGGER, MAINHAND));
}
