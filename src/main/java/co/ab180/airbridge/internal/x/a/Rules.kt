package co.ab180.airbridge.internal.x.a

import co.ab180.airbridge.internal.serialization.AppInfoRule
import co.ab180.airbridge.internal.serialization.DeferredDeeplinkPriorityItemRule
import co.ab180.airbridge.internal.serialization.DeferredDeeplinkPriorityRule

// The short names that the network models import their rules under.
internal typealias a_2 = AppInfoRule
internal typealias b = DeferredDeeplinkPriorityItemRule
internal typealias c = DeferredDeeplinkPriorityRule
