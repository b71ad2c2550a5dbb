/*
 * Binds an owner object and a serializable argument so one instance can act either as a
 * no-argument lambda or as a tab configuration strategy. Each callback casts both stored fields to
 * the types it needs, so an instance must be built with the owner and argument types of the
 * callback that will use it.
 */
package group.flowbird.easytick.sdk;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import group.flowbird.easytick.sdk.util.lambda.ReturnArgLambda;
import group.flowbird.mpp.fragments.BaseViewPagerFragment;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArgBoundCallback implements ReturnArgLambda, TabLayoutMediator.TabConfigurationStrategy {
    public final Object owner;
    public final Serializable argument;

    public ArgBoundCallback(Object obj, Serializable serializable) {
        this.owner = obj;
        this.argument = serializable;
    }

    @Override
    public final Object execute() {
        // Throws ClassCastException unless owner is an EasytickProxy and argument is a String.
        return EasytickProxy.callWithArgument((EasytickProxy) this.owner, (String) this.argument);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        BaseViewPagerFragment.configureTab((BaseViewPagerFragment) this.owner, (ArrayList) this.argument, tab, i);
    }
}
