/*
 * Looks up the fragment's nav controller or view model on each click rather than holding them,
 * with currentGuide read at that moment.
 */
package uk.syroza.ui.main.highway_code.guides.guide;


import android.view.View;


import app.guide.GuideViewModel;

import data.model.Guide;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Handles two click kinds on a guide screen: kind 0 navigates up, and any other kind
 * toggles the guide's read flag.
 */
public final class GuideClickListener implements View.OnClickListener{

    public final int kind;
    public final GuideViewFragment fragment;

    public GuideClickListener(GuideViewFragment guideViewFragment, int i){

        this.kind = i;
        this.fragment = guideViewFragment;
    }
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        GuideViewFragment guideViewFragment = this.fragment;
        switch(i){
            case 0:
                NavHostFragment.findNavController(guideViewFragment).navigateUp();
                return;
            default:
                GuideViewModel viewModel = guideViewFragment.getViewModel();
                Guide guide = guideViewFragment.currentGuide;
                // Passes the opposite of the current read flag, so a read guide gets false; with
                // no current guide it passes true.
                boolean unread = !(guide != null ? guide.isRead() : false);
                // getClass() makes a null view model fail here with NullPointerException before
                // the call.
                viewModel.getClass();
                SetGuideReadKt.setGuideRead(viewModel, unread);
                return;
        }
    }

}
