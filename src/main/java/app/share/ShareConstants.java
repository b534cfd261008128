/*
 * Holds the fixed share message and the share targets offered, each an id paired with an icon
 * drawable.
 */
package app.share;

import java.util.List;

import java.util.Arrays;

import android.content.Context;
import uk.syroza.R;

public abstract class ShareConstants {
    public static final String shareText = "Download Driving Theory Test Study Kit:\n\nhttp://app-download.example/get";
    /**
     * The order here is the display order. Arrays.asList gives a fixed-size list, so entries
     * cannot be added or removed.
     */
    public static final List shareOptions = Arrays.asList(new ShareOption[]{new ShareOption(2, R.drawable.facebook_icon), new ShareOption(1, R.drawable.instagram_icon), new ShareOption(3, R.drawable.google_plus_icon), new ShareOption(7, R.drawable.icon_linkedin), new ShareOption(6, R.drawable.icon_telegram), new ShareOption(0, R.drawable.icon_message_share), new ShareOption(9, R.drawable.more_icon)});

    /** The share targets the dialog lists, in display order. */
    public static List<ShareOption> getShareItems(Context context) {
        // context is not read, and the same shared list is returned on every call.
        return (List<ShareOption>) shareOptions;
    }
}
