// Stand-in for NeoForge: posted on the game bus as the server starts.
package net.neoforged.neoforge.event.server;

public class ServerStartingEvent extends net.neoforged.bus.api.Event {}
