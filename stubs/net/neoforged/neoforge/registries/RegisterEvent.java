// Stand-in for NeoForge: posted by the host on the mod bus when the registries take their entries.
package net.neoforged.neoforge.registries;

public class RegisterEvent extends net.neoforged.bus.api.Event {}
