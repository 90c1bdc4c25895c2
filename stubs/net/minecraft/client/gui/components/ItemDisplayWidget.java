// Stands in for Minecraft's item icon
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ItemDisplayWidget extends AbstractWidget {
    private final ItemStack stack;

    public ItemDisplayWidget(Minecraft minecraft, int x, int y, int width, int height, Component message,
            ItemStack stack, boolean decorations, boolean tooltip) {
        super(width, height, message);
        this.stack = stack;
    }

    /**
     * Prints the item id instead of drawing the icon as the game does.
     */
    @Override
    protected String text() { return "item " + stack.item().id(); }
}
