/*
 * Holds one shared E_2 instance, created once with the argument 0.
 */
package scatter;

import scatter.E_2;

public abstract class EmptyScatterMaps {
    public static final E_2 emptyMap = new E_2(0);
}
