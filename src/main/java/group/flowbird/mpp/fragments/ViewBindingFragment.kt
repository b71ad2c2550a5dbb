package group.flowbird.mpp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A light screen whose view is the binding made by initViewBinding, without the services of
 * AbstractFragment.
 */
abstract class ViewBindingFragment : RepositoryAbstractFragment() {

    lateinit var binding: ViewBinding

    abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = initViewBinding(inflater, container)
        return binding.root
    }
}
