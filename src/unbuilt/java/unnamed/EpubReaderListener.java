/*
 * Declares a listener type that adds no members to ListenerBase.
 */
package unnamed;

public interface EpubReaderListener extends ListenerBase {}
