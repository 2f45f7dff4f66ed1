/*
 * Keeps a vector resource cache in step with the device: configuration changes drop stale entries,
 * and low-memory or trim signals empty it entirely.
 */
package app.ui.window

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import vectorcache.VectorResourceCache

class MemoryTrimCallbacks(
    private val recentConfig: Configuration,
    private val cache: VectorResourceCache,
) : ComponentCallbacks2 {

    override fun onConfigurationChanged(newConfig: Configuration) {
        // updateFrom copies changed fields into recentConfig and returns a bitmask of what
        // changed; setTo afterwards makes it an exact copy.
        val diff = recentConfig.updateFrom(newConfig)
        val iterator = cache.map.entries.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next().value.get()
            // An entry goes when its reference was cleared or when needNewResources says the diff
            // needs fresh resources.
            if (value == null || Configuration.needNewResources(diff, 0)) {
                iterator.remove()
            }
        }
        recentConfig.setTo(newConfig)
    }

    override fun onLowMemory() {
        cache.map.clear()
    }

    @Suppress("DEPRECATION")
    override fun onTrimMemory(level: Int) {
        cache.map.clear()
    }
}
