/*
 * Fills ordinal-to-case-label tables at class load, each sized from values() of its enum so that
 * unset ordinals stay 0. Only the tables for ProtoBuf$MemberKind and CallableMemberDescriptor$Kind
 * are stored in static fields.
 */
package metadata.classes;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$MemberKind;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Visibility;

// Maps enum ordinals to the case numbers of enum switches.
public abstract class MemberKindSwitchMaps {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$MemberKind;
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$CallableMemberDescriptor$Kind;

    static {
        int[] memberKindMap = new int[ProtoBuf$MemberKind.values().length];
        // Member kinds map in order, ordinal n to label n plus one, so ordinal 3 maps to case 4.
        // Only ordinals 0 to 3 get a label.
        memberKindMap[0] = 1;
        memberKindMap[1] = 2;
        memberKindMap[2] = 3;
        memberKindMap[3] = 4;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$MemberKind = memberKindMap;
        int[] callableKindMap = new int[CallableMemberDescriptor$Kind.values().length];
        // Callable kinds also map ordinal n to n plus one. Any ordinal past 3 keeps 0 and falls
        // through to a switch's default branch.
        callableKindMap[0] = 1;
        callableKindMap[1] = 2;
        callableKindMap[2] = 3;
        callableKindMap[3] = 4;
        int[] visibilityMap = new int[ProtoBuf$Visibility.values().length];
        visibilityMap[0] = 1;
        visibilityMap[1] = 2;
        visibilityMap[4] = 3;
        visibilityMap[2] = 4;
        visibilityMap[3] = 5;
        visibilityMap[5] = 6;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$CallableMemberDescriptor$Kind = callableKindMap;
    }
}
