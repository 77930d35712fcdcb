/*
 * Adds identifying headers to every outgoing request. It first sends publisher, SDK, OS, device,
 * app, platform and locale values from ParameterRepository, then optional region, tester,
 * advertising-id, session and install-time headers. Every value goes through addSafeHeader, which
 * blanks any value containing characters outside printable ASCII or tab. When uid is non-blank, it
 * blocks the calling network thread with runBlocking to fetch the ad-id and limit-ad-tracking
 * values.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class HeaderInterceptor : Interceptor {
    /**
     * Both repositories are resolved lazily on first access, which happens inside the first
     * intercept call.
     */
    private val parameterRepository by AOServiceLocatorContext.serviceLocator.inject<ParameterRepository>(ParameterRepository::class, "")
    val googleAdIdRepository by AOServiceLocatorContext.serviceLocator.inject<GoogleAdIdRepository>(GoogleAdIdRepository::class, "")

    // Header values with non-printable characters (other than tab) are replaced by an empty value
    private fun Request.Builder.addSafeHeader(name: String, value: String): Request.Builder {
        // Example: "Pixel 7" passes, but "Café" has é outside ' '..'~', so it is sent as an empty
        // header. An empty value passes, since all is true on an empty string.
        val safeValue = if (value.all { it == '\t' || it in ' '..'~' }) value else ""
        return addHeader(name, safeValue)
    }

    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // addHeader appends, so a header the request already carries is sent twice rather than
        // replaced.
        val builder = request
            .newBuilder()
            .method(request.method, request.body)
            .addSafeHeader("X-PUB-ID", parameterRepository.pubId)
            .addSafeHeader("X-SDK-VER", parameterRepository.sdkVer)
            .addSafeHeader("X-OS-VER", parameterRepository.osVersion)
            .addSafeHeader("X-PACKAGE-NAME", parameterRepository.packageName)
            .addSafeHeader("X-DEVICE-MODEL", parameterRepository.deviceModel)
            .addSafeHeader("X-APP-VER", parameterRepository.appVer)
            .addSafeHeader("X-PLATFORM", parameterRepository.platform)
            .addSafeHeader("X-LOCALE", parameterRepository.locale ?: "")
            .addSafeHeader("X-MODULE-VER", parameterRepository.moduleSdkVer ?: "")

        parameterRepository.targetRegion?.also {
            builder.addSafeHeader("X-REGION", it.regionString)
        }

        if (parameterRepository.isTester) {
            builder.addSafeHeader("X-IS-TESTER", "1")
        }

        val uid = parameterRepository.uid
        if (!uid.isNullOrBlank()) {
            // Only the config request (LogicService.fetchAppConfig) gets the Google ad id; every
            // other request gets the stored advertising id instead.
            if (!request.url.encodedPath.contains("api/pub_app/configs")) {
                builder.addSafeHeader("X-N-ADVERTISING-ID", parameterRepository.nAdvertisingId ?: "")
            } else {
                builder.addSafeHeader(
                    "X-G-AD-ID",
                    runBlocking { googleAdIdRepository.getGoogleAdId() } ?: "")
            }
            builder.addSafeHeader("X-IS-LIMIT-AD-TRACKING", runBlocking { LimitAdTrackingFetcher(this@HeaderInterceptor)() })
        }

        // X-REQUEST-ID is always sent; the action and tab headers are sent only when the session
        // holds them.
        val session = parameterRepository.session
        builder.addSafeHeader("X-REQUEST-ID", session.requestId)
        session.actionId?.also {
            builder.addSafeHeader("X-ACTION-ID", it)
        }
        session.tabSlug?.also {
            builder.addSafeHeader("X-TAB-SLUG", it)
        }
        parameterRepository.firstInstallTime?.also {
            builder.addSafeHeader("X-FIRST-INSTALL-TIME", it)
        }
        parameterRepository.lastUpdateTime?.also {
            builder.addSafeHeader("X-LAST-UPDATE-TIME", it)
        }
        parameterRepository.firstLaunchTime?.also {
            builder.addSafeHeader("X-FIRST-LAUNCH-TIME", it)
        }

        return chain.proceed(builder.build())
    }
}
