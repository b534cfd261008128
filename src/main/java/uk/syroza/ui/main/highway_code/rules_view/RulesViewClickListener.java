package uk.syroza.ui.main.highway_code.rules_view;

import data.model.Rule;

import android.view.View;

import androidx.lifecycle.Y_2;

import app.rules.RulesViewModel;

/**
 * Kind 0 toggles the current rule's read flag, kind 1 moves one rule forward, and any other kind
 * moves one rule back.
 */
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
                Rule rule = rulesViewFragment.currentRule;
                // With no current rule there is nothing to toggle, so the click is ignored.
                if(rule != null) {
                    RulesViewModel viewModel = (RulesViewModel)rulesViewFragment.viewModel.getValue();
                    boolean unread = !rule.isRead;
                    viewModel.getClass();
                    o3.b_2.s(Y_2.h(viewModel), null, null, new RulesViewFragmentViewModel$setRuleRead$1(viewModel, rule.id, unread, null), 3);
                }
                return;
            case 1:
                // The index is passed on unchecked, so at the last rule scrollToRule receives one
                // past the end.
                rulesViewFragment.scrollToRule(rulesViewFragment.currentIndex + 1);
                return;
            default:
                // At the first rule this passes -1, so scrollToRule must cope with it.
                rulesViewFragment.scrollToRule(rulesViewFragment.currentIndex - 1);
                return;
        }
    }

}
