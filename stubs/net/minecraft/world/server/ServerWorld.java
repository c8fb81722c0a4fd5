// Stand-in for Minecraft 1.16.5's ServerWorld: a world the server runs, with the particles sent in
// it.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

public class ServerWorld extends World {
    public final List<IParticleData> particles = new ArrayList<>();

    public ServerWorld(MinecraftServer server, RegistryKey<World> dimension) {
        super(server, dimension);
    }

    /**
     * Stores type count times and returns count; the game returns how many players it was sent to.
     */
    public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        for (int sent = 0; sent < count; sent++) {
            particles.add(type);
        }
        return count;
    }

    public List<PlayerEntity> func_217369_A() {
        return entities.stream().filter(PlayerEntity.class::isInstance).map(PlayerEntity.class::cast).collect(Collectors.toList());
    }
}
