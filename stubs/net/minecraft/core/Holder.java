// Stand-in for Minecraft's net.minecraft.core.Holder, with Forge's get().
package net.minecraft.core;

public class Holder<T> {
    private final T value;

    public Holder(T value) { this.value = value; }

    /** value */
    public T m_203334_() { return value; }

    public T get() { return value; }
}
