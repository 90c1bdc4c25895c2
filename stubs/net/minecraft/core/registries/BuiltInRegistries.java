// Stands in for Minecraft's registries
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BuiltInRegistries {
    /**
     * Eight blocks only, where the game registers hundreds.
     */
    public static final List<Block> BLOCK = List.of(Blocks.AIR, Blocks.STONE, Blocks.OAK_PLANKS,
            Blocks.WATER, Blocks.LAVA, Blocks.OAK_LOG, Blocks.VOID_AIR, Blocks.CAVE_AIR);
}
