package binding;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * The singleton component's entry point that ServiceComponentManager looks up to build a service's
 * component.
 */
public interface Binder extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
