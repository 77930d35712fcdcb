// Stand-in for the Firebase component runtime's traced factory (not public in the served
// firebase-components): creates the component through its own factory inside a trace section
// named after it.
package unnamed;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryWrapper implements ComponentFactory {
    private final String name;
    private final Component component;
    private final int kind;

    public ComponentFactoryWrapper(String name, Component component, int kind) {
        this.name = name;
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object create(ComponentContainer container) {
        Trace.beginSection(name);
        try {
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
