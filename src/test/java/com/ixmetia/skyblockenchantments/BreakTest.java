/*
 * Drives the block-breaking handlers by posting a BreakEvent at a position and checking the
 * blocks, item entities and inventory left behind. breakBlock only posts the event, so a block
 * disappears or drops something only when a handler does it, and a tool without the right
 * enchantment leaves everything as placed. Some cases tick the server once because replanting
 * happens on the next tick. Several cases pin the reach of the area handlers by placing matching
 * blocks just inside and just outside that reach.
 */
package com.ixmetia.skyblockenchantments;

import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.AUTO_SMELT;
import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.HARVESTING;
import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.LEAFMINER;
import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.SEEDING;
import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.TELEKINESIS;
import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.TIMBER;
import static com.ixmetia.skyblockenchantments.init.EnchantmentInit.VEINMINER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class BreakTest extends ModTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static final List<String> NONE = new ArrayList<>();

    private static BlockPos at(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    private void placeCrop(Block crop, int age, BlockPos pos) {
        // Starts from the block's default state and sets only AGE, so age 7 gives a ripe crop and
        // age 3 an unripe one for the Seeding and Harvesting cases.
        world.func_175656_a(pos, crop.func_176223_P().with(CropsBlock.AGE, age));
    }

    private int cropAge(BlockPos pos) {
        return world.func_180495_p(pos).func_177229_b(CropsBlock.AGE);
    }

    // How many coal the player holds
    private int coal() {
        // inventory() gives entries as "count item", so this keeps the stacks whose name ends in "
        // coal" and sums their leading counts; "3 coal" and "1 coal" give 4.
        return inventory().stream().filter(stack -> stack.endsWith(" coal")).mapToInt(stack -> Integer.parseInt(stack.split(" ")[0])).sum();
    }

    @Test
    void smeltingTouchDropsTheSmeltedItem() {
        place(Blocks.IRON_ORE, POS);
        hold(Items.IRON_PICKAXE, 1, AUTO_SMELT);
        breakBlock(POS);
        assertEquals(Blocks.field_150350_a, blockAt(POS));
        assertEquals(Collections.singletonList("iron_ingot at (0, 64, 0)"), lying());
    }

    @Test
    void smeltingTouchWithoutARecipeNeedsTelekinesis() {
        place(Blocks.DIRT, POS);
        hold(Items.IRON_PICKAXE, 1, AUTO_SMELT);
        breakBlock(POS);
        assertEquals(Blocks.DIRT, blockAt(POS));

        hold(Items.IRON_PICKAXE, 1, AUTO_SMELT, TELEKINESIS);
        breakBlock(POS);
        assertEquals(Blocks.field_150350_a, blockAt(POS));
        assertEquals(Collections.singletonList("1 dirt"), inventory());
        assertEquals(NONE, lying());

        // The drops are the tool's: fortune 3 gives 1 to 4 coal an ore
        hold(Items.IRON_PICKAXE, 1, AUTO_SMELT, TELEKINESIS).enchantments.put(Enchantments.field_185308_t, 3);
        // Twenty ores at level 3 of field_185308_t: a total above 20 proves at least one ore gave
        // more than one coal, so the drops follow the held tool rather than a fixed single item.
        for (int x = 0; x < 20; x++) {
            place(Blocks.COAL_ORE, at(x, 70, 0));
            breakBlock(at(x, 70, 0));
        }
        assertTrue(coal() > 20, inventory().toString());
    }

    @Test
    void aToolWithoutTheEnchantmentsChangesNothing() {
        // Every block kind a break handler reacts to is placed, each with a second block of the
        // same kind next to the broken one, to show that no area handler spreads.
        place(Blocks.IRON_ORE, POS, at(1, 64, 0));
        place(Blocks.OAK_LOG, at(10, 64, 0), at(10, 65, 0));
        place(Blocks.OAK_LEAVES, at(20, 64, 0), at(20, 65, 0));
        placeCrop(Blocks.WHEAT, 7, at(30, 64, 0));
        hold(Items.IRON_PICKAXE, 1, TELEKINESIS);
        for (BlockPos pos : Arrays.asList(POS, at(10, 64, 0), at(20, 64, 0), at(30, 64, 0))) {
            breakBlock(pos);
        }
        server.tick();
        assertEquals(Blocks.IRON_ORE, blockAt(POS));
        assertEquals(Blocks.OAK_LOG, blockAt(at(10, 65, 0)));
        assertEquals(Blocks.OAK_LEAVES, blockAt(at(20, 65, 0)));
        assertEquals(7, cropAge(at(30, 64, 0)));
        assertEquals(NONE, lying());
        assertEquals(NONE, inventory());
    }

    /**
     * Breaks four setups, one for each handler that reads Telekinesis: Auto Smelt on iron ore,
     * Timber on a two-log trunk, Leafminer on a single leaf and Veinminer on two adjacent ores.
     */
    private void breakWithTelekinesis() {
        place(Blocks.IRON_ORE, POS);
        place(Blocks.OAK_LOG, at(10, 64, 0), at(10, 65, 0));
        place(Blocks.OAK_LEAVES, at(20, 64, 0));
        place(Blocks.IRON_ORE, at(30, 64, 0), at(31, 64, 0));
        hold(Items.IRON_PICKAXE, 1, AUTO_SMELT, TELEKINESIS);
        breakBlock(POS);
        hold(Items.IRON_AXE, 1, TIMBER, TELEKINESIS);
        breakBlock(at(10, 64, 0));
        hold(Items.SHEARS, 1, LEAFMINER, TELEKINESIS);
        breakBlock(at(20, 64, 0));
        hold(Items.IRON_PICKAXE, 1, VEINMINER, TELEKINESIS);
        breakBlock(at(30, 64, 0));
    }

    @Test
    void telekinesisSendsTheYieldToTheInventory() {
        breakWithTelekinesis();
        // inventory() lists slots in order, so this order follows the four breaks: one ingot, two
        // logs, one leaf and two ores, each as its own stack of 1.
        assertEquals(Arrays.asList("1 iron_ingot", "1 oak_log", "1 oak_log", "1 oak_leaves", "1 iron_ore", "1 iron_ore"), inventory());
        assertEquals(NONE, lying());
        assertBlocks(Blocks.field_150350_a, POS, at(10, 65, 0), at(20, 64, 0), at(31, 64, 0));

        // With the inventory full, the yield lies where it stood
        while (player.func_191521_c(new ItemStack(Blocks.DIRT))) {
        }
        // The second run repeats the same breaks with no free slot, so each item lies at the block
        // it came from; lying() sorts its entries, which is why the list below is alphabetical.
        breakWithTelekinesis();
        assertEquals(Arrays.asList("iron_ingot at (0, 64, 0)", "iron_ore at (30, 64, 0)", "iron_ore at (31, 64, 0)", "oak_leaves at (20, 64, 0)", "oak_log at (10, 64, 0)", "oak_log at (10, 65, 0)"), lying());
    }

    @Test
    void harvestingDropsAnExtraItemOfACrop() {
        placeCrop(Blocks.WHEAT, 7, POS);
        place(Blocks.DIRT, at(5, 64, 0));
        // The roll draws 0 to 7 and passes when the level is at least the draw
        hold(Items.IRON_HOE, 7, HARVESTING);
        // Dirt carries no crops tag, so even a roll that always passes yields nothing.
        breakBlock(at(5, 64, 0));
        assertEquals(NONE, lying());
        // A young stem carries the crops tag but yields nothing
        place(Blocks.MELON_STEM, at(6, 64, 0));
        breakBlock(at(6, 64, 0));
        assertEquals(NONE, lying());
        assertEquals(0, world.particles.size());

        // The ripe wheat yields one extra wheat at its own position and sixteen particles of one
        // type; the break itself drops nothing, so that wheat is the only item lying.
        breakBlock(POS);
        assertEquals(Collections.singletonList("wheat at (0, 64, 0)"), lying());
        assertEquals(Collections.nCopies(16, ParticleTypes.field_197632_y), world.particles);
    }

    @Test
    void leafminerClearsTheSameLeavesAround() {
        // Offsets of up to 5 in x and z, and from -4 to +6 in y, lie inside the area, and the
        // corners are not touching the broken leaf; the leaves at y 59 (-5), y 71 (+7) and x 6 lie
        // just outside.
        BlockPos[] inside = {POS, at(5, 70, -5), at(-5, 60, 5)};
        place(Blocks.OAK_LEAVES, inside);
        place(Blocks.OAK_LEAVES, at(0, 59, 0), at(0, 71, 0), at(6, 64, 0));
        place(Blocks.BIRCH_LEAVES, at(1, 64, 0));
        hold(Items.SHEARS, 1, LEAFMINER);
        breakBlock(POS);

        assertBlocks(Blocks.field_150350_a, inside);
        assertBlocks(Blocks.OAK_LEAVES, at(0, 59, 0), at(0, 71, 0), at(6, 64, 0));
        assertBlocks(Blocks.BIRCH_LEAVES, at(1, 64, 0));
        assertEquals(Arrays.asList("oak_leaves at (-5, 60, 5)", "oak_leaves at (0, 64, 0)", "oak_leaves at (5, 70, -5)"), lying());
    }

    @Test
    void seedingReplantsRipeCropsOnTheNextTick() {
        placeCrop(Blocks.WHEAT, 7, POS);
        placeCrop(Blocks.field_150459_bM, 7, at(1, 64, 0));
        hold(Items.IRON_HOE, 1, SEEDING);
        breakBlock(POS);
        breakBlock(at(1, 64, 0));
        // Straight after the break the crop is still at age 7; nothing changes until the tick.
        assertEquals(7, cropAge(POS));
        // A stem carries the crops tag but is no CropsBlock: it is left to the break
        place(Blocks.MELON_STEM, at(2, 64, 0));
        breakBlock(at(2, 64, 0));

        server.tick();
        assertEquals(Blocks.WHEAT, blockAt(POS));
        assertEquals(0, cropAge(POS));
        assertEquals(Blocks.field_150459_bM, blockAt(at(1, 64, 0)));
        assertEquals(0, cropAge(at(1, 64, 0)));
        assertEquals(Blocks.MELON_STEM, blockAt(at(2, 64, 0)));
    }

    @Test
    void seedingHandsOverAnUnripeCropAndReplantsIt() {
        placeCrop(Blocks.WHEAT, 3, POS);
        hold(Items.IRON_HOE, 1, SEEDING);
        breakBlock(POS);
        // An unripe crop is not replanted on the spot: instead the player gets this message and a
        // single seed in the inventory.
        assertEquals(Collections.singletonList("The plant was not fully grown."), player.messages);
        assertEquals(Collections.singletonList("1 wheat_seeds"), inventory());

        // breakBlock only posts the event, so the test clears the spot itself, and the next tick
        // plants wheat at age 0 on the emptied position.
        world.func_175656_a(POS, Blocks.field_150350_a.func_176223_P());
        server.tick();
        assertEquals(Blocks.WHEAT, blockAt(POS));
        assertEquals(0, cropAge(POS));
    }

    @Test
    void timberFellsTheSameLogsAboveTheBrokenOne() {
        // y 64 to 76 gives thirteen logs straight up, plus one diagonal neighbour at offset (1, 6,
        // -1): fourteen logs in all, which matches the fourteen items checked below.
        List<BlockPos> trunk = new ArrayList<>();
        for (int y = 64; y <= 76; y++) {
            trunk.add(at(0, y, 0));
        }
        trunk.add(at(1, 70, -1));
        place(Blocks.OAK_LOG, trunk.toArray(new BlockPos[0]));
        // These lie just outside the reach: y 77 is thirteen above, x 2 is two to the side and y
        // 63 is below the broken log.
        place(Blocks.OAK_LOG, at(0, 77, 0), at(2, 64, 0), at(0, 63, 0));
        place(Blocks.BIRCH_LOG, at(0, 64, 1));
        hold(Items.IRON_AXE, 1, TIMBER);
        breakBlock(POS);

        assertBlocks(Blocks.field_150350_a, trunk.toArray(new BlockPos[0]));
        assertBlocks(Blocks.OAK_LOG, at(0, 77, 0), at(2, 64, 0), at(0, 63, 0));
        assertBlocks(Blocks.BIRCH_LOG, at(0, 64, 1));
        assertEquals(14, lying().size());
        assertEquals("oak_log at (1, 70, -1)", lying().stream().filter(item -> item.endsWith("(1, 70, -1)")).findFirst().get());
    }

    @Test
    void timberReachesFurtherForJungleAndDarkOak() {
        // For field_196620_N the log thirty above is felled, while the log at thirty-one above and
        // the log two to the side are not.
        place(Blocks.field_196620_N, POS, at(0, 94, 0), at(0, 95, 0), at(2, 64, 0));
        // field_196623_P also reaches two blocks sideways: (102, 80, -2) is felled, but (103, 64,
        // 0), three to the side, stays.
        place(Blocks.field_196623_P, at(100, 64, 0), at(100, 94, 0), at(102, 80, -2), at(103, 64, 0));
        hold(Items.IRON_AXE, 1, TIMBER);
        breakBlock(POS);
        breakBlock(at(100, 64, 0));

        assertBlocks(Blocks.field_150350_a, POS, at(0, 94, 0), at(100, 64, 0), at(100, 94, 0), at(102, 80, -2));
        assertBlocks(Blocks.field_196620_N, at(0, 95, 0), at(2, 64, 0));
        assertBlocks(Blocks.field_196623_P, at(103, 64, 0));
    }

    @Test
    void veinminerBreaksTheSameOresInTheCube() {
        // (4, 68, -4) sits at offset 4 on two axes and touches none of the other ores, so the
        // whole cube is scanned rather than followed block to block; (5, 64, 0), just outside,
        // stays.
        BlockPos[] vein = {POS, at(1, 64, 0), at(0, 65, 0), at(4, 68, -4)};
        place(Blocks.IRON_ORE, vein);
        place(Blocks.IRON_ORE, at(5, 64, 0));
        place(Blocks.COAL_ORE, at(0, 63, 0), at(0, 62, 0));
        hold(Items.IRON_PICKAXE, 1, VEINMINER);
        breakBlock(POS);

        assertBlocks(Blocks.field_150350_a, vein);
        assertBlocks(Blocks.IRON_ORE, at(5, 64, 0));
        assertBlocks(Blocks.COAL_ORE, at(0, 63, 0));
        assertEquals(Arrays.asList("iron_ore at (0, 64, 0)", "iron_ore at (0, 65, 0)", "iron_ore at (1, 64, 0)", "iron_ore at (4, 68, -4)"), lying());
        assertEquals(0, player.experienceTotal);

        // Coal ore gives 2 experience a block, once for each block the vein yields; the drops are
        // the tool's, and fortune 3 gives 1 to 4 coal an ore
        for (int x = -4; x <= 4; x++) {
            // With the coal already at (0, 63, 0) and (0, 62, 0), this gives 1 + 9 + 9 = 19 coal
            // ores inside the cube of the next break, and 2 experience each makes 38.
            place(Blocks.COAL_ORE, at(x, 62, 0), at(x, 61, 0));
        }
        hold(Items.IRON_PICKAXE, 1, VEINMINER, TELEKINESIS).enchantments.put(Enchantments.field_185308_t, 3);
        breakBlock(at(0, 63, 0));
        assertEquals(38, player.experienceTotal);
        assertTrue(coal() > 19, inventory().toString());
    }

    @Test
    void veinminerWithSmeltingTouchDropsOneIngotAnOre() {
        place(Blocks.IRON_ORE, POS, at(1, 64, 0), at(1, 65, 0));
        hold(Items.IRON_PICKAXE, 1, VEINMINER, AUTO_SMELT);
        breakBlock(POS);
        // Each ore of the vein gives one ingot at its own position, so Auto Smelt applies to every
        // block Veinminer breaks.
        assertEquals(Arrays.asList("iron_ingot at (0, 64, 0)", "iron_ingot at (1, 64, 0)", "iron_ingot at (1, 65, 0)"), lying());
    }
}
