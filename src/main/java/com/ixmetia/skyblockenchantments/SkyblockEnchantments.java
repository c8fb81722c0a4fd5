/*
 * Entry point Forge constructs for the mod id "skyblockenchantments". It attaches the enchantment
 * register to the mod event bus and registers the common config spec.
 */
package com.ixmetia.skyblockenchantments;

import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("skyblockenchantments")
public class SkyblockEnchantments {

    public SkyblockEnchantments() {
        final IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // This must run during construction, before the registry events fire on this bus, or none
        // of the enchantments would be registered.
        EnchantmentInit.ENCHANTMENTS.register(bus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.Common.SPEC);
    }
}
