/*
 * Lets listeners be added to and removed from configuration change notifications.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.util.Consumer;

public interface ConfigurationChangeRegistry {
    void addOnConfigurationChangedListener(Consumer<Configuration> listener);

    void removeOnConfigurationChangedListener(Consumer<Configuration> listener);
}
