/*
 * Callback with a single method that receives a ListenerEvent, so a lambda can implement it.
 */
package unnamed;

public interface EventListener
{
    void onEvent(ListenerEvent event);
}
