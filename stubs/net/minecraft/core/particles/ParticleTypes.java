// Stand-in for Minecraft: the particles these jobs send, by name.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String POOF = "poof", HAPPY_VILLAGER = "happy_villager", HEART = "heart", CLOUD = "cloud";
}
