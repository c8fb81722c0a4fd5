/*
 * Declares the mod's common config: thirteen boolean keys, each defaulting to true, collected into
 * one spec that SkyblockEnchantments registers as COMMON.
 */
package com.ixmetia.skyblockenchantments.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {

    /**
     * One toggle per enchantment handler, read from config/skyblockenchantments-common.toml. When a
     * toggle is false its handler leaves the event untouched.
     */
    public static class Common {
        /**
         * Static fields initialise top to bottom, so the builder must exist before any define call
         * below.
         */
        private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

        /**
         * The order of these define calls fixes the order of keys in the generated TOML file that
         * LoadTest reads back.
         */
        public static final ForgeConfigSpec.BooleanValue smelting_touch = BUILDER.define("smelting_touch", true);
        public static final ForgeConfigSpec.BooleanValue ender_slayer = BUILDER.define("ender_slayer", true);
        public static final ForgeConfigSpec.BooleanValue experience = BUILDER.define("experience", true);
        public static final ForgeConfigSpec.BooleanValue fireworks = BUILDER.define("fireworks", true);
        public static final ForgeConfigSpec.BooleanValue harvesting = BUILDER.define("harvesting", true);
        public static final ForgeConfigSpec.BooleanValue leaf_shatter = BUILDER.define("leaf_shatter", true);
        public static final ForgeConfigSpec.BooleanValue life_steal = BUILDER.define("life_steal", true);
        public static final ForgeConfigSpec.BooleanValue might = BUILDER.define("might", true);
        public static final ForgeConfigSpec.BooleanValue rainbow = BUILDER.define("rainbow", true);
        public static final ForgeConfigSpec.BooleanValue replenish = BUILDER.define("replenish", true);
        public static final ForgeConfigSpec.BooleanValue speed = BUILDER.define("speed", true);
        public static final ForgeConfigSpec.BooleanValue wood_shatter = BUILDER.define("wood_shatter", true);
        public static final ForgeConfigSpec.BooleanValue ore_shatter = BUILDER.define("ore_shatter", true);

        /**
         * Built last so the spec contains every key defined above; moving this line up would leave
         * the later keys out of it.
         */
        public static final ForgeConfigSpec SPEC = BUILDER.build();
    }
}
