package group.flowbird.transit.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import dagger.BindsInstance
import dagger.Subcomponent
import group.flowbird.transit.utils.OnUrlClickHandler

/**
 * The link handler of one screen, made for its activity and lifecycle.
 */
@Subcomponent
interface TransitUrlClickHandlerComponent {

    fun onUrlClickHandler(): OnUrlClickHandler

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance activity: FragmentActivity?,
            @BindsInstance lifecycle: Lifecycle
        ): TransitUrlClickHandlerComponent
    }
}
