/*
 * Supplies a SignatureGenerator from one shared function object that holds no token; each call
 * builds a new SignatureHolder with no arguments.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.internal.signature.SignatureGenerator
import co.ab180.airbridge.internal.signature.SignatureHolder

internal object SignatureFactory : (DebrisScope) -> SignatureGenerator {
    override fun invoke(scope: DebrisScope): SignatureGenerator {
        return SignatureHolder()
    }
}
