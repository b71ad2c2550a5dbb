/*
 * Gives the registration layout to the shared registration flow of
 * AbstractRegistrationServiceFragment. It inflates the binding, points the base at that layout's
 * toolbar and register button, and fills in the header once the service is known.
 * RegistrationDistributeServiceFragment reuses it unchanged.
 */
package group.flowbird.transit.fragment.services

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import easytick.response.model.Product
import group.flowbird.mpp.databinding.TransitRegistrationServiceBinding

/**
 * Creates the user's account at a third-party service; its arguments are those of
 * AbstractRegistrationServiceFragment.
 */
open class RegistrationServiceFragment : AbstractRegistrationServiceFragment() {

    /**
     * The cast holds only while binding is the one made by initViewBinding below; any other
     * binding type makes it throw.
     */
    private val registrationBinding: TransitRegistrationServiceBinding
        get() = binding as TransitRegistrationServiceBinding

    override val toolbar: Toolbar
        get() = registrationBinding.toolbar.root

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        TransitRegistrationServiceBinding.inflate(inflater, container, false)

    override fun registerBtn(): Button = registrationBinding.transitRegisterButton

    /**
     * There is nothing to set up before the service data arrives.
     */
    override fun initUI() = Unit

    override fun initUIWithData(service: Product) {
        registrationBinding.registrationHeader.initServiceHeaderView(this, service)
    }
}
