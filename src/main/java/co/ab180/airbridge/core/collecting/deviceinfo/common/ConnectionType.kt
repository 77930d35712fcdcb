/*
 * The two network kinds the device info reports; other transports give null.
 */
package co.ab180.airbridge.core.collecting.deviceinfo.common

enum class ConnectionType { MOBILE, WIFI }
