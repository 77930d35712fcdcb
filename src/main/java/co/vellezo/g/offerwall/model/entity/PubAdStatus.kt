package co.vellezo.g.offerwall.model.entity

/**
 * Participation state of an ad, as labelled on each constant below.
 */
enum class PubAdStatus {
    NORMAL,
    IN_PROGRESS,     // 참여 중
    COMPLETED,       // 참여 완료
    EXPIRED,         // 만료됨
}
