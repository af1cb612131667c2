/*
 * Holds one SharedPreferenceHelper, created on first access under a lock.
 */
@file:JvmName("SharedPreferenceHelperKt")

package love.freebook.core.util

val defaultSharedPreference by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ SharedPreferenceHelper() }
