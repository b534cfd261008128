/*
 * Shows a list of Rule items, each drawn as HTML in a WebView inside a row inflated from a layout
 * resource. Rows are compared with the shared DIFF_CALLBACK. Each bound row wraps the rule's
 * description in a fixed page with inline styles.
 */
package dravano

import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.ItemDiffCallback
import app.databinding.ChecklistCarItemBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import breakdown.ui.BreakdownViewHolder
import data.model.Rule
import androidx.viewbinding.ViewBindings
import android.view.ViewGroup

class DravaNoAdapter(diffCallback: ItemDiffCallback<Rule>) : ListAdapter<Rule, ViewHolder>(diffCallback) {
    public override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder below, which only creates
        // BreakdownViewHolder.
        val highwayTopicViewHolder = holder as BreakdownViewHolder
        // The base URL lets relative image paths in the description resolve against the
        // highway_code images folder in assets. The description is inserted as raw HTML.
        val item = getItem(position)
        (highwayTopicViewHolder.binding.content as WebView).loadDataWithBaseURL(
            "file:///android_asset/highway_code/images/",
            "\n        <!doctype html><html lang=\"en\"> <head> <title>Hierarchy of Road Users</title><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/> <style>body{margin:0;padding:0;}body, td{font-family:'Open Sans', sans-serif;}.content{max-width:1024px;margin:5px 16px;color:#0a1f35;}a{color:#286ca4;}img{max-width:1024px;width:100%}h3{color: #143D6B;}</style></head><body><div class=\"content\">\n        ${item.description}\n        </div></body></html>\n        ",
            "text/html",
            "utf-8",
            null
        )

    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.getContext()).inflate(
            2131558570,
            parent,
            false
        )
        // If the child is missing, the thrown message names its resource, so a mismatched layout
        // shows up as soon as a row is created.
        val webView = ViewBindings.findChildViewById<WebView>(view, 2131363057)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(2131363057))
            )
        // The cast requires the inflated layout's root to be a FrameLayout.
        val layout = view as FrameLayout
        return BreakdownViewHolder(
            ChecklistCarItemBinding(layout, webView, 2)
        )

    }

    companion object {
        /**
         * One callback instance is exposed to Java as a static field, so callers can pass it to
         * the constructor.
         */
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback<Rule>(7)
    }
}
