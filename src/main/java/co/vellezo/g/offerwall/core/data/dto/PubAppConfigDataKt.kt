package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGPubAppConfig

internal fun PubAppConfigData.toEntity(appVer: String): AOGPubAppConfig {
    val needVersionUpdate =
        // appVer > verifiedAppVersion 일 경우 true, 반대일 경우는 false 리턴.
        Version(appVer) > Version(verifiedAppVersion)

    return AOGPubAppConfig(
        adListUrl,
        isTester,
        needVersionUpdate,
        dialog?.toEntity()
    )
}
