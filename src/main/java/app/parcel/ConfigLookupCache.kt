/*
 * Looks up a cached D_2 for a non-empty key, but only when the service's configs map holds a v0_2
 * entry for that key whose q() is not 0. That entry is first passed back through setConfig. The
 * result is then read from a snapshot of the service's sizedCache taken under its lock, so it can
 * be null when the cache has no entry.
 */
package app.parcel

import android.text.TextUtils
import com.google.android.gms.internal.measurement.D_2
import com.google.android.gms.internal.measurement.v0_2
import checks.Futures
import scatter.SizedCache
import java.util.LinkedHashMap

class ConfigLookupCache(val service: ConfigStore) : SizedCache<String, D_2>(20) {

    override fun lookupConfig(key: String): D_2? {
        Futures.checkNotEmpty(key)
        val service = this.service
        service.ensureInitialized()
        Futures.checkNotEmpty(key)
        if (TextUtils.isEmpty(key)) {
            return null
        }
        // The method returns null for an empty key, a missing or null entry, or an entry whose q()
        // is 0; setConfig and the cache read happen only after all three checks pass.
        val config = service.configs.get(key) as v0_2?
        if (config == null || config.q() == 0) {
            return null
        }
        if (service.configs.containsKey(key) && service.configs.get(key) != null) {
            service.setConfig(key, service.configs.get(key) as v0_2)
        } else {
            service.removeConfig(key)
        }
        val sizedCache = service.sizedCache
        // Copy the cache's entries under its lock, then read the key from the copy.
        val map = synchronized(sizedCache.lock) {
            val copy = LinkedHashMap<Any?, Any?>(sizedCache.store.map.entries.size)
            for ((entryKey, value) in sizedCache.store.map.entries) {
                copy.put(entryKey, value)
            }
            copy
        }
        return map.get(key) as D_2?
    }
}
