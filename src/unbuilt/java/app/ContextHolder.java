/*
 * Passes a Context to ContextCacheResetter and throws if it is null.
 */
package app;

import android.content.Context;

import unnamed.ContextCacheResetter;

public final class ContextHolder extends ContextCacheResetter {
	public ContextHolder(Context context) {
		super(context);
		context.getClass();
	}
}
