// Stands in for Minecraft's block type
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;

public record Block(String name) {
    public String getDescriptionId() { return "block.minecraft." + name; }

    public Item asItem() { return new Item(getDescriptionId()); }
}
