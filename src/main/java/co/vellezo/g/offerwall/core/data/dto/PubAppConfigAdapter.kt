package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.InstanceCreator
import java.lang.reflect.Type

/**
 * PubAppConfigData 의 default value 를 이 클래스에서 정의하고 초기화 할 수 있습니다.
 *
 */
internal class PubAppConfigAdapter : InstanceCreator<PubAppConfigData> {
    override fun createInstance(type: Type): PubAppConfigData =
        PubAppConfigData(
            nUid = null,
            nAdvertisingId = null,
            adListUrl = "",
            isTester = false,
            verifiedAppVersion = "",
            dialog = null
        )
}
