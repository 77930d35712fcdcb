/*
 * Turns the repository's limit-ad-tracking flag into the string "1" when it is enabled and "0"
 * otherwise.
 */
package co.vellezo.offerwall.core

internal class LimitAdTrackingFetcher(private val holder: HeaderInterceptor) {
  suspend operator fun invoke(): String {
    return if (holder.googleAdIdRepository.isLimitAdTrackingEnabled()) {
      "1"
    } else {
      "0"
    }
  }
}
