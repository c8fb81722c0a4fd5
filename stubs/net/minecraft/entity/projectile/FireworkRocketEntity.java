// Stand-in for Minecraft 1.16.5's FireworkRocketEntity: a rocket built from a firework stack.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class FireworkRocketEntity extends Entity {
    private final ItemStack stack;

    public FireworkRocketEntity(World world, double x, double y, double z, ItemStack stack) {
        super(EntityType.FIREWORK_ROCKET, world);
        setPosition(x, y, z);
        this.stack = stack;
    }

    public ItemStack getItem() {
        return stack;
    }
}
