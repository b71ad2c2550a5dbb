/*
 * Component factory that runs another Component's factory inside a named trace. Each create pushes
 * the name onto FirebaseTrace, delegates to the wrapped factory with the same container and pops
 * the trace afterwards.
 */
package tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

public final class TracedComponentFactory implements ComponentFactory {
    public final Component component;
    public final String name;

    public TracedComponentFactory(String name, Component component) {
        this.name = name;
        this.component = component;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        String name = this.name;
        Component component = this.component;
        try {
            FirebaseTrace.pushTrace(name);
            // The wrapped factory is fetched from the component on every call, not cached, and its
            // result is returned unchanged.
            return component.getFactory().create(componentContainer);
        } finally {
            // The pop sits in finally so the trace stack stays balanced even when the wrapped
            // factory throws; the exception still reaches the caller.
            FirebaseTrace.popTrace();
        }
    }
}
