// Stand-in for Minecraft 1.16.5's RedstoneParticleData: a coloured dust particle.
package net.minecraft.particles;

public class RedstoneParticleData implements IParticleData {
    public RedstoneParticleData(float red, float green, float blue, float alpha) {
    }
}
