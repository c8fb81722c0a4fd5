// Stand-in for Minecraft 1.16.5's SoundEvents.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187604_bf = new SoundEvent();
}
