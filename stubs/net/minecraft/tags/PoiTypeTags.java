// Stand-in for Minecraft's net.minecraft.tags.PoiTypeTags.
package net.minecraft.tags;

import net.minecraft.world.entity.ai.village.poi.PoiType;

/**
 * Declares only one tag.
 */
public class PoiTypeTags {
    /** ACQUIRABLE_JOB_SITE */
    public static final TagKey<PoiType> f_215875_ = new TagKey<>("acquirable_job_site");
}
