/*
 * Builds a map from brace-wrapped placeholder tokens to current device, app and advertising
 * values. It reads them from ParameterRepository, GoogleAdIdRepository and the platform Build
 * class.
 */
package co.vellezo.g.offerwall.core.data.repo

import android.os.Build

class UriHandlerRepositoryImpl(
    private val parameterRepository: ParameterRepository,
    private val googleAdIdRepository: GoogleAdIdRepository
) : UriHandlerRepository {
    override suspend fun toHash(): HashMap<String, String> {
        // Both ad-ID lookups are awaited before the map is built.
        val googleAdId = googleAdIdRepository.getGoogleAdId()
        val isLatEnabled = googleAdIdRepository.isLimitAdTrackingEnabled()
        val empty = ""

        // Nullable parameters fall back to an empty string, so every token has a value. Both ad-ID
        // tokens get the same value. IS_LAT is "1" when limit-ad-tracking is on and "0" otherwise.
        return hashMapOf(
            "{SDK_VER}" to parameterRepository.sdkVer,
            "{UID}" to (parameterRepository.uid ?: empty),
            "{N_UID}" to (parameterRepository.nUid ?: empty),
            "{PUB_ID}" to parameterRepository.pubId,
            "{DEVICE_MODEL}" to parameterRepository.deviceModel,
            "{DEVICE_BRAND}" to Build.MANUFACTURER,
            "{OS_VER}" to parameterRepository.osVersion,
            "{PACKAGE_NAME}" to parameterRepository.packageName,
            "{GOOGLE_AD_ID}" to googleAdId,
            "{ADVERTISING_ID}" to googleAdId,
            "{IS_LAT}" to if (isLatEnabled) "1" else "0",
            "{STORE}" to (parameterRepository.store ?: empty),
            "{LOCALE}" to (parameterRepository.locale ?: empty),
            "{KEY}" to "KEY"
        )
    }
}
