/*
 * Single-method lookup that returns a DrmPlugin for a given UUID.
 */
package unnamed;

import java.util.UUID;

public interface UuidResolver {

    DrmPlugin findByUuid(UUID uuid);
}
