package uk.syroza.ui.main.highway_code.guides.guide;

import T8.y_2;

import android.view.View;

import androidx.lifecycle.Y_2;

import app.guide.GuideViewModel;

import data.model.Guide;

import m3.c_2;

/**
 * Handles two click kinds on a guide screen: kind 0 calls c_2.p(...).o(), and any other kind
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
                y_2[] kPropertyArr = GuideViewFragment.bindingProperties;
                c_2.p(guideViewFragment).o();
                return;
            default:
                y_2[] kPropertyArr2 = GuideViewFragment.bindingProperties;
                // getClass() throws on a null view model, so nothing is launched without one.
                GuideViewModel viewModel = (GuideViewModel)guideViewFragment.viewModel.getValue();
                Guide guide = guideViewFragment.currentGuide;
                // A missing guide counts as not read, so the toggle then passes true.
                boolean unread = !(guide != null ? guide.isRead : false);
                viewModel.getClass();
                o3.b_2.s(Y_2.h(viewModel), null, null, new GuideViewFragmentViewModel$setGuideRead$1(viewModel, unread, null), 3);
                return;
        }
    }

}
