package co.ab180.airbridge.core.common.parser.json

import org.json.JSONObject

/** A JSONObject built from Kotlin values. */
class JSONObjectEx : JSONObject()
