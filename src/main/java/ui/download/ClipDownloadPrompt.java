/*
 * Offers a download confirmation for a list of video clips, handing the stored theme, a formatted
 * size message and the onConfirm action to DownloadDialogs.showDialog.
 */
package ui.download;

import actions.DownloadStartAction;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import uk.syroza.db.pojo.VideoClip;

import app.dialogs.DownloadDialogs;

/**
 * When invoked with {@code true}, shows a confirmation dialog stating the
 * total size of the given clips in megabytes.
 */
public final class ClipDownloadPrompt implements Function1 {
    private final List clips;
    private final Context context;
    private final int themeRes;
    private final kotlin.jvm.functions.Function0 onConfirm;

    public ClipDownloadPrompt(int themeRes, Context context, List clips,
                              DownloadStartAction onConfirm) {
        this.clips = clips;
        this.context = context;
        this.themeRes = themeRes;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a Boolean; false skips the dialog and still returns Unit.
        boolean hasAll = ((Boolean) arg).booleanValue();
        if (hasAll) {
            long totalBytes = 0;
            for (Object clip : clips) {
                // Each clip's getDuration() value is added to a long sum, and every list element
                // must be a VideoClip or the cast throws ClassCastException.
                totalBytes += ((VideoClip) clip).getDuration();
            }
            // Divides by 1,048,576 (2^20); e.g. a sum of 3,145,728 yields 3.0, which fills the
            // string resource's one format argument.
            float totalMb = totalBytes / 1_048_576f;
            DownloadDialogs.showDialog(context, themeRes, null,
                context.getString(2131952410, new Object[]{totalMb}),
                2131951840, 2131952050,
                onConfirm, 4);
        }
        return Unit.INSTANCE;
    }
}
