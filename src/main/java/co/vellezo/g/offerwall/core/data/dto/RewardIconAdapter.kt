package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.InstanceCreator
import java.lang.reflect.Type

/**
 * RewardIconData 의 default value 를 이 클래스에서 정의하고 초기화 할 수 있습니다.
 *
 */
internal class RewardIconAdapter : InstanceCreator<RewardIconData> {
    override fun createInstance(type: Type): RewardIconData =
        RewardIconData(
            normal = "",
            normalDark = "",
            disabled = "",
            disabledDark = ""
        )
}
