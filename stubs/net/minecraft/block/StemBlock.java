// Stand-in for Minecraft 1.16.5's StemBlock: a young melon or pumpkin stem, which drops nothing.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class StemBlock extends Block {
    public StemBlock(String name) {
        super(name);
    }

    @Override
    protected List<ItemStack> drops(BlockState state, ItemStack tool) {
        return new ArrayList<>();
    }
}
