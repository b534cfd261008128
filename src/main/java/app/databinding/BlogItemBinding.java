/*
 * Collects the views of one blog article row so a holder can reach them by field instead of
 * searching the tree again. inflate builds the blog_item layout, optionally attaches it to a
 * parent, then calls bind. bind finds the five child views by id in a fixed order and casts the
 * root to FrameLayout. The first missing child stops the lookup and throws NullPointerException
 * naming that id, so a layout that drops or renames a view fails as soon as the row is created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for a blog article row: image, title, excerpt and lock icon.
 */
public final class BlogItemBinding implements ViewBinding {
    /**
     * getRoot returns this view; ArticleViewHolder hands it to RecyclerView.ViewHolder as the
     * row's item view.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView icLock;

    @NonNull
    public final AppCompatImageView imgArticle;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    public BlogItemBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView icLock,
            @NonNull AppCompatImageView imgArticle,
            @NonNull LinearLayout layoutContent,
            @NonNull TextView textSubtitle,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.icLock = icLock;
        this.imgArticle = imgArticle;
        this.layoutContent = layoutContent;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached and added by hand afterwards. Passing attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.blog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static BlogItemBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.icLock;
            AppCompatImageView icLock = ViewBindings.findChildViewById(rootView, id);
            if (icLock == null) {
                break missingId;
            }

            id = R.id.imgArticle;
            AppCompatImageView imgArticle = ViewBindings.findChildViewById(rootView, id);
            if (imgArticle == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.textSubtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new BlogItemBinding((FrameLayout) rootView, icLock, imgArticle, layoutContent, textSubtitle, textTitle);
        }
        // getResourceName gives the package:type/name form, which the exception message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
