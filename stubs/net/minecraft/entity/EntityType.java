// Stand-in for Minecraft 1.16.5's EntityType.
package net.minecraft.entity;

/**
 * Bare markers, unlike Minecraft's EntityType, which carries a factory, size and id.
 */
public class EntityType {
    public static final EntityType field_200803_q = new EntityType();
    public static final EntityType field_200737_ac = new EntityType();
    public static final EntityType ZOMBIE = new EntityType();
    public static final EntityType PLAYER = new EntityType();
    public static final EntityType ITEM = new EntityType();
    public static final EntityType FIREWORK_ROCKET = new EntityType();
}
