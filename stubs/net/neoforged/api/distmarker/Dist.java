// Stand-in for NeoForge: the sides a mod loads on.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
