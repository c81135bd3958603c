// Stand-in for the host (Minecraft/NeoForge): a stack of transforms made of translations and scales.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** Maps a local point p to (x, y, z) + (sx, sy, sz) * p. */
    public record Pose(double x, double y, double z, double sx, double sy, double sz) {}

    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Pose(0, 0, 0, 1, 1, 1));
    }

    public void pushPose() {
        stack.push(last());
    }

    public void popPose() {
        stack.pop();
    }

    public Pose last() {
        return stack.peek();
    }

    public void translate(double dx, double dy, double dz) {
        Pose p = stack.pop();
        stack.push(new Pose(p.x() + p.sx() * dx, p.y() + p.sy() * dy, p.z() + p.sz() * dz, p.sx(), p.sy(), p.sz()));
    }

    public void scale(float a, float b, float c) {
        Pose p = stack.pop();
        stack.push(new Pose(p.x(), p.y(), p.z(), p.sx() * a, p.sy() * b, p.sz() * c));
    }
}
