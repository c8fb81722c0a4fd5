// Stand-in for Minecraft 1.16.5's PlayerEntity: a living entity with an inventory and experience.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    public int experienceTotal;

    public PlayerEntity(World world) {
        super(EntityType.PLAYER, world);
    }

    public boolean func_191521_c(ItemStack stack) {
        return field_71071_by.add(stack);
    }

    public void func_195068_e(int amount) {
        experienceTotal += amount;
    }
}
