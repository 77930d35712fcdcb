/*
 * Builds the Gson instance that turns JSON into the offerwall DTOs and back. All configuration
 * sits in one builder chain. Null fields are written rather than skipped, and dates follow the
 * AODateUtils pattern. Property names map from camelCase to lower-case underscore keys, and each
 * listed DTO class is read and written through its own adapter. Output is pretty-printed with line
 * breaks and indentation.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalCustomDialogData
import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalCustomDialogDataAdapter
import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalNetworkErrorData
import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalNetworkErrorDataAdapter
import co.vellezo.g.offerwall.core.data.dto.EventData
import co.vellezo.g.offerwall.core.data.dto.EventDataAdapter
import co.vellezo.g.offerwall.core.data.dto.ParticipateAdapter
import co.vellezo.g.offerwall.core.data.dto.ParticipateData
import co.vellezo.g.offerwall.core.data.dto.ParticipateInfoAdapter
import co.vellezo.g.offerwall.core.data.dto.ParticipateInfoData
import co.vellezo.g.offerwall.core.data.dto.ParticipatesAdapter
import co.vellezo.g.offerwall.core.data.dto.ParticipatesData
import co.vellezo.g.offerwall.core.data.dto.PubAdAdapter
import co.vellezo.g.offerwall.core.data.dto.PubAdData
import co.vellezo.g.offerwall.core.data.dto.PubAppAssetsAdapter
import co.vellezo.g.offerwall.core.data.dto.PubAppAssetsData
import co.vellezo.g.offerwall.core.data.dto.PubAppConfigAdapter
import co.vellezo.g.offerwall.core.data.dto.PubAppConfigData
import co.vellezo.g.offerwall.core.data.dto.RewardIconAdapter
import co.vellezo.g.offerwall.core.data.dto.RewardIconData
import co.vellezo.g.offerwall.core.data.dto.ViewAssetsAdapter
import co.vellezo.g.offerwall.core.data.dto.ViewAssetsData
import co.vellezo.g.offerwall.core.net.BooleanTypeAdapter
import co.vellezo.offerwall.common.utils.AODateUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Because it is a () -> Gson object, it can be passed directly as a DI initializer, and each
 * invoke creates a new Gson.
 */
internal object GsonProvider : () -> Gson {
  /**
   * registerTypeAdapter binds an adapter to exactly that class and not to its subclasses, so a new
   * DTO needs its own registration here. The naming policy applies only where no adapter takes
   * over: a field named pubAppId maps to the key pub_app_id.
   */
  override fun invoke(): Gson = GsonBuilder()
    .serializeNulls()
    .setDateFormat(AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.format)
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
    .registerTypeAdapter(
      VellezoGlobalNetworkErrorData::class.java,
      VellezoGlobalNetworkErrorDataAdapter(),
    )
    .registerTypeAdapter(
      VellezoGlobalCustomDialogData::class.java,
      VellezoGlobalCustomDialogDataAdapter(),
    )
    .registerTypeAdapter(PubAppConfigData::class.java, PubAppConfigAdapter())
    .registerTypeAdapter(EventData::class.java, EventDataAdapter())
    .registerTypeAdapter(ViewAssetsData::class.java, ViewAssetsAdapter())
    .registerTypeAdapter(ParticipateData::class.java, ParticipateAdapter())
    .registerTypeAdapter(ParticipateInfoData::class.java, ParticipateInfoAdapter())
    .registerTypeAdapter(PubAppAssetsData::class.java, PubAppAssetsAdapter())
    .registerTypeAdapter(RewardIconData::class.java, RewardIconAdapter())
    .registerTypeAdapter(PubAdData::class.java, PubAdAdapter())
    .registerTypeAdapter(ParticipatesData::class.java, ParticipatesAdapter())
    .setPrettyPrinting()
    .create()
}
