/*
 * Resolves the advertising id the SDK reports, using a persisted generated id whenever the
 * platform id is unavailable, limited, blank or made only of zeros and hyphens. A real id is
 * remembered in memory, and when a later call sees a different one, the stored natural id and the
 * pub app config are cleared so data tied to the old id is not reused.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.offerwall.core.AndroidContextImpl
import co.vellezo.offerwall.core.OfferwallEvent

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GoogleAdIdRepositoryImpl(
    private val googleAdIdRemoteDataSource: OfferwallEvent,
    private val parameterRepository: ParameterRepository,
    private val pubAppConfigRepository: PubAppConfigRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : GoogleAdIdRepository {

    private var cacheGoogleAdId = ""

    /**
     * Any exception, including one from the platform lookup or the context cast, yields the
     * generated id. The getOrDefault argument is evaluated on every call, so a generated id is
     * read or created even when a real id is returned.
     */
    override suspend fun getGoogleAdId(): String = runCatching {
        withContext(coroutineDispatcher) {
            val googleAdId = AdvertisingIdClient
                .getAdvertisingIdInfo((googleAdIdRemoteDataSource as AndroidContextImpl).context)
                .id
                ?: ""

            return@withContext when {
                isLimitAdTrackingEnabled() -> parameterRepository.getGeneratedAdvId()
                googleAdId.isBlank() -> parameterRepository.getGeneratedAdvId()
                // googleAdId 가 0, - 로만 구성된 string 일 경우 Generated 처리
                googleAdId.matches(ZERO_ADVERTISING_ID_PATTERN) -> parameterRepository.getGeneratedAdvId()
                else -> {
                    // The first real id only seeds the cache, so nothing is cleared on the first
                    // successful call.
                    if (cacheGoogleAdId.isEmpty()) {
                        cacheGoogleAdId = googleAdId
                    }

                    // 광고 아이디가 변경되면 네츄럴 광고아이디와 pub app config 를 삭제함.
                    if (googleAdId != cacheGoogleAdId) {
                        cacheGoogleAdId = googleAdId
                        parameterRepository.setNAdvertisingId(null)
                        pubAppConfigRepository.clear()
                    }

                    return@withContext cacheGoogleAdId
                }
            }
        }
    }.getOrDefault(parameterRepository.getGeneratedAdvId())

    /**
     * Queries the platform a second time. If that fails, tracking is treated as limited, which
     * sends getGoogleAdId to the generated id.
     */
    override suspend fun isLimitAdTrackingEnabled(): Boolean = runCatching {
        withContext(coroutineDispatcher) {
            AdvertisingIdClient
                .getAdvertisingIdInfo(
                    (googleAdIdRemoteDataSource as AndroidContextImpl).context
                )
                .isLimitAdTrackingEnabled
        }
    }.getOrElse { true }

    companion object {
        private val ZERO_ADVERTISING_ID_PATTERN = Regex("^[0\\-]+$")
    }
}
