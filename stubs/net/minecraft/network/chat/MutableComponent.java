// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: a translatable key and its style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String key;
    public ChatFormatting style;

    MutableComponent(String key) { this.key = key; }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public String getString() { return key; }
}
