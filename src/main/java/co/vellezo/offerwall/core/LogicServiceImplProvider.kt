/*
 * Each call wraps the locator's LogicService in a new ParticipatesRepository.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal val LogicServiceImplProvider = { ParticipatesRepository(AOServiceLocatorContext.serviceLocator.get(LogicService::class, "")) }
