/*
 * Works on the response side of each call. It records the gap between the server clock and the
 * device clock from the X-Server-Time header. It then passes successful responses on untouched and
 * turns any other status into a VellezoGlobalNetworkException built from the error body.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalNetworkErrorData
import co.vellezo.g.offerwall.core.data.dto.toEntity
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.net.VellezoGlobalNetworkException
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.utils.AODateUtils

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.Interceptor
import okhttp3.Response

internal class ServerTimeErrorInterceptor : Interceptor {

    private val parameterRepository: Lazy<ParameterRepository> =
        AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")
    private val responseErrorType: Type by lazy { object : TypeToken<VellezoGlobalNetworkErrorData>() {}.type }

    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requester = chain.request()
        val response = chain.proceed(requester)

        // Copies the whole body without consuming it, so Retrofit can still decode a successful
        // body; Long.MAX_VALUE sets no size limit.
        val bodyString = response.peekBody(Long.MAX_VALUE).string()

        // 서버시간 차이 저장
        response.headers["X-Server-Time"]?.also {
            val serverTime = runCatching { AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.parseDate(it).time }.getOrDefault(0L)
            // Positive when the server is ahead: server 12:00:05 against device 12:00:00 stores
            // 5000 ms.
            parameterRepository.value.serverTimeGap = serverTime - System.currentTimeMillis()
        }

        if (!response.isSuccessful) {
            // The body text is already in bodyString, so the response can be closed before
            // decoding.
            response.close()
            try {
                // Gson returns null for an empty body, which falls back to the HTTP code and
                // message; a decoded error prefers the dialog message over its own.
                val error = LazyProviders.lazyInstance.value.fromJson<VellezoGlobalNetworkErrorData>(bodyString, responseErrorType)
                    ?: throw VellezoGlobalNetworkException(response.code, response.message)
                val errorMessage = error.dialog?.message ?: error.message
                throw VellezoGlobalNetworkException(error.code, errorMessage, error.dialog?.toEntity())
            } catch (e: Exception) {
                // Malformed JSON becomes an exception carrying the HTTP code and raw body;
                // anything else, including the exceptions thrown above, reaches the caller
                // unchanged.
                throw when (e) {
                    is JsonSyntaxException -> VellezoGlobalNetworkException(
                        response.code,
                        "jsonSyntax Exception : $bodyString"
                    )

                    else -> e
                }
            }
        } else {
            return response
        }
    }
}
