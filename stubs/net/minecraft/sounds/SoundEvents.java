// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * These events are not registered, unlike Minecraft's, which go into the sound event registry.
 */
public class SoundEvents {
    /** BUNDLE_REMOVE_ONE */
    public static final SoundEvent f_184216_ = SoundEvent.m_262824_(new ResourceLocation("item.bundle.remove_one"));
    /** BUNDLE_INSERT */
    public static final SoundEvent f_184215_ = SoundEvent.m_262824_(new ResourceLocation("item.bundle.insert"));
    /** BUNDLE_DROP_CONTENTS */
    public static final SoundEvent f_184214_ = SoundEvent.m_262824_(new ResourceLocation("item.bundle.drop_contents"));
    /** a villager work sound */
    public static final SoundEvent f_12510_ = SoundEvent.m_262824_(new ResourceLocation("entity.villager.work"));
}
