/*
 * Reports whether one filterable event matches, returning true on a match.
 */
package unnamed;

public interface EventFilter {
    boolean matches(FilterableEvent event);
}
