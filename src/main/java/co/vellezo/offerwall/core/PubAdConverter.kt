package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.dto.ParticipateInfoData
import co.vellezo.g.offerwall.core.data.dto.PubAdData
import co.vellezo.g.offerwall.core.data.dto.toEntity
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import co.vellezo.g.offerwall.model.entity.PubAdStatus

import java.util.Date

internal object PubAdConverter {

    val cache = mutableMapOf<Long, Float>()

    fun toPubAds(
        list: List<PubAdData>,
        osVersion: String,
        sdkVersion: String,
        pubAppAssets: AOGPubAppAssets,
        completes: Map<Long, Set<Long>>,
        participates: List<ParticipateInfoData>,
        isTester: Boolean,
        isAdIdLimited: Boolean
    ) = ArrayList<AOGPubAd>().apply {
        list.forEach {
            runCatching {
                val participate = participates.firstOrNull { p -> p.campaignId == it.campaignId }
                if (it.isHidden(completes, participate, isAdIdLimited, isTester, osVersion, sdkVersion)) {
                    return@forEach
                }

                val isTargetingPassed = it.isPassedTargetedOsVersion(osVersion)
                        && it.isPassedTargetedTime()
                this.add(
                    it.toEntity(
                        isTargetingPassed,
                        completes,
                        participate,
                        pubAppAssets
                    )
                )
            }
        }
    }

    fun PubAdData.isHidden(
        completes: Map<Long, Set<Long>>,
        participate: ParticipateInfoData?,
        isAdIdLimited: Boolean,
        isTester: Boolean,
        deviceOSVersion: String,
        sdkVersion: String
    ): Boolean {
        with(completes) {
            val completedCampaignSetIds = this[0L].orEmpty()
            val notYetCompletedCampaignSetIds = this[-2L].orEmpty()
            val prohibitedCampaignSetIds = this[-3L].orEmpty()

            //invalid pub-ad
            if (!isValid()) {
                return true
            }

            //google adid is limited, then pass to show pub-ad
            if (isAdIdLimited && requireAdvertisingId) {
                return true
            }

            //prohibit show pub-ad by prohibited campaignSetId
            if (campaignSetId in notYetCompletedCampaignSetIds) {
                return true
            }

            //prohibit show pub-ad if it's in the prohibit list and it's not a completed set
            if ((campaignSetId !in completedCampaignSetIds) && (campaignSetId in prohibitedCampaignSetIds)) {
                return true
            }

            //pass if it only shows to tester but user is not tester
            if (showStatus == AdShowStatus.TESTER && !isTester) {
                return true
            }

            //pass if it only shows to user started participate, but user is not participate all pub-ads
            if (showStatus == AdShowStatus.ONLY_PARTICIPATED
                && participate == null
                && completes[campaignId] == null
            ) {
                return true
            }

            //pass if it only shows to user completed pub-ad, but user is not completed any pub-ads
            if (showStatus == AdShowStatus.ONLY_COMPLETED && campaignSetId !in completedCampaignSetIds) {
                return true
            }

            //pass if it out of the range of available device OS version range
            if (!isPassedTargetedOsVersion(deviceOSVersion)) {
                return true
            }

            //pass if it out of the range of available sdk version range
            if (!isPassedTargetedSdkVersion(sdkVersion)) {
                return true
            }

            //pass to show pub-ad if it's out of targeted time
            if (!isPassedTargetedTime()) {
                return true
            }
        }
        return false
    }

    fun PubAdData.toEntity(
        isTargetingPassed: Boolean,
        completes: Map<Long, Set<Long>>,
        participate: ParticipateInfoData?,
        pubAppAssets: AOGPubAppAssets
    ): AOGPubAd = with(completes) {
        val completedCampaignSetIds = this[0L].orEmpty()
        val prohibitedCampaignSetIds = this[-1L].orEmpty()
        val participateInfo = participate?.toEntity()

        val isExpiredOrProhibited =
            campaignSetId in prohibitedCampaignSetIds || (participate != null && Date().after(participate.expireAt))
        val isParticipated = completes[campaignId] != null || participate != null
        val pubAdEvents = events.map { event ->
            val newEvent = participate?.takeIf { p -> p.campaignId == campaignId }
                ?.events
                ?.associate { e -> e.id to e.reward }
                ?.get(event.id)
                ?.let { reward -> event.copy(reward = reward) }
                ?: event

            newEvent.toEntity(completes[campaignId]?.contains(newEvent.id) == true, isExpiredOrProhibited)
        }

        val isCompleted = campaignSetId in completedCampaignSetIds || pubAdEvents.none { !it.isCompleted }
        val pubAdStatus = when {
            isCompleted -> PubAdStatus.COMPLETED
            isExpiredOrProhibited -> PubAdStatus.EXPIRED
            isParticipated -> PubAdStatus.IN_PROGRESS
            else -> PubAdStatus.NORMAL
        }
        toEntity(participateInfo, pubAdStatus, pubAdEvents, isTargetingPassed, pubAppAssets)
    }
}
