// Stands in for Minecraft's blocks
package net.minecraft.world.level.block;

public class Blocks {
    /**
     * Each block carries only a name, without the game's block properties.
     */
    public static final Block AIR = new Block("air");
    public static final Block STONE = new Block("stone");
    public static final Block OAK_PLANKS = new Block("oak_planks");
    public static final Block WATER = new Block("water");
    public static final Block LAVA = new Block("lava");
    public static final Block OAK_LOG = new Block("oak_log");
    public static final Block VOID_AIR = new Block("void_air");
    public static final Block CAVE_AIR = new Block("cave_air");
}
