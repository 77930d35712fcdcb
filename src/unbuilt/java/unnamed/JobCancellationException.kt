/*
 * A cancellation exception that carries the job it came from. A null job counts as
 * JobPlaceholder.NONE in equals, hashCode and toString, so two instances with equal message, equal
 * cause and null jobs compare equal.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

public class JobCancellationException(
    message: String,
    cause: Throwable?,
    job: Job?
) : CancellationException(message) {

    @JvmField
    @Transient
    public val job: Job? = job

    /**
     * initCause is only called for a non-null cause.
     */
    init { if (cause != null) initCause(cause) }

    override fun equals(other: Any?): Boolean =
        other === this ||
            other is JobCancellationException &&
            other.message == message &&
            (other.job ?: JobPlaceholder.NONE) == (this.job ?: JobPlaceholder.NONE) &&
            other.cause == cause

    override fun hashCode(): Int =
        (((message.hashCode() * 31) + (this.job ?: JobPlaceholder.NONE).hashCode()) * 31) +
            (cause?.hashCode() ?: 0)

    override fun toString(): String =
        super.toString() + "; job=" + (this.job ?: JobPlaceholder.NONE)

    // The stack trace is not captured for this exception.
    override fun fillInStackTrace(): Throwable {
        this.stackTrace = emptyArray<StackTraceElement>()
        return this
    }
}
