/*
 * Sends one blocking HTTP request per call through HttpURLConnection and returns the status code
 * with the body text. Each connection is configured, written, read and then disconnected inside
 * one try/finally.
 */
package co.ab180.airbridge.core.common.network

import java.net.HttpURLConnection
import java.net.URL

/** An HTTP answer: its status code and body text. */
class Response(val code: Int, val responseBody: String) {
    /**
     * Only 2xx codes count as successful; 3xx codes do not.
     */
    val isSuccessful: Boolean get() = code in 200..299
}

interface HttpClient {
    fun request(method: String, url: String, headers: Map<String, String> = emptyMap(), body: String? = null): Response
}

/** Sends requests with the platform's HttpURLConnection. */
class NativeHttpClient(private val timeoutMillis: Int = 10_000) : HttpClient {
    override fun request(method: String, url: String, headers: Map<String, String>, body: String?): Response {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            // The timeout applies separately to connecting and to reading, 10 seconds each by
            // default.
            connection.connectTimeout = timeoutMillis
            connection.readTimeout = timeoutMillis
            headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            if (body != null) {
                connection.doOutput = true
                // This header is set after the caller's headers, so it replaces any Content-Type
                // they passed whenever a body is sent.
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val code = connection.responseCode
            // Codes of 400 and above are read from errorStream, because inputStream throws for
            // them. A null stream gives an empty body.
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            return Response(code, stream?.bufferedReader()?.use { it.readText() }.orEmpty())
        } finally {
            connection.disconnect()
        }
    }
}
