package co.ab180.airbridge.internal.model

/** Where the SDK's requests go: the server's region and the app's own tracking-link domains. */
data class RequestConfig(val region: String?, val customDomains: List<String> = emptyList())
