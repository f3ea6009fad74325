// Stand-in for NeoForge: posted on the mod bus to fill the registries.
package net.neoforged.neoforge.registries;

public class RegisterEvent extends net.neoforged.bus.api.Event {}
