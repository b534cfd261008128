/*
 * Serves as a generated serializer only to report its single child serializer a. descriptor,
 * deserialize and serialize all throw IllegalStateException through error, and d does nothing.
 */
package ma

import ja.KSerializer
import ka.SerialDescriptor
import la.Decoder
import la.Encoder

class z_2(@JvmField val a: KSerializer<*>) : GeneratedSerializer<Any?> {
    override val descriptor: SerialDescriptor get() = unsupported()
    override fun deserialize(decoder: Decoder): Any? = unsupported()
    override fun serialize(encoder: Encoder, value: Any?) = unsupported()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(a)

    override fun d() {}

    private fun unsupported(): Nothing = error("unsupported")
}
