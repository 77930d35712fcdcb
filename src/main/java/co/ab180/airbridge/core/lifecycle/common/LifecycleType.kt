/*
 * Declares four lifecycle stages as constants: launched, foregrounded, backgrounded and destroyed.
 */
package co.ab180.airbridge.core.lifecycle.common

enum class LifecycleType { LAUNCHED, FOREGROUNDED, BACKGROUNDED, DESTROYED }
