/*
 * Handles three clicks on the rules pager by kind: 0 flips the read flag of the rule at the
 * current index, 1 moves to the next page and any other kind to the previous one.
 */
package uk.syroza.ui.main.highway_code.rules_view;

import data.model.Rule;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.rules.RulesViewModel;

public final class RulesViewClickListener implements View.OnClickListener{

    public final int kind;
    public final RulesViewFragment fragment;

    public RulesViewClickListener(RulesViewFragment rulesViewFragment, int i){

        this.kind = i;
        this.fragment = rulesViewFragment;
    }
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RulesViewFragment rulesViewFragment = this.fragment;
        switch(i){
            case 0:
                // getOrNull gives null for an index outside the list, so a click with no matching
                // rule does nothing.
                Rule rule = kotlin.collections.CollectionsKt.getOrNull(rulesViewFragment.getRules(), rulesViewFragment.getCurrentIndex());
                if(rule != null) {
                    // The provider is scoped to the fragment, so this reaches the fragment's own
                    // RulesViewModel instance.
                    RulesViewModel viewModel = new ViewModelProvider(rulesViewFragment).get(RulesViewModel.class);
                    // Example: a read rule is sent false, an unread one true.
                    boolean unread = !rule.isRead();
                    viewModel.getClass();
                    viewModel.setRuleRead(rule.getId(), unread);
                }
                return;
            case 1:
                // The index is passed on unchecked, so at the last rule setCurrentItem receives one
                // past the end.
                rulesViewFragment.getBinding().pager.setCurrentItem(rulesViewFragment.getCurrentIndex() + 1);
                return;
            default:
                // At the first rule this passes -1, so setCurrentItem must cope with it.
                rulesViewFragment.getBinding().pager.setCurrentItem(rulesViewFragment.getCurrentIndex() - 1);
                return;
        }
    }

}
