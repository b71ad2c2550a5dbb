/*
 * Declares the contract for a dynamic feature whose Provider builds an EPurseFeature.
 */
package group.flowbird.mpp.features

import group.flowbird.mpp.features.ePurse.EPurseFeature

interface BaseDynamicFeature {

    interface Dependencies

    interface Provider {
        fun get(dependencies: EPurseFeature.Dependencies): EPurseFeature
    }
}
