// Stand-in for Minecraft 1.16.5's LeavesBlock: leaves, which drop themselves to shears only.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class LeavesBlock extends Block {
    public LeavesBlock(String name) {
        super(name);
    }

    @Override
    protected List<ItemStack> drops(BlockState state, ItemStack tool) {
        return tool.func_77973_b() == Items.SHEARS ? super.drops(state, tool) : new ArrayList<>();
    }
}
