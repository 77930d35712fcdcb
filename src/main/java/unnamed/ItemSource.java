/*
 * Exposes a source descriptor, a raw item list and a readiness flag.
 */
package unnamed;

import java.util.List;

public interface ItemSource
{
    SourceDescriptor getSource();
    List getItems();
    boolean isReady();
}
