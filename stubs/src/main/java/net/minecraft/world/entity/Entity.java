// Stand-in for the host (Minecraft/NeoForge): something in a level at a position.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
    protected Level level;
    private double x, y, z;
    private boolean shiftKeyDown;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    /**
     * Only stores the coordinates, unlike the game, which also moves the bounding box.
     */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean sneaking) { shiftKeyDown = sneaking; }
}
