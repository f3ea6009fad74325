// Stand-in for NeoForge: marks a class of static event listeners.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

/**
 * Without runtime retention, reflection cannot see this, unlike NeoForge's annotation.
 */
public @interface EventBusSubscriber {
    String modid() default "";
    Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
}
