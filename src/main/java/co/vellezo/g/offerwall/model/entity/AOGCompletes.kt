/*
 * Groups sets of Long ids under Long keys, one set per key.
 */
package co.vellezo.g.offerwall.model.entity

data class AOGCompletes(val completes: Map<Long, Set<Long>>)
