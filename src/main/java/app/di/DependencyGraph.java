package app.di;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's SingletonC: the application-wide component type. Being a GeneratedComponent is what lets
 * EntryPoints find the entry points AppComponent implements.
 */
public interface DependencyGraph extends SingletonComponent, GeneratedComponent {
}
