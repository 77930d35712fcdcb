/*
 * Sets apart definitions of the same type; beans compare only this value string.
 */
package co.ab180.airbridge.core.common.di

data class Qualifier(val value: String)
