/*
 * Fills one int table at class load. It is sized from Type.values(), so any ordinal past index 12
 * keeps 0 and matches no case label.
 */
package metadata.classes;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;

// Maps enum ordinals to the case numbers of an enum switch.
public abstract class AnnotationArgumentSwitchMap {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Annotation$Argument$Value$Type;

    static {
        int[] valueTypeMap = new int[ProtoBuf$Annotation.Argument.Value.Type.values().length];
        // Each label is the ordinal plus one, so ordinal 4 maps to case 5. No entry is set to 0 on
        // purpose.
        valueTypeMap[0] = 1;
        valueTypeMap[1] = 2;
        valueTypeMap[2] = 3;
        valueTypeMap[3] = 4;
        valueTypeMap[4] = 5;
        valueTypeMap[5] = 6;
        valueTypeMap[6] = 7;
        valueTypeMap[7] = 8;
        valueTypeMap[8] = 9;
        valueTypeMap[9] = 10;
        valueTypeMap[10] = 11;
        valueTypeMap[11] = 12;
        valueTypeMap[12] = 13;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Annotation$Argument$Value$Type = valueTypeMap;
    }
}
