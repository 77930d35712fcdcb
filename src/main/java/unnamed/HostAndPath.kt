package unnamed

/** The host and the path of a URI as one string, a missing part as empty: vellezo://support gives "support". */
fun joinHostAndPath(host: String?, path: String?): String = host.orEmpty() + path.orEmpty()
