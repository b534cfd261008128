/*
 * Groups unrelated helpers that share no state, since neither the class nor its companion has
 * fields. The companion maps each TopicEnum to a TopicDisplay and reports whether the VM is
 * Dalvik. It also turns an OkHttp Protocol list into names, which concatLengthPrefixed reuses to
 * build one length-prefixed byte array. The instance implements six interfaces: several methods
 * are fixed stubs, onSuccess builds and stores a Facebook Profile from a JSON user object, and
 * applyPadding syncs a card's rounded background with its CardView flags.
 */
package app.rateus.choice

import android.net.Uri
import android.util.Log
import androidx.cardview.widget.CardView
import app.flow2.FlowCallback
import app.listeners.GraphResponseCallback
import buffer.DataBuffer
import card.CardPadding
import card.RoundedCardDrawable
import com.facebook.FacebookException
import com.facebook.Profile
import com.google.android.gms.internal.measurement.i1_2
import extractor.StreamSeeker
import media.InputSource
import media.SeekIndex
import media.UnseekableIndex
import menu.MenuCallback
import menu.MenuModel
import okhttp3.Protocol
import org.json.JSONObject
import profiles.ProfileStore
import results.ResultListener
import shadow.CardShadow
import topics.TopicDisplay
import uk.syroza.db.pojo.TopicEnum

class ProtocolTopicUtils : GraphResponseCallback, StreamSeeker, MenuCallback, CardShadow, FlowCallback, ResultListener {

    companion object {
        @JvmStatic
        fun getTopicResources(e: TopicEnum): TopicDisplay {
            // This when is an expression over the enum with no else branch, so adding a TopicEnum
            // entry stops compilation until it gets a mapping here.
            return when (e) {
                // ALL_FLAGGED and SMART_STUDY are the only entries built with one argument; every
                // other entry passes two.
                TopicEnum.ALL_FLAGGED -> TopicDisplay(2131951956)
                TopicEnum.SMART_STUDY -> TopicDisplay(2131952335)
                TopicEnum.VIDEO_QUESTIONS -> TopicDisplay(2131952455, 2131231102)
                TopicEnum.SAFETY_AND_YOUR_VEHICLE -> TopicDisplay(2131952312, 2131231103)
                TopicEnum.SAFETY_MARGINS -> TopicDisplay(2131952313, 2131231104)
                TopicEnum.VEHICLE_HANDLING -> TopicDisplay(2131952447, 2131231105)
                TopicEnum.VEHICLE_LOADING -> TopicDisplay(2131952448, 2131231106)
                TopicEnum.VULNERABLE_ROAD_USERS -> TopicDisplay(2131952457, 2131231107)
                TopicEnum.ALERTNESS -> TopicDisplay(2131951668, 2131231113)
                TopicEnum.BRAKING_SYSTEMS -> TopicDisplay(2131951709, 2131231112)
                TopicEnum.ENVIRONMENTAL_ISSUES -> TopicDisplay(2131951866, 2131231116)
                TopicEnum.OTHER_ROAD_USERS -> TopicDisplay(2131952245, 2131231119)
                TopicEnum.THE_DRIVER -> TopicDisplay(2131952406, 2131231121)
                TopicEnum.THE_ROAD -> TopicDisplay(2131952409, 2131231122)
                TopicEnum.VEHICLE_WEIGHTS_AND_DIMENSIONS -> TopicDisplay(2131952453, 2131231125)
                TopicEnum.ATTITUDE -> TopicDisplay(2131951686, 2131231124)
                TopicEnum.CARRYING_PASSENGERS -> TopicDisplay(2131951730, 2131231114)
                TopicEnum.LEAVING_THE_VEHICLE -> TopicDisplay(2131952056, 2131231118)
                TopicEnum.VEHICLE_CONDITION -> TopicDisplay(2131952446, 2131231123)
                TopicEnum.ESSENTIAL_DOCUMENTS -> TopicDisplay(2131951870, 2131231133)
                TopicEnum.HAZARD_AWARENESS -> TopicDisplay(2131951993, 2131231134)
                TopicEnum.INCIDENTS_ACCIDENTS_AND_EMERGENCIES -> TopicDisplay(2131952025, 2131231135)
                TopicEnum.MOTORWAY_RULES -> TopicDisplay(2131952172, 2131231136)
                TopicEnum.OTHER_TYPES_OF_VEHICLE -> TopicDisplay(2131952246, 2131231137)
                TopicEnum.ROAD_AND_TRAFFIC_SIGNS -> TopicDisplay(2131952307, 2131231138)
                TopicEnum.RULES_OF_THE_ROAD -> TopicDisplay(2131952310, 2131231139)
                TopicEnum.RESTRICTED_VIEW -> TopicDisplay(2131952303, 2131231120)
                TopicEnum.BAND_1 -> TopicDisplay(2131951697, 2131231108)
                TopicEnum.BAND_2 -> TopicDisplay(2131951698, 2131231109)
                TopicEnum.BAND_3 -> TopicDisplay(2131951699, 2131231110)
                TopicEnum.BAND_4 -> TopicDisplay(2131951700, 2131231111)
                TopicEnum.DRIVERS_HOURS_AND_REST_PERIODS -> TopicDisplay(2131951845, 2131231115)
                TopicEnum.ACCIDENTS_HANDLING -> TopicDisplay(2131951660, 2131231126)
                TopicEnum.HAZARD_AWARENESS_PERCEPTION -> TopicDisplay(2131951995, 2131231128)
                TopicEnum.HAZARD_AWARENESS_IMPAIRMENT -> TopicDisplay(2131951994, 2131231127)
                TopicEnum.SAFETY_AND_YOUR_MOTORCYCLE -> TopicDisplay(2131952311, 2131231130)
                TopicEnum.VEHICLE_MOTORCYCLE_HANDLING -> TopicDisplay(2131952450, 2131231131)
                TopicEnum.VEHICLE_MOTORCYCLE_LOADING -> TopicDisplay(2131952451, 2131231132)
                TopicEnum.MOTORCYCLE_HANDLING -> TopicDisplay(2131952170, 2131231131)
                TopicEnum.MOTORCYCLE_HANDLING_SLIPPERY_PARTS -> TopicDisplay(2131952171, 2131231129)
            }
        }

        /**
         * With the constant on the left, a missing java.vm.name property simply yields false.
         */
        @JvmStatic
        fun isDalvikVm(): Boolean =
            "Dalvik" == System.getProperty("java.vm.name")

        /**
         * HTTP_1_0 is dropped before mapping, so a list holding only it yields an empty ArrayList;
         * the remaining protocols keep their order and are each mapped through d.
         */
        @JvmStatic
        fun toProtocolStrings(protocols: List<Protocol>): ArrayList<String> =
            protocols
                .filterNot { it == Protocol.HTTP_1_0 }
                .map { it.d }
                .toCollection(ArrayList())

        // Each protocol name is written after a one-byte length
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            // Filtering happens in toProtocolStrings, so HTTP_1_0 never reaches the buffer, and an
            // empty list writes nothing.
            val buffer = DataBuffer()
            for (name in toProtocolStrings(protocols)) {
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            return buffer.readByteArray(buffer.size)
        }
    }

    /**
     * Reports -1 without touching input.
     */
    override fun read(input: InputSource?): Long = -1L

    /**
     * Each call builds a new UnseekableIndex from the same fixed constant.
     */
    override fun createSeekMap(): SeekIndex = UnseekableIndex(-9223372036854775807L)

    /**
     * Menu callbacks do nothing: closing is ignored, and onSubMenuOpened below always returns
     * false.
     */
    override fun onMenuClosed(menu: MenuModel?, allMenusAreClosing: Boolean) {}

    /**
     * Only logs; the current profile is left unchanged.
     */
    override fun onFailure(error: FacebookException?) {
        Log.e("Profile", "Got unexpected exception: $error")
    }

    override fun onSuccess(userInfo: JSONObject?) {
        val id = userInfo?.optString("id")
        // id is null only when userInfo is null, so this branch logs a warning and stores no
        // profile.
        if (userInfo == null || id == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        // A missing link or picture stays
        // null, so no Uri is made for it.
        val link = userInfo.optString("link", null)
        val picture = userInfo.optString("profile_picture", null)
        // The name fields use optString without a fallback, which yields an empty string for a
        // missing key.
        val profile = Profile(
            id,
            userInfo.optString("first_name"),
            userInfo.optString("middle_name"),
            userInfo.optString("last_name"),
            userInfo.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null
        )
        ProfileStore.Companion.getInstance().setCurrentProfile(profile, true)
    }

    override fun startSeek(position: Long) {}

    // Stores the padding on the card background and recomputes the card's shadow padding
    fun applyPadding(card: i1_2, padding: Float) {
        // The card's e must be a RoundedCardDrawable and its i a CardView, or these casts throw
        // ClassCastException.
        val background = card.e as RoundedCardDrawable
        val useCompatPadding = (card.i as CardView).useCompatPadding
        val preventCornerOverlap = (card.i as CardView).preventCornerOverlap
        // The background is rewritten, and updateBounds and invalidateSelf are called, only when
        // the padding or either flag differs, so a repeat call with the same values skips that
        // work.
        if (padding != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = padding
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding, all four values passed to z are zero, whatever the padding is.
        if (!(card.i as CardView).useCompatPadding) {
            card.z(0, 0, 0, 0)
        } else {
            // card.e is read again, so the values used here are the ones just stored; the stored
            // padding serves as the elevation passed to CardPadding.
            val current = card.e as RoundedCardDrawable
            val elevation = current.padding
            val radius = current.radius
            // Fractions round up, so 3.2 becomes 4 and 3.0 stays 3; horizontal goes into z's first
            // and third arguments, and vertical into its second and fourth.
            val horizontal = Math.ceil(CardPadding.horizontal(elevation, radius, (card.i as CardView).preventCornerOverlap).toDouble()).toInt()
            val vertical = Math.ceil(CardPadding.vertical(elevation, radius, (card.i as CardView).preventCornerOverlap).toDouble()).toInt()
            card.z(horizontal, vertical, horizontal, vertical)
        }
    }

    override fun onSubMenuOpened(menu: MenuModel?): Boolean = false
}
