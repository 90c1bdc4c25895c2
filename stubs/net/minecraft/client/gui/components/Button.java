// Stands in for Minecraft's button
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Consumer<Button> onPress;

    private Button(Component message, Consumer<Button> onPress) {
        super(150, 20, message);
        this.onPress = onPress;
    }

    /**
     * Returns the button itself, not the separate builder the game returns.
     */
    public static Button builder(Component message, Consumer<Button> onPress) { return new Button(message, onPress); }

    public Button pos(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Button size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public Button build() { return this; }

    @Override
    public void onClick() { onPress.accept(this); }
}
