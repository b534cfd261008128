package uk.syroza.ui.hazard.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import hazard.video.BaseHazardVideoFragment;

/**
 * Action 0 launches the end-of-clip handling, and every other value launches leaving the activity.
 * Both branches hand off to the fragment-derived value and return Unit.
 */
public final class HazardVideoInvoker implements Function0 {
    public final int action;
    public final BaseHazardVideoFragment hazardVideoFragment;

    public HazardVideoInvoker(BaseHazardVideoFragment hazardVideoFragment, int action) {
        this.action = action;
        this.hazardVideoFragment = hazardVideoFragment;
    }

    @Override
    public final Object invoke() {
        BaseHazardVideoFragment hazardVideoFragment = this.hazardVideoFragment;
        switch (this.action) {
            case 0: {
                PlaybackLaunches.launchPlaybackFinished(hazardVideoFragment);
                return Unit.INSTANCE;
            }
            default: {
                PlaybackLaunches.launchFinishActivity(hazardVideoFragment);
                return Unit.INSTANCE;
            }
        }
    }
}
