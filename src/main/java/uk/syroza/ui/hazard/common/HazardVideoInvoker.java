package uk.syroza.ui.hazard.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o3.b_2;

import t7.d0_2;

import hazard.video.BaseHazardVideoFragment;

/**
 * Action 0 passes the first onViewCreated block to b_2.s, and every other value passes the second.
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
                b_2.s(d0_2.q(hazardVideoFragment), null, null, new AHazardVideoViewFragment$onViewCreated$1$1$1(hazardVideoFragment, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                b_2.s(d0_2.q(hazardVideoFragment), null, null, new AHazardVideoViewFragment$onViewCreated$1$2$1(hazardVideoFragment, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
