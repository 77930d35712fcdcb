/*
 * ChildFailurePolicy whose shouldRetry returns false for every cause.
 */
package unnamed;

public final class RetryPredicate extends ChildFailurePolicy
{
    @Override
    public final boolean shouldRetry(final Throwable cause) {
        return false;
    }

    public RetryPredicate(final ParentScope parent) {
        super(parent);
    }
}
