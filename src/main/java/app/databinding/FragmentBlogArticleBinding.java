/*
 * Holds the two child views of the blog article layout, a back image and a WebView, under a
 * LinearLayout root. Callers pass the layout's inflated root to bind, which looks each child up by
 * resource id and wraps them. getRoot then hands that root back for the hosting screen to display.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for a blog article (res/layout/fragment_blog_article.xml): the back image and the article page.
 */
public final class FragmentBlogArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final WebView webView;

    public FragmentBlogArticleBinding(LinearLayout rootView, ImageView image, WebView webView) {
        this.rootView = rootView;
        this.image = image;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentBlogArticleBinding bind(@NonNull View rootView) {
        // id always holds the id most recently searched for, so after a break it names the view
        // that was not found; with image present and webView absent, the message names webView.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type ends in a
            // ClassCastException rather than the missing-view error.
            return new FragmentBlogArticleBinding((LinearLayout) rootView, image, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
