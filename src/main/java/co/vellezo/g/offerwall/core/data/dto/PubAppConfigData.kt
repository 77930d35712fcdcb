package co.vellezo.g.offerwall.core.data.dto

/**
 * API 의 response 데이터 포맷
 *
 * **서버와의 통신을 담당하는 데이터이므로 변경을 하지 않는 것을 권장합니다.**
 *
 */
data class PubAppConfigData(
    val nUid: String?,
    val nAdvertisingId: String?,
    val adListUrl: String,
    val isTester: Boolean,
    val verifiedAppVersion: String,
    val dialog: VellezoGlobalCustomDialogData?
)
