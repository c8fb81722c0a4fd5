/*
 * Defines an enchantment whose nested speedLogic handler, run on player tick events, keeps one
 * attribute modifier named MoveSpeed on the player in step with this enchantment's level on the
 * feet-slot stack. The modifier has a fixed UUID, so each tick's freshly built copy matches the
 * one stored on an earlier tick. It is replaced when its amount differs, added when absent, and
 * removed once the level is 0.
 */
package com.ixmetia.skyblockenchantments.enchantments;

import com.ixmetia.skyblockenchantments.config.Config;
import com.ixmetia.skyblockenchantments.init.EnchantmentInit;

import java.util.UUID;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Speed extends Enchantment {
    public Speed(Rarity rarityIn,
              EnchantmentType typeIn,
              EquipmentSlotType[] slots)
    {
        super(rarityIn,typeIn,slots);
    }

    public int func_77325_b(){
        return 3;
    }

    public int func_77319_d(){
        return 1;
    }

    @Override
    public int func_77321_a (int enchantmentLevel)
    {
        // Grows by 8 per level: level 1 gives 5, level 2 gives 13, level 3 gives 21.
        return 5 + (enchantmentLevel - 1) * 8;
    }

    public int func_223551_b(int enchantmentLevel)
    {
        // Built on the base class's func_77321_a, not the override above, plus 50.
        return super.func_77321_a(enchantmentLevel) + 50;
    }

    @Mod.EventBusSubscriber(modid = "skyblockenchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class speedLogic {

/**
 * No phase or side check, so every tick event for the player runs this; the checks below make
 * repeat runs leave a single modifier.
 */
@SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;
        ItemStack stack = player.func_184582_a(EquipmentSlotType.FEET);
        // With the speed option off the level counts as 0, so a modifier added before is removed.
        int lvl = Config.Common.speed.get() ? EnchantmentHelper.func_77506_a(EnchantmentInit.SPEED.get(),stack) : 0;

        // Amount is 0.1 plus 0.04 per level: 0.14 at level 1, 0.18 at 2, 0.22 at 3. At level 0 it
        // only serves to find and remove the stored one by its UUID.
        AttributeModifier Speed1 = new AttributeModifier(UUID.fromString("c91f8076-5456-43d8-b460-9533d0088815"), "MoveSpeed", 0.1+(lvl*0.04),AttributeModifier.Operation.ADDITION);

        // Checking first keeps the modifier from being added again on every tick; one of another
        // level's amount is removed first. It is removed on the first tick the level is 0.
        if(lvl!=0){
            // Example: swapping level-1 boots for level-3 ones leaves a stored amount of 0.14
            // against 0.22, so the old modifier is removed and the next check adds the new one.
            if (player.func_110148_a(Attributes.field_233821_d_).func_180374_a(Speed1) && player.func_110148_a(Attributes.field_233821_d_).func_111127_a(Speed1.func_111167_a()).func_111164_d() != Speed1.func_111164_d()){
                player.func_110148_a(Attributes.field_233821_d_).func_111124_b(Speed1);
                }
            if (!player.func_110148_a(Attributes.field_233821_d_).func_180374_a(Speed1)){
                player.func_110148_a(Attributes.field_233821_d_).func_233767_b_(Speed1);
                }
            }
        if (lvl==0){
            if(player.func_110148_a(Attributes.field_233821_d_).func_180374_a(Speed1)){
                player.func_110148_a(Attributes.field_233821_d_).func_111124_b(Speed1);
                }
            }
    }
}
}
