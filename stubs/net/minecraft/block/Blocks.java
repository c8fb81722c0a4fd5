// Stand-in for Minecraft 1.16.5's Blocks: the few blocks the mod and its tests use.
package net.minecraft.block;

import net.minecraft.item.Items;

public class Blocks {
    public static final Block field_150350_a = new Block("air");
    public static final Block WHEAT = new CropsBlock("wheat", "wheat_seeds", Items.WHEAT);
    public static final Block field_150459_bM = new CropsBlock("carrots", "carrot", null);
    public static final Block field_150469_bN = new CropsBlock("potatoes", "potato", null);
    public static final Block MELON_STEM = new StemBlock("melon_stem");
    public static final Block OAK_LOG = new Block("oak_log");
    public static final Block BIRCH_LOG = new Block("birch_log");
    public static final Block field_196620_N = new Block("jungle_log");
    public static final Block field_196623_P = new Block("dark_oak_log");
    public static final Block OAK_LEAVES = new LeavesBlock("oak_leaves");
    public static final Block BIRCH_LEAVES = new LeavesBlock("birch_leaves");
    public static final Block IRON_ORE = new Block("iron_ore");
    /**
     * Gives 2 exp on every break here, where Minecraft's coal ore gives from 0 to 2.
     */
    public static final Block COAL_ORE = new OreBlock("coal_ore", Items.COAL, 2);
    public static final Block DIRT = new Block("dirt");
}
