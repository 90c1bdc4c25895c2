// Stands in for Minecraft's screen
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final List<AbstractWidget> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    public int width, height;

    /**
     * The title is dropped, where the game stores it.
     */
    protected Screen(Component title) {}

    protected void init() {}

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        init();
    }

    public void resize(int width, int height) {
        children.clear();
        renderables.clear();
        init(width, height);
    }

    protected void addRenderableWidget(AbstractWidget widget) {
        children.add(widget);
        renderables.add(widget);
    }

    protected void addRenderableOnly(Renderable renderable) { renderables.add(renderable); }

    public List<AbstractWidget> children() { return children; }

    public Font getFont() { return Minecraft.getInstance().font; }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        var widget = children.stream().filter(w -> w.isMouseOver(event.x(), event.y())).findFirst();
        widget.ifPresent(AbstractWidget::onClick);
        return widget.isPresent();
    }

    public void mouseMoved(double mouseX, double mouseY) {}

    /**
     * Returns false without passing the scroll to any child, unlike the game.
     */
    public boolean mouseScrolled(double x, double y, double scrollX, double scrollY) { return false; }

    /**
     * Does nothing here, while the game closes the screen.
     */
    public void onClose() {}

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (var renderable : renderables) renderable.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }
}
