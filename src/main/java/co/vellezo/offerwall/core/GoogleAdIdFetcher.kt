/*
 * Suspends while it reads the Google ad ID, which may be null, from the repository on holder.
 */
package co.vellezo.offerwall.core

internal class GoogleAdIdFetcher(private val holder: HeaderInterceptor) {
  suspend operator fun invoke(): String? {
    return holder.googleAdIdRepository.getGoogleAdId()
  }
}
