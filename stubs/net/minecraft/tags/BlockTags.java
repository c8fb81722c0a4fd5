// Stand-in for Minecraft 1.16.5's BlockTags.
package net.minecraft.tags;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;

/**
 * These are fixed block lists, where the game fills its tags from data packs.
 */
public class BlockTags {
    public static final ITag<Block> field_226152_ab_ = Arrays.asList(Blocks.WHEAT, Blocks.field_150459_bM, Blocks.field_150469_bN, Blocks.MELON_STEM)::contains;
    public static final ITag<Block> field_200031_h = Arrays.asList(Blocks.OAK_LOG, Blocks.BIRCH_LOG, Blocks.field_196620_N, Blocks.field_196623_P)::contains;
    public static final ITag<Block> field_206952_E = Arrays.asList(Blocks.OAK_LEAVES, Blocks.BIRCH_LEAVES)::contains;
}
