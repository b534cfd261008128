package holder;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The singleton component's entry point that FragmentGetContextFix reads to decide whether a Hilt
 * fragment's getContext() keeps returning its wrapper after detach.
 */
public interface Holder extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
