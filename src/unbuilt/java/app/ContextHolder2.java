/*
 * Wraps an Android Context in a ContextStore that is created once, in the constructor, and exposed
 * through a final field.
 */
package app;

import android.content.Context;

import unnamed.ContextStore;

public final class ContextHolder2
{
    public final ContextStore storage;

    public ContextHolder2(final Context context)
    {
        this.storage = new ContextStore(context);
    }
}
