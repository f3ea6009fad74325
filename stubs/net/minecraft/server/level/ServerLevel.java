// Stand-in for Minecraft: the server's level; a tick runs each entity, then posts EntityTickEvent.Post.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.slf4j.*;

public class ServerLevel extends Level {
    private static final Logger LOGGER = LoggerFactory.getLogger(ServerLevel.class);
    private final MinecraftServer server;
    private int nextId = 1;

    public ServerLevel(MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return server; }

    public boolean addFreshEntity(Entity entity) {
        entity.id = nextId++;
        return entities.add(entity);
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isAlive()) continue;
            entity.tick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        }
    }

    /**
     * Only logs; the game sends the particles to nearby players.
     */
    public void sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        LOGGER.info("particles {} x{} at {} {} {}", type, count, x, y, z);
    }

    /**
     * Only logs; the game plays the sound to nearby players.
     */
    public void playSound(Player player, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
        LOGGER.info("sound {} at {} {} {}", sound, x, y, z);
    }
}
