package co.ab180.airbridge.core.common.parser

import co.ab180.airbridge.core.common.parser.define.Rule
import kotlin.reflect.KClass

/** Names the [Rule] that reads and writes the annotated class. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RuleWith(val value: KClass<out Rule<*>>)

/** The JSON key of a field. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializedName(val value: String)
