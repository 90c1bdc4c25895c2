// Stands in for Minecraft's text box
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        // Ignores the position, which the game applies, so the box starts at 0,0.
        super(width, height, message);
    }

    public void setHint(Component hint) { message = hint; }

    public void setResponder(Consumer<String> responder) { this.responder = responder; }

    public void setValue(String value) {
        this.value = value;
        responder.accept(value);
    }

    @Override
    protected String text() { return value.isEmpty() ? super.text() : value; }
}
