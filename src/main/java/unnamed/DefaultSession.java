/*
 * Protobuf-lite builder that hands the given message to GeneratedMessageLite.Builder and adds no
 * behavior of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DefaultSession extends GeneratedMessageLite.Builder
{
    public DefaultSession(GeneratedMessageLite impl)
    {
        super(impl);
    }
}
