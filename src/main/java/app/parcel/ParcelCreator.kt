/*
 * Rebuilds objects from a Parcel, with one numeric kind choosing the result type for both
 * createFromParcel and newArray. Kinds 0 to 6 and 8 read a bracketed field format through
 * ParcelFieldReader. An object header gives the end position, each field header is dispatched on
 * its id, ids with no branch are skipped, and ensureAtEnd closes the object. Kind 7, kinds 9 to 11
 * and the fallback read values in a fixed order, so they rely on the writer using exactly that
 * order. The companion writers produce the bracketed format for two types, using the same field
 * ids that kinds 0 and 1 read.
 */
package app.parcel

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.internal.play_billing.s_2
import com.google.android.gms.measurement.internal.zzau
import com.google.android.gms.measurement.internal.zzaw
import com.google.android.gms.measurement.internal.zzlj
import com.google.android.gms.measurement.internal.zzq
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak
import com.google.android.material.badge.BadgeState
import com.google.firebase.messaging.RemoteMessage

import java.util.Locale

import reader.ParcelFieldReader

import uk.syroza.data.HazardClipCategory
import uk.syroza.db.entities.HazardVideo
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.HazardDvsaCategory
import uk.syroza.db.pojo.HazardMainCategory
import uk.syroza.db.pojo.SessionQuestionType
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType
import uk.syroza.db.pojo.VideoClip

/**
 * Shared Parcelable creator; [kind] selects which parcelable type is read and
 * which array type is allocated.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Kinds 0 to 11 each pick one type, and any other kind falls through to VideoClip. newArray
     * must keep the same kind-to-type mapping.
     */
    override fun createFromParcel(source: Parcel?): Any? {
        // A null source fails here with a NullPointerException before any kind is examined.
        val p = source!!
        return when (kind) {
            // readObjectHeader returns the end offset, and the loop below reads fields until
            // dataPosition reaches it. Fields that never appear keep these starting values.
            0 -> { val end = ParcelFieldReader.readObjectHeader(p); var packageName: String? = null; var dataStart: Long = 0; var name: zzau? = null; var origin: String? = null
                   while (p.dataPosition() < end) { val h = p.readInt(); when (h.toChar()) { '\u0002' -> packageName = ParcelFieldReader.readString(p, h); '\u0003' -> name = ParcelFieldReader.readParcelable(p, h, zzau.CREATOR) as zzau?; '\u0004' -> origin = ParcelFieldReader.readString(p, h); '\u0005' -> dataStart = ParcelFieldReader.readLong(p, h); else -> ParcelFieldReader.skipField(p, h) } }
                   // Arguments are passed in the order packageName, name, origin, dataStart, even
                   // though they arrive as ids 2, 3, 4 and 5 in any order.
                   ParcelFieldReader.ensureAtEnd(p, end); zzaw(packageName, name, origin, dataStart) }
            // Go by the types rather than the names here: intValue holds a Long and longValue
            // holds a Double.
            1 -> { val end = ParcelFieldReader.readObjectHeader(p); var userId = 0; var appId = 0L; var origin: String? = null; var name: String? = null
                   var intValue: Long? = null; var longValue: Double? = null; var strValue: String? = null; var floatValue: Float? = null
                   // Ids 4, 5 and 8 are nullable numbers. A field size of 0 gives null. Any other
                   // size is checked against the width of the type (8 for long and double, 4 for
                   // float) before the raw read. Id 4 reads a long, 5 a float and 8 a double.
                   while (p.dataPosition() < end) { val h = p.readInt(); when (h.toChar()) { '\u0001' -> userId = ParcelFieldReader.readInt(p, h); '\u0002' -> origin = ParcelFieldReader.readString(p, h); '\u0003' -> appId = ParcelFieldReader.readLong(p, h); '\u0004' -> { val l = ParcelFieldReader.readFieldSize(p, h); intValue = if (l == 0) null else { ParcelFieldReader.checkFieldSize(p, l, 8); p.readLong() } }; '\u0005' -> { val l = ParcelFieldReader.readFieldSize(p, h); floatValue = if (l == 0) null else { ParcelFieldReader.checkFieldSize(p, l, 4); p.readFloat() } }; '\u0006' -> name = ParcelFieldReader.readString(p, h); '\u0007' -> strValue = ParcelFieldReader.readString(p, h); '\b' -> { val l = ParcelFieldReader.readFieldSize(p, h); longValue = if (l == 0) null else { ParcelFieldReader.checkFieldSize(p, l, 8); p.readDouble() } }; else -> ParcelFieldReader.skipField(p, h) } }
                   ParcelFieldReader.ensureAtEnd(p, end); zzlj(userId, origin, appId, intValue, floatValue, name, strValue, longValue) }
            // Some defaults are not null or zero: icr and ivt start true, ver starts at
            // Int.MIN_VALUE widened to Long, and ssi and had start non-null. These values survive
            // when their ids are absent.
            2 -> { val end = ParcelFieldReader.readObjectHeader(p); var goo: String? = null; var mine: String? = null; var ssv: String? = null; var timezone: String? = null; var log: Long = 0; var bh: Long = 0; var frg: String? = null; var icr: Boolean = true; var rei: Boolean = false; var ver: Long = -2147483648L; var mtg: String? = null; var dma: Long = 0; var spo: Long = 0; var ctr: Int = 0; var ivt: Boolean = true; var fis: Boolean = false; var cpg: String? = null; var gmpCpt: Boolean? = null; var fmlt: Long = 0; var appliedMatchId: ArrayList<String>? = null; var isr: String? = null; var ssi: String? = ""; var had: String? = ""; var pmV: String? = null; var isBet: Boolean = false; var lmlt: Long = 0
                   // Ids 17 and 20 have no branch, so skipField passes over them like any unknown
                   // id. For id 23, the position is saved after the size, and the cursor is then
                   // moved to pos + l. This leaves it at the field end however many bytes
                   // createStringArrayList consumed.
                   while (p.dataPosition() < end) { val h = p.readInt(); when (h.toChar()) { '\u0002' -> goo = ParcelFieldReader.readString(p, h); '\u0003' -> mine = ParcelFieldReader.readString(p, h); '\u0004' -> ssv = ParcelFieldReader.readString(p, h); '\u0005' -> timezone = ParcelFieldReader.readString(p, h); '\u0006' -> log = ParcelFieldReader.readLong(p, h); '\u0007' -> bh = ParcelFieldReader.readLong(p, h); '\b' -> frg = ParcelFieldReader.readString(p, h); '\t' -> icr = ParcelFieldReader.readBoolean(p, h); '\n' -> rei = ParcelFieldReader.readBoolean(p, h); '\u000b' -> ver = ParcelFieldReader.readLong(p, h); '\u000c' -> mtg = ParcelFieldReader.readString(p, h); '\r' -> dma = ParcelFieldReader.readLong(p, h); '\u000e' -> spo = ParcelFieldReader.readLong(p, h); '\u000f' -> ctr = ParcelFieldReader.readInt(p, h); '\u0010' -> ivt = ParcelFieldReader.readBoolean(p, h); '\u0012' -> fis = ParcelFieldReader.readBoolean(p, h); '\u0013' -> cpg = ParcelFieldReader.readString(p, h); '\u0015' -> { val l = ParcelFieldReader.readFieldSize(p, h); gmpCpt = if (l == 0) null else { ParcelFieldReader.checkFieldSize(p, l, 4); p.readInt() != 0 } }; '\u0016' -> fmlt = ParcelFieldReader.readLong(p, h); '\u0017' -> { val l = ParcelFieldReader.readFieldSize(p, h); val pos = p.dataPosition(); appliedMatchId = if (l == 0) null else { val r = p.createStringArrayList(); p.setDataPosition(pos + l); r } }; '\u0018' -> isr = ParcelFieldReader.readString(p, h); '\u0019' -> ssi = ParcelFieldReader.readString(p, h); '\u001a' -> had = ParcelFieldReader.readString(p, h); '\u001b' -> pmV = ParcelFieldReader.readString(p, h); '\u001c' -> isBet = ParcelFieldReader.readBoolean(p, h); '\u001d' -> lmlt = ParcelFieldReader.readLong(p, h); else -> ParcelFieldReader.skipField(p, h) } }
                   // The 26 arguments follow the declaration order of the locals above, not the
                   // order of the field ids.
                   ParcelFieldReader.ensureAtEnd(p, end); zzq(goo, mine, ssv, timezone, log, bh, frg, icr, rei, ver, mtg, dma, spo, ctr, ivt, fis, cpg, gmpCpt, fmlt, appliedMatchId, isr, ssi, had, pmV, isBet, lmlt) }
            3 -> { val end = ParcelFieldReader.readObjectHeader(p); var rm = 0; var ct = 0; var intent: Intent? = null
                   while (p.dataPosition() < end) { val h = p.readInt(); when (h.toChar()) { '\u0001' -> rm = ParcelFieldReader.readInt(p, h); '\u0002' -> ct = ParcelFieldReader.readInt(p, h); '\u0003' -> intent = ParcelFieldReader.readParcelable(p, h, Intent.CREATOR) as Intent?; else -> ParcelFieldReader.skipField(p, h) } }
                   ParcelFieldReader.ensureAtEnd(p, end); zaa(rm, ct, intent) }
            4 -> { val end = ParcelFieldReader.readObjectHeader(p); var name: String? = null; var perms: ArrayList<String>? = null
                   // Same list handling as id 23 of kind 2: a size of 0 yields null, and otherwise
                   // the cursor is moved to the recorded end of the field.
                   while (p.dataPosition() < end) { val h = p.readInt(); when (h.toChar()) { '\u0001' -> { val length = ParcelFieldReader.readFieldSize(p, h); val pos = p.dataPosition(); perms = if (length == 0) null else { val r = p.createStringArrayList(); p.setDataPosition(pos + length); r } }; '\u0002' -> name = ParcelFieldReader.readString(p, h); else -> ParcelFieldReader.skipField(p, h) } }
                   ParcelFieldReader.ensureAtEnd(p, end); zag(name, perms) }
            // code is declared before the header is read, but it is set only by id 1 inside the
            // loop.
            5 -> { var code = 0; val end = ParcelFieldReader.readObjectHeader(p); var conn: zat? = null
                   while (p.dataPosition() < end) { val h = p.readInt(); when (h.toChar()) { '\u0001' -> code = ParcelFieldReader.readInt(p, h); '\u0002' -> conn = ParcelFieldReader.readParcelable(p, h, zat.CREATOR) as zat?; else -> ParcelFieldReader.skipField(p, h) } }
                   ParcelFieldReader.ensureAtEnd(p, end); zai(code, conn) }
            // Both nested objects are read with their own CREATOR. If either id is absent, that
            // object stays null.
            6 -> { var code = 0; val end = ParcelFieldReader.readObjectHeader(p); var connResult: ConnectionResult? = null; var svc: zav? = null
                   while (p.dataPosition() < end) { val h = p.readInt(); when (h.toChar()) { '\u0001' -> code = ParcelFieldReader.readInt(p, h); '\u0002' -> connResult = ParcelFieldReader.readParcelable(p, h, ConnectionResult.CREATOR) as ConnectionResult?; '\u0003' -> svc = ParcelFieldReader.readParcelable(p, h, zav.CREATOR) as zav?; else -> ParcelFieldReader.skipField(p, h) } }
                   ParcelFieldReader.ensureAtEnd(p, end); zak(code, connResult, svc) }
            // Kind 7 has no object header or field ids, so each value must come back in exactly
            // the order it was written. A mismatch shifts every later read.
            7 -> { val s = BadgeState.State(0); s.v = 255; s.w = -2; s.P = -2; s.V = true
                   // readSerializable returns null for values written as null, which the nullable
                   // Int, Boolean and Locale casts accept. A value of another type fails the cast
                   // with ClassCastException.
                   s.d = p.readInt(); s.e = p.readSerializable() as Int?; s.i = p.readSerializable() as Int?; s.v = p.readInt(); s.w = p.readInt(); s.P = p.readInt(); s.R = p.readString(); s.S = p.readInt(); s.U = p.readSerializable() as Int?; s.W = p.readSerializable() as Int?; s.X = p.readSerializable() as Int?; s.Y = p.readSerializable() as Int?; s.Z = p.readSerializable() as Int?; s.a0 = p.readSerializable() as Int?; s.b0 = p.readSerializable() as Int?; s.V = p.readSerializable() as Boolean?; s.Q = p.readSerializable() as Locale?; s }
            // Only id 2 is read, as a Bundle. Other ids are skipped, and a missing id 2 passes
            // null to RemoteMessage.
            8 -> { val end = ParcelFieldReader.readObjectHeader(p); var data: Bundle? = null
                   while (p.dataPosition() < end) { val h = p.readInt(); when (h.toChar()) { '\u0002' -> data = ParcelFieldReader.readBundle(p, h); else -> ParcelFieldReader.skipField(p, h) } }
                   ParcelFieldReader.ensureAtEnd(p, end); RemoteMessage(data) }
            // Enums are restored by name. A missing string throws at !!, and an unknown name makes
            // valueOf throw IllegalArgumentException.
            9 -> { val main = HazardMainCategory.valueOf(p.readString()!!)
                   // A nonzero int flag comes before the optional sub-category. A flag of 0 means
                   // no string follows, and sub is null.
                   val sub = if (p.readInt() != 0) HazardDvsaCategory.valueOf(p.readString()!!) else null
                   HazardClipCategory(main, sub) }
            // The field order is id, videoName, clipName, duration, alpha, main category, optional
            // sub-category, and then a trailing long read straight into the constructor.
            10 -> { val id = p.readLong(); val videoName = p.readString(); val clipName = p.readString(); val duration = p.readInt(); val alpha = p.readFloat()
                    val main = HazardMainCategory.valueOf(p.readString()!!)
                    val sub = if (p.readInt() != 0) HazardDvsaCategory.valueOf(p.readString()!!) else null
                    HazardVideo(id, videoName, clipName, duration, alpha, main, sub, p.readLong()) }
            11 -> { val topic = TopicEnum.valueOf(p.readString()!!); val vehicle = VehicleType.valueOf(p.readString()!!); val useFilters = p.readInt() != 0
                    val qType = SessionQuestionType.valueOf(p.readString()!!)
                    // Same presence-flag pattern for an optional Int. For example, the ints 1, 5
                    // give filtered = 5, while 0 alone gives null and consumes no second int.
                    val filtered = if (p.readInt() != 0) p.readInt() else null
                    val count = p.readInt(); val finished = p.readInt() != 0; val startedAt = p.readLong(); val resumed = p.readInt() != 0
                    TestSession(topic, vehicle, useFilters, qType, filtered, count, finished, startedAt, resumed) }
            else -> { val name = p.readString(); val duration = p.readLong(); VideoClip(duration, name) }
        }
    }

    /**
     * Must map each kind to the same type as createFromParcel, including VideoClip as the
     * fallback.
     */
    override fun newArray(size: Int): Array<*>? = when (kind) {
        0 -> arrayOfNulls<zzaw>(size); 1 -> arrayOfNulls<zzlj>(size); 2 -> arrayOfNulls<zzq>(size)
        3 -> arrayOfNulls<zaa>(size); 4 -> arrayOfNulls<zag>(size); 5 -> arrayOfNulls<zai>(size)
        6 -> arrayOfNulls<zak>(size); 7 -> arrayOfNulls<BadgeState.State>(size); 8 -> arrayOfNulls<RemoteMessage>(size)
        9 -> arrayOfNulls<HazardClipCategory>(size); 10 -> arrayOfNulls<HazardVideo>(size); 11 -> arrayOfNulls<TestSession>(size)
        else -> arrayOfNulls<VideoClip>(size)
    }

    companion object {

        @JvmStatic
        fun writeEvent(event: zzaw, parcel: Parcel, flags: Int) {
            // The position returned by s_2.W is handed to s_2.Y at the end. Every field written
            // between those two calls belongs to this object.
            val pos = s_2.W(parcel, 20293)
            s_2.T(parcel, 2, event.d)
            // Field ids 2 to 5 match the branches of kind 0, so a parcel written here can be read
            // back by ParcelCreator(0). flags is passed on only for the nested object at id 3.
            s_2.S(parcel, 3, event.e, flags)
            s_2.T(parcel, 4, event.i)
            // The 8 passed with id 5 equals the byte width of the Long written right after it,
            // matching the readLong of id 5 in kind 0.
            s_2.Z(parcel, 5, 8); parcel.writeLong(event.v)
            s_2.Y(parcel, pos)
        }

        @JvmStatic
        fun writeAttribute(attr: zzlj, parcel: Parcel) {
            val pos = s_2.W(parcel, 20293)
            val d = attr.d
            // Ids 1, 3, 4 and 8 use the same id-and-width pattern: 4 for the Int, and 8 for the
            // Long and the Double.
            s_2.Z(parcel, 1, 4); parcel.writeInt(d)
            s_2.T(parcel, 2, attr.e)
            s_2.Z(parcel, 3, 8); parcel.writeLong(attr.i)
            val v = attr.v
            // When v is null, id 4 is not written at all. Kind 1 then leaves its nullable Long at
            // its starting null.
            if (v != null) { s_2.Z(parcel, 4, 8); parcel.writeLong(v) }
            s_2.T(parcel, 6, attr.w)
            s_2.T(parcel, 7, attr.P)
            val q = attr.Q
            // A null Q omits id 8 in the same way, so the reader keeps its Double null.
            if (q != null) { s_2.Z(parcel, 8, 8); parcel.writeDouble(q) }
            // Pairs with the s_2.W call above and uses the position it returned.
            s_2.Y(parcel, pos)
        }
    }
}
