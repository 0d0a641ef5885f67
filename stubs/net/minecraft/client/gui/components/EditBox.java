// Stand-in for Minecraft's EditBox: a text field that takes typed characters while it has the focus.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94144_(String value) {
        this.value = value;
    }

    public String m_94155_() {
        return value;
    }

    /** The focus is the screen's: a click only selects the box. */
    @Override
    public void press() {
    }

    public void type(String text) {
        value += text;
    }

    public void backspace() {
        if (!value.isEmpty()) value = value.substring(0, value.length() - 1);
    }

    @Override
    protected String label() {
        return value;
    }
}
