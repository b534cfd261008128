/*
 * Holds a numeric kind and one wrapped object, and implements many interfaces whose methods each
 * cast that object to the type they need. The constructors set both fields: one stores an
 * access-ordered map, others a content provider client, a handler wrapper, a view overlay or a
 * window wrapper chosen by SDK level, and the kind constructor picks from a short table. Among the
 * methods, only i() and n() read kind. Every other method assumes the holder was built with a
 * matching delegate, and a mismatch fails with ClassCastException or NullPointerException.
 */
package util.contracts

import A5.h_2
import H2.i_2
import O2.r_2
import Ra.C_2
import S2.F_2
import S2.G_2
import S2.c_2
import S2.s_2
import S2.t_2
import S2.z_2
import V5.v_2
import V5.w_2
import V5.x_2
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import c5.m_2
import com.google.android.exoplayer2.metadata.Metadata
import g1.f_2
import h1.k_2
import i.H_2
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import util.B_2
import util.o_2
import l1.b_2
import R1.d_2
import h3.a_2
import o.Z_2
import o.j_2
import o.y1_2
import o1.A0_2
import o1.B0_2
import o1.C0_2
import o1.D0_2
import p1.q_2
import u0.n_2
import u0.p_2
import scatter.u_2

/**
 * Multi-purpose holder whose behaviour is selected by [kind]; [delegate] holds the wrapped object.
 */
open class DispatchHolder : B_2, Z_2,
    k_2, b_2, d_2, q_2,
    a_2, c_2,
    t_2, F_2, w_2 {
    /**
     * Set once by a constructor; i() and n() switch on it to choose what they build.
     */
    @JvmField
    var kind = 0
    /**
     * Each method casts this to its own expected type, so it must match the constructor that was
     * used.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Gives kind 5 with the map that put() writes to.
     */
    constructor() {
        kind = 5
        // Access-ordered map
        delegate = LinkedHashMap<Any, Any>(0, 0.75f, true)
    }

    /**
     * Kinds without a case, such as 22 or 23, get u_2(null); for example kind 25 stores an empty
     * ConcurrentHashMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> this.delegate = C_2(this, 21)
            24 -> this.delegate = C_2(null as Any?)
            25 -> this.delegate = ConcurrentHashMap<Any?, Any?>()
            // Kind 26 leaves the delegate null, so methods that dereference it will throw.
            26 -> this.delegate = null
            28 -> this.delegate = v_2(10)
            else -> this.delegate = u_2(null)
        }
    }

    /**
     * Picks the window wrapper by SDK level: 35 and up D0_2, 30 to 34 C0_2, 26 to 29 B0_2, below
     * 26 A0_2; on SDK 33, for example, C0_2 is chosen.
     */
    constructor(window: Window, view: View) {
        kind = 10
        O7.c_2(view, 7)
        this.delegate = if (Build.VERSION.SDK_INT >= 35) {
            D0_2(window)
        } else if (Build.VERSION.SDK_INT >= 30) {
            C0_2(window)
        } else if (Build.VERSION.SDK_INT >= 26) {
            B0_2(window)
        } else {
            A0_2(window)
        }
    }

    /**
     * The unstable client is null when no provider matches the URI, which is why close() and e()
     * check for null.
     */
    constructor(context: Context, contentUri: Uri) : super() {
        kind = 8
        delegate = context.contentResolver.acquireUnstableContentProviderClient(contentUri)
    }

    constructor(handler: Handler) : super() {
        kind = 16
        delegate = H2.d_2(handler)
    }

    constructor(viewGroup: ViewGroup) {
        kind = 14
        val viewGroupOverlay = viewGroup.overlay
        delegate = viewGroupOverlay
    }

    /**
     * Forwards to the general constructor with kind 27.
     */
    constructor(drmInitData: com.google.android.exoplayer2.drm.b_2) : this(
        drmInitData,
        27
    )

    constructor(
        delegate: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.delegate = delegate
    }

    final override fun A() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Turns the result code into a name for the log and then reports the code to the wrapped
     * ProfileInstallReceiver; code 9 or any unknown code logs an empty message.
     */
    final override fun E(resultCode: Int, data: Any?) {
        val diagnosticCode: String
        when (resultCode) {
            1 -> diagnosticCode = "RESULT_INSTALL_SUCCESS"
            2 -> diagnosticCode = "RESULT_ALREADY_INSTALLED"
            3 -> diagnosticCode = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> diagnosticCode = "RESULT_NOT_WRITABLE"
            5 -> diagnosticCode = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> diagnosticCode = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> diagnosticCode = "RESULT_IO_EXCEPTION"
            8 -> diagnosticCode = "RESULT_PARSE_EXCEPTION"
            10 -> diagnosticCode = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> diagnosticCode = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> diagnosticCode = ""
        }

        // Only codes 6, 7 and 8 log at error level with data as the throwable, so for those codes
        // data must be a Throwable or null; for example code 7 logs RESULT_IO_EXCEPTION with data
        // attached.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", diagnosticCode, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", diagnosticCode)
        }

        (this.delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Pairs with r(), which produces values of this class.
     */
    final override fun a(): Class<*> {
        return ByteBuffer::class.java
    }

    /**
     * Intentionally a no-op, as is d().
     */
    override fun b(i: Int) {
    }

    final override fun c(menuBuilder: o_2?, z: Boolean) {
        (this.delegate as H_2).o(menuBuilder)
    }

    /**
     * Releases the client only if one was acquired; a null delegate is skipped.
     */
    final override fun close() {
        val contentProviderClient =
            this.delegate as ContentProviderClient?
        if (contentProviderClient != null) {
            contentProviderClient.release()
        }
    }

    override fun d(i: Int) {
    }

    /**
     * Uses the fixed selection "query = ?" with strArr2 as its arguments; a missing client or a
     * RemoteException gives null instead of a cursor.
     */
    final override fun e(uri: Uri, strArr: Array<String>?, strArr2: Array<String>?): Cursor? {
        val contentProviderClient =
            this.delegate as ContentProviderClient?
        if (contentProviderClient == null) {
            return null
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    /**
     * Passes the current clock offset, or an unset value when none is known yet, to the wrapped object.
     */
    fun syncClock() {
        // The delegate must be non-null, otherwise the !! below throws.
        val target = this.delegate as h_2?

        val elapsedRealtime: Long
        // The flag and value are read under the same lock so they agree; without the flag the
        // unset value is used.
        synchronized(x_2.b) {
            if (x_2.c) {
                elapsedRealtime = x_2.d
            } else {
                elapsedRealtime = -9223372036854775807L
            }
        }

        h_2.z0
        target!!.v0 = elapsedRealtime
        // The value is stored before v(true) is called, so that call sees it.
        target.v(true)
    }

    /**
     * Always returns true. For a pager on item 3 it asks for item 2 with smooth scrolling, but
     * only when target.e0 is set; from item 0 it passes -1.
     */
    final override fun g(view: View): Boolean {
        val pager = view as ViewPager2
        val provider = this.delegate as q2.k_2?
        val item = pager.getCurrentItem() - 1

        val target = provider!!.w
        if (target.e0) {
            target.c(item, true)
        }

        return true
    }

    @Throws(IOException::class)
    fun peekId3Data(input: m_2, framePredicate: t5.a_2?): Metadata? {
        var metadata: Metadata? = null
        var peekedBytes = 0
        // Repeats until the header read hits EOFException or the marker check fails, so any number
        // of back-to-back tags is handled.
        while (true) {
            try {
                input.q((this.delegate as v_2).a, 0, 10)
            } catch (e: EOFException) {
                break
            }
            (this.delegate as v_2).C(0)
            // 4801587 is the "ID3" tag marker
            if ((this.delegate as v_2).u() != 4801587) {
                break
            }
            (this.delegate as v_2).D(3)
            val tagLength = (this.delegate as v_2).r()
            // For a tag length of 100 the whole tag, header included, spans 110 bytes.
            val totalLength = tagLength + 10
            // Only the first tag is copied and decoded; later tags just have their length passed
            // to input.r.
            if (metadata == null) {
                val bytes = ByteArray(totalLength)
                System.arraycopy((this.delegate as v_2).a, 0, bytes, 0, 10)
                input.q(bytes, 10, tagLength)
                metadata = t5.c_2(framePredicate).L0(bytes, totalLength)
            } else {
                input.r(tagLength)
            }
            // Sums every tag, so two tags of 100 and 50 give 170.
            peekedBytes += totalLength
        }
        input.j()
        input.r(peekedBytes)
        return metadata
    }

    /**
     * Kind 21 uses the delegate with e_2, kind 22 treats it as Resources and adds the registry's
     * Uri to InputStream entry, kind 23 wraps this holder, and all other kinds go to T2.a_2.
     */
    final override fun i(registry: z_2): s_2? {
        return when (kind) {
            21 -> S2.e_2(this.delegate as C_2?, 1)
            22 -> S2.x_2(this.delegate as Resources?, registry.b(Uri::class.java, InputStream::class.java))
            23 -> G_2(this)
            else -> T2.a_2(this.delegate as C_2?)
        }
    }

    /**
     * The request's flag is set under its own lock, then "post-response" is recorded, and only
     * after that is the work handed to the delegate Executor.
     */
    fun postResponse(request: i_2, response: H2.k_2, callback: j_2) {
        synchronized(request.w) {
            request.T = true
        }
        request.a("post-response")
        (this.delegate as Executor).execute(l1.a_2(request, response, callback, 10, 0))
    }

    /**
     * Keeps per-pointer state in the delegate between calls.
     */
    fun produce(event: p_2, positionCalculator: u0.u_2): u0.d_2 {
        val changes = u_2(event.a.size)
        val pointers = event.a
        val size = pointers.size
        for (index in 0 until size) {
            val pointer = pointers[index] as u0.q_2
            val previous = (this.delegate as u_2).d(pointer.a) as u0.o_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer seen for the first time uses its own time and position as the previous
            // ones and counts as not previously down.
            if (previous == null) {
                previousTime = pointer.b
                previousPosition = pointer.d
                previousDown = false
            } else {
                // Stored positions go through the calculator, which must be
                // androidx.compose.ui.platform.b_2 or the cast throws.
                previousPosition = (positionCalculator as androidx.compose.ui.platform.b_2).I(previous.b)
                previousTime = previous.a
                previousDown = previous.c
            }
            val id = pointer.a
            changes.i(
                id,
                n_2(
                    id, pointer.b, pointer.d, pointer.e, pointer.f, previousTime, previousPosition,
                    previousDown, pointer.g, pointer.i, pointer.j, pointer.k
                )
            )
            val down = pointer.e
            val pointerId = pointer.a
            // Pointers that are down are stored and released ones are removed, so a pointer that
            // lifts and then comes back starts again as new.
            if (down) {
                (this.delegate as u_2).i(pointerId, u0.o_2(pointer.b, pointer.c, down))
            } else {
                (this.delegate as u_2).j(pointerId)
            }
        }
        return u0.d_2(changes, event)
    }

    final override fun l(uri: Uri): M2.e_2? {
        return M2.a_2(this.delegate as ContentResolver?, uri, 0)
    }

    /**
     * Forwards the open to the window callback with feature id 108 if one exists; returns true
     * either way.
     */
    final override fun m(menuBuilder: o_2?): Boolean {
        val windowCallback = (this.delegate as H_2).V.callback
        windowCallback?.onMenuOpened(108, menuBuilder)

        return true
    }

    /**
     * Kind 18 builds the Glide engine object from the seven parts in y1_2; any other kind returns
     * a SHA-256 digest wrapper.
     */
    final override fun n(): Any? {
        when (kind) {
            18 -> {
                val parts = this.delegate as y1_2
                return com.bumptech.glide.load.engine.c_2(
                    parts.a as R2.e_2?,
                    parts.b as R2.e_2?,
                    parts.c as R2.e_2?,
                    parts.d as R2.e_2?,
                    parts.e as r_2?,
                    parts.f as O2.t_2?,
                    parts.g as n1.c_2?
                )
            }
            else -> try {
                return Q2.j_2(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                // SHA-256 is expected to exist, so its absence becomes an unchecked exception.
                throw RuntimeException(e)
            }
        }
    }

    final override fun o(obj: Any?): Int {
        return (obj as f_2).b
    }

    /**
     * Only works on the kind 5 holder from the no-arg constructor; it returns the previous value,
     * and because the map is access-ordered the key moves to the end.
     */
    fun put(key: Any, value: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        return (this.delegate as LinkedHashMap<Any, Any>).put(key, value)
    }

    final override fun q(obj: Any?): Boolean {
        return (obj as f_2).c
    }

    /**
     * Wraps the array without copying, so later changes to bArr show in the buffer.
     */
    final override fun r(bArr: ByteArray?): Any {
        return ByteBuffer.wrap(bArr)
    }
}
