/*
 * Component factory that builds its object by handing the ComponentContainer to a static
 * FirebasePerfRegistrar method and returning the result.
 */
package perf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.perf.FirebasePerfRegistrar;

public final class FirebasePerfComponentFactory implements ComponentFactory {
    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return FirebasePerfRegistrar.a(componentContainer);
    }
}
