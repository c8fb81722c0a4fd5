// Stand-in for Minecraft 1.16.5's Items: the few items that are no block's own.
package net.minecraft.item;

public class Items {
    public static final Item field_196152_dE = new Item("firework_star");
    /**
     * Wool here is plain items, while in Minecraft each is a BlockItem placing its block.
     */
    public static final Item field_221603_aE = new Item("white_wool");
    public static final Item field_221604_aF = new Item("orange_wool");
    public static final Item field_221605_aG = new Item("magenta_wool");
    public static final Item field_221606_aH = new Item("light_blue_wool");
    public static final Item field_221607_aI = new Item("yellow_wool");
    public static final Item field_221608_aJ = new Item("lime_wool");
    public static final Item field_221609_aK = new Item("pink_wool");
    public static final Item field_221610_aL = new Item("gray_wool");
    public static final Item field_221611_aM = new Item("light_gray_wool");
    public static final Item field_221612_aN = new Item("cyan_wool");
    public static final Item field_221613_aO = new Item("purple_wool");
    public static final Item field_221615_aQ = new Item("brown_wool");
    public static final Item field_221616_aR = new Item("green_wool");
    public static final Item field_221617_aS = new Item("red_wool");
    public static final Item field_221618_aT = new Item("black_wool");
    public static final Item COAL = new Item("coal");
    public static final Item IRON_INGOT = new Item("iron_ingot");
    public static final Item WHEAT = new Item("wheat");
    /**
     * Tools and shears are plain items here, unlike Minecraft's tool classes.
     */
    public static final Item IRON_PICKAXE = new Item("iron_pickaxe");
    public static final Item IRON_AXE = new Item("iron_axe");
    public static final Item IRON_HOE = new Item("iron_hoe");
    public static final Item IRON_SWORD = new Item("iron_sword");
    public static final Item IRON_BOOTS = new Item("iron_boots");
    public static final Item SHEARS = new Item("shears");
}
