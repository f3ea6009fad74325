// Stand-in for Minecraft: the sounds these jobs play, by name.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String GENERIC_DEATH = "entity.generic.death", GENERIC_EAT = "entity.generic.eat",
            PLAYER_LEVELUP = "entity.player.levelup", CHICKEN_EGG = "entity.chicken.egg";
}
