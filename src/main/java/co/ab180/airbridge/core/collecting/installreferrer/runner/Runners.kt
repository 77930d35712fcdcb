/*
 * Marker interfaces, one per referrer source, each a RequestRunner of its own DTO so each source
 * has a distinct type. Unlike the ad-id runner interfaces, these are public.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import co.ab180.airbridge.core.collecting.common.RequestRunner
import co.ab180.airbridge.core.collecting.installreferrer.dto.GalaxyStoreReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.GoogleReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.HuaweiReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.MetaReferrerInfoDto

interface GoogleInstallReferrerRunner : RequestRunner<GoogleReferrerInfoDto>

interface HuaweiInstallReferrerRunner : RequestRunner<HuaweiReferrerInfoDto>

interface GalaxyStoreInstallReferrerRunner : RequestRunner<GalaxyStoreReferrerInfoDto>

interface MetaInstallReferrerRunner : RequestRunner<MetaReferrerInfoDto>
