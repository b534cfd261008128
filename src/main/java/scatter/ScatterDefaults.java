/*
 * Exposes a capacity constant of 0 and a factory for J_2 built with its no-argument constructor.
 */
package scatter;

import scatter.J_2;

public abstract class ScatterDefaults {
    public static final int defaultCapacity;

    static {
        defaultCapacity = 0;
        new J_2(0);
    }

    public static final J_2 create() {
        return new J_2();
    }
}
