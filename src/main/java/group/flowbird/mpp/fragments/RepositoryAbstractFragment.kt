/*
 * Dynamic UI base fragment whose subclasses get an injected HKRepository, usable only after
 * injection.
 */
package group.flowbird.mpp.fragments

import group.flowbird.mpp.db.HKRepository
import group.flowbird.mpp.whitebranding.ui.common.fragments.DynamicUiFragment

import javax.inject.Inject

abstract class RepositoryAbstractFragment : DynamicUiFragment() {

    @Inject
    lateinit var hkRepository: HKRepository
}
