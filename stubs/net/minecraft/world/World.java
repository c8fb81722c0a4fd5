// Stand-in for Minecraft 1.16.5's World: block states by position, and the entities in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;

public abstract class World {
    public static final RegistryKey<World> field_234918_g_ = new RegistryKey<>();
    public static final RegistryKey<World> NETHER = new RegistryKey<>();
    public static final RegistryKey<World> END = new RegistryKey<>();
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final MinecraftServer server;
    private final RegistryKey<World> dimension;

    protected World(MinecraftServer server, RegistryKey<World> dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    public MinecraftServer func_73046_m() {
        return server;
    }

    public RecipeManager func_199532_z() {
        return server.recipeManager;
    }

    public boolean func_217376_c(Entity entity) {
        return entities.add(entity);
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /**
     * The flags are ignored and the state is only stored, with none of the neighbour updates or
     * client sync the game performs.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public RegistryKey<World> func_234923_W_() {
        return dimension;
    }
}
