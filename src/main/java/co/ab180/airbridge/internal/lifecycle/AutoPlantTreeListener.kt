package co.ab180.airbridge.internal.lifecycle

import co.ab180.airbridge.core.common.log.AbTimber

/** Gives each SDK instance its own log tree, titled after the SDK. */
class AutoPlantTreeListener : AbTimber.AutoPlantTreeListener {
    override fun plantTree(): AbTimber.Tree = AbTimber.Tree("Airbridge")
}
