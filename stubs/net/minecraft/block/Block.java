// Stand-in for Minecraft 1.16.5's Block: a kind of block, which drops its own item.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.ITag;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class Block {
    public final Item item;
    final int exp;
    protected BlockState defaultState = new BlockState(this);

    public Block(String name) {
        this(name, name, 0);
    }

    public Block(String name, String itemName, int exp) {
        this.item = new BlockItem(this, itemName);
        this.exp = exp;
    }

    public static List<ItemStack> func_220070_a(BlockState state, ServerWorld world, BlockPos pos, TileEntity tileEntity) {
        return func_220077_a(state, world, pos, tileEntity, null, ItemStack.EMPTY);
    }

    // The drops of a break by the entity with the tool, which some blocks ask for
    public static List<ItemStack> func_220077_a(BlockState state, ServerWorld world, BlockPos pos, TileEntity tileEntity, Entity entity, ItemStack tool) {
        // Drops come from the block's drops method alone, ignoring world, pos, tile entity and
        // entity, where Minecraft builds them from the block's loot table with those as
        // parameters.
        return state.func_177230_c().drops(state, tool);
    }

    protected List<ItemStack> drops(BlockState state, ItemStack tool) {
        List<ItemStack> drops = new ArrayList<>();
        if (this != Blocks.field_150350_a) {
            drops.add(new ItemStack(this));
        }
        return drops;
    }

    public BlockState func_176223_P() {
        return defaultState;
    }

    public boolean func_203417_a(ITag<Block> tag) {
        return tag.contains(this);
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
