/*
 * Fills ordinal-to-case-label tables at class load for several metadata and descriptor enums. Each
 * table is sized from that enum's values(), so ordinals that are not listed keep 0 and match no
 * case. Only the ProtoBuf$Modality and Modality tables are stored in static fields that switches
 * elsewhere can read.
 */
package metadata.classes;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Visibility;
import kotlin.reflect.jvm.internal.impl.types.Variance;

// Maps enum ordinals to the case numbers of enum switches.
public abstract class ProtoModalitySwitchMaps {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality;
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality;

    static {
        int[] protoModalityMap = new int[ProtoBuf$Modality.values().length];
        // ProtoBuf$Modality maps in ordinal order, from ordinal 0 to case 1 through ordinal 3 to
        // case 4.
        protoModalityMap[0] = 1;
        protoModalityMap[1] = 2;
        protoModalityMap[2] = 3;
        protoModalityMap[3] = 4;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality = protoModalityMap;
        int[] modalityMap = new int[Modality.values().length];
        // Modality is not in ordinal order: ordinals 0, 2, 3 and 1 get labels 1, 2, 3 and 4. So
        // ordinal 1 maps to case 4 and ordinal 2 maps to case 2.
        modalityMap[0] = 1;
        modalityMap[2] = 2;
        modalityMap[3] = 3;
        modalityMap[1] = 4;
        int[] visibilityMap = new int[ProtoBuf$Visibility.values().length];
        visibilityMap[0] = 1;
        visibilityMap[1] = 2;
        visibilityMap[4] = 3;
        visibilityMap[2] = 4;
        visibilityMap[3] = 5;
        visibilityMap[5] = 6;
        int[] classKindMap = new int[ProtoBuf$Class.Kind.values().length];
        classKindMap[0] = 1;
        classKindMap[1] = 2;
        classKindMap[2] = 3;
        classKindMap[3] = 4;
        classKindMap[4] = 5;
        classKindMap[5] = 6;
        classKindMap[6] = 7;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality = modalityMap;
        int[] descriptorKindMap = new int[ClassKind.values().length];
        descriptorKindMap[0] = 1;
        descriptorKindMap[1] = 2;
        descriptorKindMap[2] = 3;
        descriptorKindMap[3] = 4;
        descriptorKindMap[4] = 5;
        descriptorKindMap[5] = 6;
        int[] parameterVarianceMap = new int[ProtoBuf$TypeParameter.Variance.values().length];
        parameterVarianceMap[0] = 1;
        parameterVarianceMap[1] = 2;
        parameterVarianceMap[2] = 3;
        int[] projectionMap = new int[ProtoBuf$Type.Argument.Projection.values().length];
        projectionMap[0] = 1;
        projectionMap[1] = 2;
        projectionMap[2] = 3;
        projectionMap[3] = 4;
        int[] varianceMap = new int[Variance.values().length];
        varianceMap[1] = 1;
        varianceMap[2] = 2;
        varianceMap[0] = 3;
    }
}
