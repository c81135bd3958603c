// Stand-in for the host (Minecraft/NeoForge): the server's level, with its saved data.
package net.minecraft.server.level;

import java.util.HashMap;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private DimensionDataStorage dataStorage = new DimensionDataStorage(new HashMap<>(), registryAccess());

    public ServerLevel(MinecraftServer server) {
        super(false, server.getRecipeManager());
    }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    /** Stand-in: saves the data to tags and starts a fresh storage over them, as a save and reload would. */
    public void reloadSavedData() { dataStorage = new DimensionDataStorage(dataStorage.save(), registryAccess()); }

    /** Particles are not simulated; returns the number of players that would see them (none). */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }
}
