/*
 * Immutable value holding four integer counts, with data-class equality and copy.
 */
package com.belnefen.platformhybridapp.pojo.temporaryStorage

data class CountData(
    val allSumCount: Int,
    val allUnusedCount: Int,
    val allUsedCount: Int,
    val allNoCheckCount: Int
)
