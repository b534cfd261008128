/*
 * Builds, once when the class loads, a lookup from a RateUsState ordinal to a switch label one
 * above it.
 */
package app.rateus.listeners;

import uk.syroza.ui.rateus.RateUsState;

public abstract class RateUsStateMap {
    // Maps RateUsState ordinals to switch case labels
    public static final int[] $SwitchMap$uk$syroza$ui$rateus$RateUsState;

    static {
        // Sized by the number of RateUsState constants, so any slot past index 4 stays 0.
        int[] mapping = new int[RateUsState.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        // The field is assigned only after all five slots are filled, so ordinal 2, for example,
        // reads label 3.
        $SwitchMap$uk$syroza$ui$rateus$RateUsState = mapping;
    }
}
