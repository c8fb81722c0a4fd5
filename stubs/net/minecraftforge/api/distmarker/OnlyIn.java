// Stand-in for Forge 36's @OnlyIn: the stand-in keeps the marked code on every side.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
