/*
 * Gathers unrelated helpers behind one class that implements DecoderFactory, ViewFlagsDelegate and
 * EditorHelper. Companion helpers check navigation argument types, build back stack entries and
 * saved-state handles, memoize navigator names, and delete text around a collapsed cursor so that
 * EditorSpan ranges go whole. Instance methods map a MIME type to a metadata decoder, write
 * visibility bits into a View through a reflected field, and build an edit-text preference
 * summary. Several other instance methods return their input unchanged, return false or do
 * nothing. The reflected field and its fetched flag live in the companion, so every instance
 * shares one lookup.
 */
package app.compat

import app.task.EditorConstants
import app.task.EditorSpan
import ait.AitDecoder
import decoding.Futures
import delegates.ViewFlagsDelegate
import editing.EditorHelper
import emsg.EmsgDecoder
import icy.IcyDecoder
import id3.Id3Decoder
import media.TokenResponseCache
import navigation.ExpectedNavType
import navigation.NavDestination
import navigation.NavType
import navigation.NavigatorName
import navigation.NavigatorRegistry
import navigation.RuleDao
import scte35.Scte35Decoder

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputConnection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import java.lang.reflect.Field
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID

import org.xmlpull.v1.XmlPullParserException

public open class CompatUtils : DecoderFactory, ViewFlagsDelegate, EditorHelper {

    public companion object {
        @JvmField
        public var sharedInstance: CompatUtils? = null

        @JvmField
        public var defaultInstance: CompatUtils? = null

        /**
         * Cached reflective handle to the View flags field; it stays null until setVisibilityFlags
         * has looked it up, and also stays null if that lookup failed.
         */
        @JvmField
        public var viewFlagsField: Field? = null

        /**
         * Records that the lookup already ran, so a failed lookup is not retried on each call.
         */
        @JvmField
        public var viewFlagsFieldFetched: Boolean = false

        @JvmStatic
        @Throws(XmlPullParserException::class)
        public fun verifyArgumentType(value: TypedValue, existingType: NavType<*>?, expectedNavType: ExpectedNavType<*>, typeName: String?, foundType: String): NavType<*> {
            // An already inferred type must be the very same instance as the expected one
            // (identity check). A null existing type accepts the expected type, so the first match
            // wins. A conflicting second match throws, with the raw TypedValue data in the
            // message.
            if (existingType != null && existingType !== expectedNavType) {
                throw XmlPullParserException("Type is ${typeName} but found ${foundType}: ${value.data}")
            }
            return existingType ?: expectedNavType
        }

        @JvmStatic
        public fun createBackStackEntry(context: Context?, destination: NavDestination, args: Bundle?, hostLifecycleState: Lifecycle.State, viewModel: RuleDao?): NavBackStackEntry {
          // Every entry gets a fresh random UUID string as its id, so two entries for the same
          // destination and arguments are still distinct.
          val id = UUID.randomUUID().toString()
            return NavBackStackEntry(context, destination, args, hostLifecycleState, viewModel, id, null)
        }

        @JvmStatic
        public fun createSavedStateHandle(savedState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // With no saved state, the handle is seeded from a copy of every key in defaultState.
            // It is left empty when both bundles are null.
            if (savedState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState[key]
                    }
                    SavedStateHandle(state)
                }
            }

            // The bundle gets the class loader of SavedStateHandle before anything is read, so
            // parcelable values inside the lists can be unmarshalled.
            val loader: ClassLoader = SavedStateHandle::class.java.classLoader!!
            savedState.setClassLoader(loader)
            val keys: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("values")
            // Restored state is two parallel lists under "keys" and "values". A missing list or
            // unequal sizes throws IllegalStateException. Example: keys [a, b] with values [1, 2]
            // yields {a=1, b=2}, and LinkedHashMap keeps that order.
            check(keys != null && values != null && keys.size == values.size) { "Invalid bundle passed as restored state" }

            val map = LinkedHashMap<String, Any?>()
            var i = 0
            val size: Int = keys.size
            while (i < size) {
                // Each key must be a non-null String; a null key makes the double cast throw.
                val unboxed = keys[i] as String? as String
                map[unboxed] = values[i]
                ++i
            }
            return SavedStateHandle(map)
        }

        @JvmStatic
        public fun getNavigatorName(navigatorClass: Class<*>): String {
            // Names are memoized per class in the shared NavigatorRegistry map. On a miss the
            // NavigatorName annotation is read and its value stored. A missing or empty value
            // throws IllegalArgumentException before anything is stored.
            val names = NavigatorRegistry.navigatorNames
            val name: String? = names.get(navigatorClass) as String?
            if (name == null) {
                val annotation: NavigatorName? = navigatorClass.getAnnotation(NavigatorName::class.java) as NavigatorName?
                val value = annotation?.value
                require(value != null && value.length > 0) { "No @Navigator.Name annotation found for ${navigatorClass.simpleName}" }
                names.put(navigatorClass, value)
                return value
            }
            return name
        }

        @JvmStatic
        public fun handleDeleteSurroundingText(inputConnection: InputConnection?, editable: Editable?, start: Int, end: Int, inCodePoints: Boolean): Boolean {
            val marker: Any? = EditorConstants.marker
            // Nothing is deleted unless the editable and connection exist, both counts are
            // non-negative and the selection is a single cursor. Every rejected case returns
            // false.
            if (editable == null || inputConnection == null || start < 0 || end < 0) {
                return false
            } else {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var deleteStart: Int
                    var deleteEnd: Int
                    if (inCodePoints) {
                        // Step back over whole code points; -1 marks a broken surrogate pair
                        var deletedLeft = Math.max(start, 0)
                        val leftLength = editable.length
                        var leftIndex = selectionStart
                        if (leftIndex >= 0 && leftLength >= leftIndex && deletedLeft >= 0) {
                            var isPotentialHighSurrogate = false
                            // Counts start code points leftward from the cursor. A plain char
                            // costs one. A low surrogate waits for the high surrogate before it,
                            // and the pair costs one together. A lone high surrogate, or a low
                            // surrogate at index 0, gives -1. Example: text "a😀" with the cursor
                            // at 3 and start 1 steps over the pair and stops at 1; start 2 also
                            // takes "a" and stops at 0; start 3 runs out of text and clamps to 0.
                            while (deletedLeft != 0) {
                                --leftIndex
                                if (leftIndex < 0) {
                                    leftIndex = if (isPotentialHighSurrogate) -1 else 0
                                    break
                                }
                                val cur = editable.get(leftIndex)
                                if (isPotentialHighSurrogate) {
                                    if (!Character.isHighSurrogate(cur)) {
                                        leftIndex = -1
                                        break
                                    }
                                    isPotentialHighSurrogate = false
                                    --deletedLeft
                                } else if (!Character.isSurrogate(cur)) {
                                    --deletedLeft
                                } else if (Character.isHighSurrogate(cur)) {
                                    leftIndex = -1
                                    break
                                } else {
                                    isPotentialHighSurrogate = true
                                }
                            }
                        } else {
                            leftIndex = -1
                        }

                        // Step forward over whole code points; -1 marks a broken surrogate pair
                        var deletedRight = Math.max(end, 0)
                        val rightLength = editable.length
                        var rightIndex = selectionEnd
                        if (rightIndex >= 0 && rightLength >= rightIndex && deletedRight >= 0) {
                            var isPotentialLowSurrogate = false
                            // Mirrors the left walk going forward. Each plain char or
                            // high-then-low pair ahead of the cursor costs one code point. A stray
                            // low surrogate, or a high surrogate as the last char, gives -1.
                            // Running out of text with count left clamps to the length.
                            while (deletedRight != 0) {
                                if (rightIndex >= rightLength) {
                                    rightIndex = if (isPotentialLowSurrogate) -1 else rightLength
                                    break
                                }
                                val cur = editable.get(rightIndex)
                                if (isPotentialLowSurrogate) {
                                    if (!Character.isLowSurrogate(cur)) {
                                        rightIndex = -1
                                        break
                                    }
                                    isPotentialLowSurrogate = false
                                    --deletedRight
                                    ++rightIndex
                                } else if (!Character.isSurrogate(cur)) {
                                    --deletedRight
                                    ++rightIndex
                                } else if (Character.isLowSurrogate(cur)) {
                                    rightIndex = -1
                                    break
                                } else {
                                    ++rightIndex
                                    isPotentialLowSurrogate = true
                                }
                            }
                        } else {
                            rightIndex = -1
                        }

                        deleteStart = leftIndex
                        deleteEnd = rightIndex
                        // If either walk gave -1, nothing is deleted and false is returned,
                        // instead of splitting a surrogate pair.
                        if (deleteStart == -1 || deleteEnd == -1) return false
                    } else {
                        // In this mode the counts are UTF-16 chars, clamped to the text. Example:
                        // cursor 5, start 10 and end 3 on a text of length 6 give the range [0, 6)
                        // before span widening.
                        deleteStart = Math.max(selectionStart - start, 0)
                        deleteEnd = Math.min(selectionEnd + end, editable.length)
                    }

                    // Widen the range so that overlapping spans are deleted whole
                    val spans = editable.getSpans(deleteStart, deleteEnd, EditorSpan::class.java)
                    // Text is deleted only when at least one EditorSpan touches the range;
                    // otherwise false is returned and the text is left unchanged.
                    if (spans == null || spans.size <= 0) return false

                    // The range grows to cover every overlapping span whole. Example: a range [4,
                    // 5) with a span at [2, 8) becomes [2, 8).
                    for (span in spans) {
                        val spanBegin: Int = editable.getSpanStart(span)
                        val spanEnd: Int = editable.getSpanEnd(span)
                        deleteStart = Math.min(spanBegin, deleteStart)
                        deleteEnd = Math.max(spanEnd, deleteEnd)
                    }

                    // The widened range is clamped to the text bounds again before the delete.
                    deleteStart = Math.max(deleteStart, 0)
                    deleteEnd = Math.min(deleteEnd, editable.length)
                    // The delete runs between beginBatchEdit and endBatchEdit, so the connection
                    // sees it as one grouped change.
                    inputConnection.beginBatchEdit()
                    editable.delete(deleteStart, deleteEnd)
                    inputConnection.endBatchEdit()
                    return true
                } else {
                    return false
                }
            }
        }
    }

    public override fun onReset() {
    }

    public override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference: Preference = preference as EditTextPreference
        // An empty or null text falls back to a string resource read through the preference's
        // context. Otherwise the current text itself is the summary.
        return if (TextUtils.isEmpty((editTextPreference as EditTextPreference).text)) editTextPreference.mContext.getString(2131952228) else (editTextPreference as EditTextPreference).text
    }

    public override fun onValueChanged(id: Int, value: Any?) {
    }

    public fun createDecoder(cache: TokenResponseCache): Futures {
        // Accepts the same five MIME types for which isMetadataFormat returns true. Any other
        // value, including null, throws IllegalArgumentException, so a caller can check
        // isMetadataFormat first.
        when (cache.mimeType) {
            "application/vnd.dvb.ait" -> return AitDecoder()
            "application/x-icy" -> return IcyDecoder()
            "application/id3" -> return Id3Decoder(null)
            "application/x-emsg" -> return EmsgDecoder()
            "application/x-scte35" -> return Scte35Decoder()
            else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: ${cache.mimeType}")
        }
    }

    public fun applyInputFilters(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    public fun isSupported(): Boolean {
        return false
    }

    public fun setPending(pending: Boolean) {
    }

    public fun setAnimating(animating: Boolean) {
    }

    public fun setVisibilityFlags(view: View?, visibility: Int) {
        // The reflective lookup of mViewFlags on View runs once across all instances. The fetched
        // flag is set even after NoSuchFieldException, so a missing field leaves viewFlagsField
        // null and later calls skip the write.
        if (!viewFlagsFieldFetched) {
            try {
                val fetched = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = fetched
                fetched.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val flags = field.getInt(view)
                // Clears bits 2 and 3 of the current flags (mask 0xc) and ORs in visibility,
                // leaving the other bits as they were. Example: flags 0x1D with visibility 0x8
                // give 0x11 after the mask and 0x19 after the OR.
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
                // The flags stay unchanged when the field cannot be accessed
            }
        }
    }

    public fun isMetadataFormat(cache: TokenResponseCache): Boolean {
        val format = cache.mimeType
        // equals is called on the literals, so a null mimeType yields false instead of throwing.
        return "application/id3".equals(format) ||
            "application/x-emsg".equals(format) ||
            "application/x-scte35".equals(format) ||
            "application/x-icy".equals(format) ||
            "application/vnd.dvb.ait".equals(format)
    }

    public fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return method
    }
}
