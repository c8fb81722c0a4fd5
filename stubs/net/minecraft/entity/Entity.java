// Stand-in for Minecraft 1.16.5's Entity: a thing at a position in a world.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public final List<String> messages = new ArrayList<>();
    private final EntityType type;
    private final UUID uniqueID = UUID.randomUUID();
    private double x;
    private double y;
    private double z;

    public Entity(EntityType type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public EntityType func_200600_R() {
        return type;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public UUID func_110124_au() {
        return uniqueID;
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
        // Records the message text for checking, where Minecraft's base entity discards messages.
        messages.add(message.getString());
    }

    /**
     * Plays nothing, where Minecraft plays the sound at the entity unless it is silent.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    }
}
