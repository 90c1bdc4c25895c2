// Stands in for Minecraft's world
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record Level(Block block) {
    /**
     * Every position gives the same block here.
     */
    public BlockState getBlockState(BlockPos pos) { return new BlockState(block); }
}
