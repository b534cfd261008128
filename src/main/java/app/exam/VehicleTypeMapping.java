/*
 * Maps VehicleType ordinals to switch cases: CAR 1, BIKE 2, ADI 3, and 0 for any other constant.
 */
package app.exam;

import uk.syroza.db.pojo.VehicleType;

public abstract class VehicleTypeMapping {
    public static final int[] $SwitchMap$uk$syroza$db$pojo$VehicleType;

    static {
        int[] map = new int[VehicleType.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves its slot at
        // 0.
        try {
            map[VehicleType.CAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[VehicleType.BIKE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[VehicleType.ADI.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$uk$syroza$db$pojo$VehicleType = map;
    }
}
