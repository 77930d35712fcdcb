/*
 * Lets listeners be added to and removed from configuration change notifications.
 */
package unnamed;

public interface ConfigurationChangeRegistry {
    void addOnConfigurationChangedListener(ValueConsumer listener);

    void removeOnConfigurationChangedListener(ValueConsumer listener);
}
