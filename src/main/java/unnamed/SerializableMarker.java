/*
 * An empty final class whose only trait is being Java-serializable.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableMarker implements Serializable {}
