// Stand-in for Minecraft 1.16.5's VoxelShape: a box from 0 to its end on each axis.
package net.minecraft.util.math.shapes;

import net.minecraft.util.Direction;

public class VoxelShape {
    private final double end;

    public VoxelShape(double end) {
        this.end = end;
    }

    public double func_197758_c(Direction.Axis axis) {
        return end;
    }
}
