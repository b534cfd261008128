/*
 * FrameLayout that derives its height from its width when the layout height is wrap_content.
 */
package ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AspectRatioFrameLayout extends FrameLayout {
    // with wrap_content height, the height is fixed to 9/16 of the width
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // -2 is WRAP_CONTENT and 1073741824 is MeasureSpec.EXACTLY; a width of 1080 px gives
        // 1080*9/16 = 607 px after integer division. Any other height spec is passed through
        // unchanged.
        super.onMeasure(widthMeasureSpec,
                getLayoutParams().height == -2
                ? View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, 1073741824)
                : heightMeasureSpec);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
