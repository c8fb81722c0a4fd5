// Stand-in for Forge 36's Tags.
package net.minecraftforge.common;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.tags.ITag;

public class Tags {
    public static class Blocks {
        /**
         * Fixed here; Forge loads this tag from data.
         */
        public static final ITag<Block> ORES = Arrays.asList(net.minecraft.block.Blocks.IRON_ORE, net.minecraft.block.Blocks.COAL_ORE)::contains;
    }
}
