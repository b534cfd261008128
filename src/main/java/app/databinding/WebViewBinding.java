/*
 * Holds a web view and an image button under a CoordinatorLayout root that getRoot returns;
 * callers pass in views they have already found.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout holding a web view and an image button.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView buttonClose;

    @NonNull
    public final WebView webViewContent;

    /**
     * Stores the close button and the web view as given; their types differ, so swapping them does
     * not compile.
     */
    public WebViewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatImageView buttonClose, @NonNull WebView webViewContent) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.webViewContent = webViewContent;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }
}
