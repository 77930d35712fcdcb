package co.ab180.airbridge.throwable

import unnamed.MessageUtils

/**
 * Extends Throwable directly, so catch (e: Exception) blocks do not catch it.
 */
internal class AirbridgeAppNameIsNotMatchedException(appName: String) :
    Throwable(MessageUtils.concat("AppName is not matched. ", appName))
