// Stand-in for Minecraft 1.16.5's MinecraftServer: its three worlds, its recipes and the tasks it
// runs on the next tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.concurrent.TickDelayedTask;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {
    public final RecipeManager recipeManager = new RecipeManager();
    private final Map<RegistryKey<World>, ServerWorld> worlds = new HashMap<>();
    private final List<TickDelayedTask> tasks = new ArrayList<>();

    public MinecraftServer() {
        worlds.put(World.field_234918_g_, new ServerWorld(this, World.field_234918_g_));
        worlds.put(World.NETHER, new ServerWorld(this, World.NETHER));
        worlds.put(World.END, new ServerWorld(this, World.END));
    }

    public ServerWorld func_71218_a(RegistryKey<World> key) {
        return worlds.get(key);
    }

    public void func_212871_a_(TickDelayedTask task) {
        tasks.add(task);
    }

    // Runs the next tick: the tasks enqueued before it.
    public void tick() {
        List<TickDelayedTask> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(TickDelayedTask::run);
    }
}
