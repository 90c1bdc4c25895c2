// Stands in for Minecraft's renderer
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
    public void fill(int x1, int y1, int x2, int y2, int color) {
        // Prints each call as a line instead of drawing.
        System.out.printf("fill %d %d %d %d %08X%n", x1, y1, x2, y2, color);
    }

    public void text(String text, int x, int y) {
        System.out.printf("text %d %d %s%n", x, y, text);
    }
}
