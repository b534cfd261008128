package app.di;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.v_2;
import com.google.common.collect.w_2;

import app.session.SessionActivityInjector;

import builders.ViewModelComponentBuilder;

import launcher.LauncherActivityInjector;

import mainscreen.MainActivityInjector;

/**
 * Activity-scoped graph. It holds the activity, the two arity 0 bindings of SwitchingProvider, and
 * builds the view model key set.
 */
public final class ActivityComponent implements v8.a_2, w8.h_2, y8.a_2, SessionActivityInjector, MainActivityInjector,
        LauncherActivityInjector {
    public final ActivityComponent activityComponent = this;
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final Activity activity;
    public final z8.c_2 contentProvider;
    public final z8.c_2 secondaryProvider;

    public ActivityComponent(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
        // the FragmentActivity binding is wrapped in a single-check provider unless it already caches
        z8.c_2 provider = new SwitchingProvider(singletonComponent, this, 1, 0);
        Object uninitialized = z8.d_2.c;
        // A provider already of either checked type is used as is, so wrappers never nest.
        if (!(provider instanceof z8.d_2) && !(provider instanceof z8.a_2)) {
            z8.d_2 singleCheck = new z8.d_2();
            singleCheck.b = z8.d_2.c;
            singleCheck.a = provider;
            provider = singleCheck;
        }
        contentProvider = provider;
        secondaryProvider = z8.a_2.a(new SwitchingProvider(singletonComponent, this, 0, 0));
    }

    public final A7.b_2 a() {
        // The expected size is 41: the 41 keys below, matching view model ids 0 to 40 in
        // SwitchingProvider. Adding a view model means updating all three.
        v_2.d(41, "expectedSize");
        w_2 builder = new w_2(41);
        // keys are the class names of the view models this activity can create
        Boolean present = Boolean.TRUE;
        builder.b("Yb.e", present);
        builder.b("uk.syroza.ui.blog.a", present);
        builder.b("ob.c", present);
        builder.b("uk.syroza.ui.main.obrino.a", present);
        builder.b("uk.syroza.ui.main.checklist.report.a", present);
        builder.b("ub.e", present);
        builder.b("Hb.c", present);
        builder.b("uk.syroza.ui.hazard.exam.a", present);
        builder.b("uk.syroza.ui.theory.exam.test.c", present);
        builder.b("nb.i", present);
        builder.b("Mc.b", present);
        builder.b("gc.b", present);
        builder.b("dc.b", present);
        builder.b("Bb.d", present);
        builder.b("Db.g", present);
        builder.b("uk.syroza.ui.hazard.exam.result.b", present);
        builder.b("uk.syroza.ui.hazard.practice.introduction.a", present);
        builder.b("cc.e", present);
        builder.b("uk.syroza.data.a", present);
        builder.b("uk.syroza.ui.main.home.b", present);
        builder.b("Lb.k", present);
        builder.b("hb.d", present);
        builder.b("Mb.e", present);
        builder.b("Fb.c", present);
        builder.b("uk.syroza.ui.theory.practice.test.e", present);
        builder.b("Rc.k", present);
        builder.b("uk.syroza.ui.rateus.a", present);
        builder.b("uc.a", present);
        builder.b("rc.c", present);
        builder.b("hc.a", present);
        builder.b("ic.f", present);
        builder.b("lc.b", present);
        builder.b("uk.syroza.ui.sidemenu.a", present);
        builder.b("Ec.e", present);
        builder.b("uk.syroza.ui.splash.a", present);
        builder.b("Jc.d", present);
        builder.b("Ab.d", present);
        builder.b("Lc.f", present);
        builder.b("uk.syroza.ui.common.a", present);
        builder.b("uk.syroza.ui.theory.practice.options.a", present);
        builder.b("uk.syroza.ui.theory.common.test.result.TestResultsFragmentViewModel", present);
        ImmutableMap map = builder.a();
        z8.b_2 keySet = new z8.b_2(map);
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder();
        viewModelComponentBuilder.singletonComponent = this.singletonComponent;
        // The builder gets only the singleton and retained components, not this activity
        // component.
        viewModelComponentBuilder.activityRetainedComponent = activityRetainedComponent;
        return new A7.b_2(keySet, viewModelComponentBuilder);
    }
}
