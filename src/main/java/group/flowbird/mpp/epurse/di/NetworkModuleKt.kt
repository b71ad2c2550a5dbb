/*
 * Header names used by the network interceptor. JvmName fixes the Java facade class name as
 * NetworkModuleKt.
 */
@file:JvmName("NetworkModuleKt")

package group.flowbird.mpp.epurse.di

internal const val HEADER_AUTH_KEY = "Authorization"

internal const val HEADER_BRAND_KEY = "X-MPP-Brand"
