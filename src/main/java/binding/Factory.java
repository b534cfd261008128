package binding;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * The singleton component's entry point that ActivityRetainedComponentManager looks up to build
 * one retained component per activity.
 */
public interface Factory extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
