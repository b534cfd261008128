/*
 * Holds a float value, stored as Object, with a MotionState; snapFling casts finished results to
 * this type.
 */
package app.animation;

import app.motion.MotionState;

public final class AnimatedValue {
    public final MotionState spring;
    public final Object value;

    public AnimatedValue(Float value, MotionState spring) {
        this.value = value;
        this.spring = spring;
    }
}
