// Stand-in for the host (Minecraft/NeoForge): who a shape is asked for (nobody in particular here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext { }
