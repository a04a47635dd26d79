// Stand-in for Minecraft's net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
}
