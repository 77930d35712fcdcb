/*
 * Creates and caches one BackendService per name. On the first request for a name, getBackend asks
 * the loader for a factory, builds a creation context from the three values held in config plus
 * the name, and stores the created backend. Later requests return the stored entry. The whole
 * lookup holds the instance lock, so concurrent first calls for one name create only one backend.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final MultiRoleHolder config;
    public final BackendFactoryLoader registry;
    public final HashMap backends;

    public BackendRegistry(Context applicationContext, MultiRoleHolder config) {
        this.registry = new BackendFactoryLoader(applicationContext);
        this.backends = new HashMap();
        this.config = config;
    }

    public final BackendService getBackend(String name) {
        synchronized(this) {
            BackendService result;
            // The check uses containsKey, so a stored null from create is returned as is and the
            // factory is not asked again.
            if (!this.backends.containsKey(name)) {
                CctBackendFactory cctBackendFactory = this.registry.loadFactory(name);
                if (cctBackendFactory == null) {
                    // A name with no factory is not cached, so each later call tries to load the
                    // factory again.
                    return null;
                }

                BackendCreationContext creationContext = new BackendCreationContext((Context)this.config.primary, (TimeSource)this.config.secondary, (TimeSource)this.config.tertiary, name);
                BackendService backend = cctBackendFactory.create(creationContext);
                this.backends.put(name, backend);
                result = backend;
            } else {
                result = (BackendService)this.backends.get(name);
            }

            return result;
        }
    }
}
