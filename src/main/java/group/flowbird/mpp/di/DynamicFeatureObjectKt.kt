/*
 * Names the ePurse provider class that DynamicFeatureObject loads via Class.forName.
 */
@file:JvmName("DynamicFeatureObjectKt")

package group.flowbird.mpp.di

const val PROVIDER_CLASS_EPURSE = "group.flowbird.mpp.epurse.EPurse${'$'}Provider"
