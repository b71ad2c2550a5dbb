package group.flowbird.mpp.fragments.registration

import android.os.Bundle
import android.view.View
import group.flowbird.mpp.rest.Rest

/**
 * A screen that signs in or up from scratch: the token of an earlier user is dropped, then the
 * screen sets the authorization its own calls need.
 */
abstract class BaseRegistrationFragment : AbstractRegistrationFragment() {

    /** Sets the authorization of the screen's calls; none keeps the app's default credentials. */
    abstract fun setBasicAuthString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Rest.userAuthorization = null
        setBasicAuthString()
    }
}
