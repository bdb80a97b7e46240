/*
 * Moves one bar's level toward a target by a fixed step per advance() call, snaps to the target
 * when a step reaches or passes it, and then reports itself settled until setTarget gives it a new
 * target.
 */
package com.landarel.vumeter;

public class MeterBar {

    private int speed;
    private boolean settled = false;
    private float level;
    private float target;

    public MeterBar(int speed, float level) {
        this.speed = speed;
        this.level = level;
    }

    public float getLevel() {
        return level;
    }

    public boolean isSettled() {
        return settled;
    }

    public void setSettled(boolean value) {
        settled = value;
    }

    public void jumpTo(float value) {
        level = value;
        settled = true;
    }

    public void setTarget(float value) {
        target = value;
        settled = false;
    }

    /**
     * With speed 10, level 0 and target 25, three calls give 10, 20, then 25 and settled; a target
     * equal to the level takes the else branch and settles on the first call.
     */
    public void advance() {
        if (settled) {
            return;
        }
        if (target > level) {
            level += speed;
            if (level >= target) {
                level = target;
                settled = true;
            }
        }
        else {
            level -= speed;
            if (level <= target) {
                level = target;
                settled = true;
            }
        }
    }
}
