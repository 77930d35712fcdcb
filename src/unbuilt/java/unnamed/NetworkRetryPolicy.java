/*
 * Retry policy with an unlimited retry count whose delay depends on the error. Two specific
 * connection failures retry after a fixed wait, and other errors back off linearly while the
 * attempt count is below maxAttempts.
 */
package unnamed;

import java.io.IOException;

public final class NetworkRetryPolicy extends BaseRetryPolicy {
    public final int maxAttempts;

    public NetworkRetryPolicy(int maxAttempts) {
        super(maxAttempts, false);
        this.maxAttempts = maxAttempts;
    }

    /**
     * Ignores dataType; maxAttempts only limits the linear branch of getRetryDelay.
     */
    @Override
    public final int getMaxRetries(int dataType) {
        return Integer.MAX_VALUE;
    }

    @Override
    public final long getRetryDelay(RetryInfo retryInfo) {
        // The exception must be an IOException or a ClassCastException is thrown. The message may
        // be null, which is why it is checked before equals.
        IOException exception = (IOException) retryInfo.exception;
        String message = exception.getMessage();

        // 对特定网络错误按固定延迟重试
        if (exception instanceof ConnectionFailedException && message != null) {
            if (message.equals("Unable to connect") ||
                    message.equals("Software caused connection abort")) {
                return 1000; // 固定1秒后重试
            }
        }

        // 线性退避策略
        if (retryInfo.attemptCount < maxAttempts) {
            // Example with maxAttempts 10: attempt 1 waits 0, attempt 3 waits 2000, and attempts 6
            // through 9 are capped at 5000.
            return Math.min((retryInfo.attemptCount - 1) * 1000L, 5000L); // 逐步增加等待时间，最多5秒
        }

        return -9223372036854775807L; // 达到最大重试次数
    }
}
