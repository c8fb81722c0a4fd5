// Stand-in for Minecraft 1.16.5's CropsBlock: drops its seed, and its produce too once ripe.
package net.minecraft.block;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CropsBlock extends Block {
    public static final IntegerProperty AGE = new IntegerProperty();
    private final Item produce;

    public CropsBlock(String name, String seedName, Item produce) {
        super(name, seedName, 0);
        this.produce = produce;
        defaultState = defaultState.with(AGE, 0);
    }

    @Override
    protected List<ItemStack> drops(BlockState state, ItemStack tool) {
        List<ItemStack> drops = super.drops(state, tool);
        // Ripe crops here drop no random extras, unlike Minecraft's loot tables, which can add up
        // to three more seeds, carrots or potatoes.
        if (produce != null && state.func_177229_b(AGE) == func_185526_g()) {
            drops.add(0, new ItemStack(produce));
        }
        return drops;
    }

    public ItemStack func_185473_a(World world, BlockPos pos, BlockState state) {
        return new ItemStack(item);
    }

    public IntegerProperty func_185524_e() {
        return AGE;
    }

    public int func_185526_g() {
        return 7;
    }
}
