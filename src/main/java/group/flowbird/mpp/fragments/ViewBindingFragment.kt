package group.flowbird.mpp.fragments

/**
 * A light screen base: it gets only the font manager and the HK repository injected (see
 * ViewBindingFragment_MembersInjector), without the services of AbstractFragment.
 */
abstract class ViewBindingFragment : RepositoryAbstractFragment()
