/*
 * Adapts two Firebase registrar factory methods to the ComponentFactory interface, so a component
 * is created from the stored Qualified value and the container passed to create.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class ComponentFactoryAdapter implements ComponentFactory
{
    public final int mode;
    public final Qualified qualified;

    public ComponentFactoryAdapter(Qualified qualified, int i) {
        this.mode = i;
        this.qualified = qualified;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Mode 0 goes to the Performance registrar and any other value to the Remote Config
        // registrar; each receives the same two arguments.
        switch (this.mode) {
            case 0:
                return FirebasePerfRegistrar.b(this.qualified, container);
            default:
                Qualified qualified = this.qualified;
                return RemoteConfigRegistrar.a(qualified, container);
        }
    }
}
