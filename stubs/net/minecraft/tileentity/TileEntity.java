// Stand-in for Minecraft 1.16.5's TileEntity: the mod passes none.
package net.minecraft.tileentity;

public class TileEntity {
}
