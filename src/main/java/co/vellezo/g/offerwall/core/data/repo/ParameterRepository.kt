package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalSession
import co.vellezo.g.offerwall.model.entity.AOGRegion

internal interface ParameterRepository {
    fun getPubId(): String
    fun setPubId(value: String)
    fun getPlatform(): String
    fun getSdkVer(): String
    fun getModuleSdkVer(): String?
    fun setModuleSdkVer(value: String?)
    fun getUid(): String?
    fun setUid(value: String?)
    fun getPackageName(): String
    fun getLocale(): String?
    fun setLocale(value: String?)
    fun isTester(): Boolean
    fun setTester(value: Boolean)
    fun getStore(): String?
    fun setStore(value: String?)
    fun getCountry(): String?
    fun setCountry(value: String?)
    fun getNUid(): String?
    fun setNUid(value: String?)
    fun getNAdvertisingId(): String?
    fun setNAdvertisingId(value: String?)
    fun getGeneratedAdvId(): String
    fun getAppVer(): String
    fun getOsVersion(): String
    fun getDeviceModel(): String
    fun getFirstInstallTime(): String?
    fun getLastUpdateTime(): String?
    fun setLastUpdateTime(value: String?)
    fun getFirstLaunchTime(): String?
    fun setFirstLaunchTime(value: String?)
    fun getServerTimeGap(): Long
    fun setServerTimeGap(value: Long)
    fun getLastTooltipShown(): Long
    fun setLastTooltipShown(value: Long)
    fun getTargetRegion(): AOGRegion?
    fun setTargetRegion(value: AOGRegion?)
    fun getLastLanguage(): String?
    fun setLastLanguage(value: String?)
    fun getTutorialShown(): Boolean
    fun setTutorialShown(value: Boolean)

    fun createSession()
    fun clearSession()
    fun openRequest(tabSlug: String?)
    fun getSession(): VellezoGlobalSession
    fun setSession(value: VellezoGlobalSession)
}
