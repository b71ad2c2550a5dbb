package group.flowbird.mpp.di

import dagger.Module
import dagger.Provides
import group.flowbird.mpp.features.ePurse.EPurseFeature
import group.flowbird.mpp.utils.BkLog

@Module
object DynamicFeatureObject {
    /**
     * Holds a feature only once the provider has returned one. A null result is never cached, so
     * each later call tries the lookup again.
     */
    private var cachedEPurseFeature: EPurseFeature? = null

    @JvmStatic
    @Provides
    fun provideEPurseFeature(flowbirdComponent: FlowbirdComponent): EPurseFeature? {
        // Return cached feature if available
        cachedEPurseFeature?.let { return it }

        // Only ClassNotFoundException is caught. A class that is not a Kotlin object, or whose
        // object does not implement EPurseFeature.Provider, makes the safe cast yield null, and
        // null is returned without logging.
        return try {
            // Load the Provider class from the dynamic module
            val providerClass = Class.forName(PROVIDER_CLASS_EPURSE)
            // Get singleton object instance
            val providerInstance =
                providerClass.kotlin.objectInstance as? EPurseFeature.Provider

            // Call interface method and cache the result
            providerInstance?.let {
                val feature = it.get(flowbirdComponent)
                cachedEPurseFeature = feature
                feature
            }
        } catch (e: ClassNotFoundException) {
            BkLog.e(
                PROVIDER_CLASS_EPURSE.javaClass.simpleName,
                "Provider class not found",
                e
            )
            // Null tells callers the ePurse feature is unavailable; the nullable return type
            // carries that to them.
            null
        }
    }
}
