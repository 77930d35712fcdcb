/*
 * Converts server asset DTOs into model entities: PubAppAssetsData maps field by field into
 * AOGPubAppAssets, handing its nested reward icon to RewardIconData.toEntity.
 */
package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import co.vellezo.g.offerwall.model.entity.RewardIcon

internal fun PubAppAssetsData.toEntity(): AOGPubAppAssets {
    // Arguments are positional, so their order must match the AOGPubAppAssets constructor;
    // swapping two fields of the same type would still compile.
    return AOGPubAppAssets(
        sharingNotice,
        pubAppNotice,
        terms,
        rewardName,
        rewardUnitSingular,
        rewardUnitPlural,
        rewardUnitInitial,
        rewardIcon.toEntity(),
        publisherName,
        publisherCode,
        rewardStrTemplate,
        offerwallName,
        campaignNameSingular,
        campaignNamePlural,
        eventNameSingular,
        eventNamePlural
    )
}

internal fun RewardIconData.toEntity(): RewardIcon {
    return RewardIcon(
        normal,
        normalDark,
        disabled,
        disabledDark
    )
}
