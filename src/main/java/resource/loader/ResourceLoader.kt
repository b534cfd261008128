package resource.loader

import java.io.InputStream
import java.net.URL

/**
 * Helper to load bundled resources by path.
 */
internal object ResourceLoader {
    /**
     * Resolves [path] through this class's class loader, falling back to the
     * system class loader when there is none, and opens it with caches disabled.
     * Returns null when the resource is not found.
     */
    @JvmStatic
    fun openResource(path: String): InputStream? {
        val loader = ResourceLoader::class.java.classLoader
        // A null class loader here means the bootstrap loader.
        if (loader == null) {
            return ClassLoader.getSystemResourceAsStream(path)
        }
        val url: URL = loader.getResource(path) ?: return null
        val connection = url.openConnection()
        // Caches are turned off only on this path; the system-loader fallback uses default
        // settings.
        connection.useCaches = false
        return connection.inputStream
    }
}
