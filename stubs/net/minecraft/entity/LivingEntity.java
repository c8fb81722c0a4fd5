// Stand-in for Minecraft 1.16.5's LivingEntity: health, equipment and attributes.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    private static final float MAX_HEALTH = 20;
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new HashMap<>();
    private float health = MAX_HEALTH;

    public LivingEntity(EntityType type, World world) {
        super(type, world);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack func_184586_b(Hand hand) {
        // Ignores the hand, so the off hand gives the main hand's stack too.
        return func_184582_a(EquipmentSlotType.MAINHAND);
    }

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Takes the full amount off health, with no armor, cooldown or death, and can go below
        // zero, unlike Minecraft.
        health -= amount;
        return true;
    }

    public void func_70691_i(float amount) {
        health = Math.min(health + amount, MAX_HEALTH);
    }

    public boolean func_70631_g_() {
        return false;
    }
}
