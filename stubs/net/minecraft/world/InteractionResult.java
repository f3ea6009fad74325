// Stand-in for Minecraft: the outcome of a click; PASS leaves it to the host.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS }
