// Stand-in for Minecraft 1.16.5's SheepEntity: a white sheep, a lamb or grown, that can be shorn.
package net.minecraft.entity.passive;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SheepEntity extends LivingEntity {
    private final boolean child;
    private boolean sheared;

    public SheepEntity(World world, boolean child) {
        super(EntityType.field_200737_ac, world);
        this.child = child;
    }

    @Override
    public boolean func_70631_g_() {
        return child;
    }

    public boolean func_70892_o() {
        return sheared;
    }

    public List<ItemStack> onSheared(PlayerEntity player, ItemStack item, World world, BlockPos pos, int fortune) {
        // Plays no shearing sound, where Forge's sheep does.
        sheared = true;
        List<ItemStack> wool = new ArrayList<>();
        for (int count = 1 + new Random().nextInt(3); count > 0; count--) {
            wool.add(new ItemStack(Items.field_221603_aE));
        }
        return wool;
    }
}
