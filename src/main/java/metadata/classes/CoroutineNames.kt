package metadata.classes

import builtins.BuiltinNames
import names.CallableId
import names.FqName
import names.Name

object CoroutineNames {
    /**
     * Fully qualified name kotlin.suspend, built once when this object is first used.
     */
    val suspendFqName = FqName("kotlin.suspend")
    init {
        // Built only for its construction; the result is not kept.
        CallableId(BuiltinNames.builtInsPackageFqName, Name.identifier("suspend"))
    }
}
