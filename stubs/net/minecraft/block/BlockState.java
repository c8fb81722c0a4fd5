// Stand-in for Minecraft 1.16.5's BlockState: a block with the values of its properties.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values = new HashMap<>();

    BlockState(Block block) {
        this.block = block;
    }

    public Block func_177230_c() {
        return block;
    }

    public VoxelShape func_196954_c(World world, BlockPos pos) {
        return new VoxelShape(1.0);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_177229_b(Property<T> property) {
        return (T) values.get(property);
    }

    public <T> BlockState with(Property<T> property, T value) {
        BlockState state = new BlockState(block);
        state.values.putAll(values);
        state.values.put(property, value);
        return state;
    }

    public int getExpDrop(World world, BlockPos pos, int fortune, int silkTouch) {
        // Gives a fixed amount and ignores silk touch, where an ore with Forge gives a random
        // amount, and none under silk touch.
        return block.exp;
    }
}
