/*
 * Keeps a shared instance in INSTANCE; the class adds no members of its own to ViewModelScopes.
 */
package unnamed;

public final class ContextModule extends ViewModelScopes
{

    public static final ContextModule INSTANCE = new ContextModule();
}
