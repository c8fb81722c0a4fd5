// Stand-in for Minecraft 1.16.5's Attributes, with a player's base values.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233821_d_ = new Attribute(0.1);
    public static final Attribute field_233825_h_ = new Attribute(4.0);
}
