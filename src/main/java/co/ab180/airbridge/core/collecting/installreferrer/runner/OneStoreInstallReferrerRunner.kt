/*
 * Deprecated marker interface that fixes RequestRunner to OneStoreReferrerInfoDto and declares no
 * members of its own.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import co.ab180.airbridge.core.collecting.common.RequestRunner
import co.ab180.airbridge.core.collecting.installreferrer.dto.OneStoreReferrerInfoDto

@Deprecated(message = "no longer supported")
internal interface OneStoreInstallReferrerRunner : RequestRunner<OneStoreReferrerInfoDto>
