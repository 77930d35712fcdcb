/*
 * Identifies a target either by an explicit ComponentName or by an action string paired with the
 * com.google.android.gms package. equals and hashCode cover all fields, and toString gives the
 * action when one is set, otherwise the flattened component name.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import android.content.ComponentName;

import java.util.Arrays;

public final class ServiceIdentity {
    public final ComponentName component;
    public final String action;
    public final String packageName;
    public final boolean useDefault;

    /**
     * Component form: action and packageName stay null and useDefault is false, and a null
     * component fails the check.
     */
    public ServiceIdentity(ComponentName componentName) {
        this.action = null;
        this.packageName = null;
        Preconditions.checkNotNull(componentName);
        this.component = componentName;
        this.useDefault = false;
    }

    /**
     * Action form: the action must be non-empty, and the component stays null.
     */
    public ServiceIdentity(String str, boolean z) {
        Preconditions.checkNotEmpty(str);
        this.action = str;
        Preconditions.checkNotEmpty("com.google.android.gms");
        this.packageName = "com.google.android.gms";
        this.component = null;
        this.useDefault = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ServiceIdentity) {
                ServiceIdentity serviceIdentity = (ServiceIdentity) obj;
                if (Objects.equal(this.action, serviceIdentity.action) && Objects.equal(this.packageName, serviceIdentity.packageName) && Objects.equal(this.component, serviceIdentity.component) && this.useDefault == serviceIdentity.useDefault && Objects.equal(null, null)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, so equal identities hash alike.
        return Arrays.hashCode(new Object[]{this.action, this.packageName, this.component, Integer.valueOf(4225), Boolean.valueOf(this.useDefault), null});
    }

    @Override
    public final String toString() {
        // A null action means the component form, whose component was already checked as non-null
        // at construction.
        if (this.action == null) {
            Preconditions.checkNotNull(this.component);
            return this.component.flattenToString();
        }
        return this.action;
    }
}
