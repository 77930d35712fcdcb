/*
 * Describes one named property with an optional getter and setter and registers it on a JS
 * decorators bridging object. registerProperty wraps each accessor that is present in a
 * PropertyCallback bound to the owner, tagged 0 for the getter and 1 for the setter, and passes
 * each accessor's async flag and expected types along with it.
 */
package unnamed;

import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

public final class ExpoPropertyDescriptor {
    public final PropertyAccessorImpl getter;
    public final String propertyName;
    public final PropertyAccessorImpl setter;

    public ExpoPropertyDescriptor(String propertyName, PropertyAccessorImpl getter, PropertyAccessorImpl setter) {
        this.propertyName = propertyName;
        this.getter = getter;
        this.setter = setter;
    }

    public final void registerProperty(PropertyOwner propertyOwner, JSDecoratorsBridgingObject bridgingObject) {
        PropertyCallback propertyCallback;
        // A null owner throws NullPointerException here, before anything is registered.
        propertyOwner.getClass();
        PropertyAccessor propertyAccessor = this.getter;
        PropertyCallback propertyCallback2 = null;
        if (propertyAccessor != null) {
            propertyCallback = new PropertyCallback(this, propertyOwner, 0);
        } else {
            propertyCallback = null;
        }
        PropertyAccessor propertyAccessor2 = this.setter;
        if (propertyAccessor2 != null) {
            propertyCallback2 = new PropertyCallback(this, propertyOwner, 1);
        }
        // An absent accessor is sent as not async, with an empty type array and a null callback.
        bridgingObject.registerProperty(this.propertyName, propertyAccessor != null ? propertyAccessor.isAsync() : false, propertyAccessor != null ? (ExpectedType[]) propertyAccessor.getExpectedTypes().toArray(new ExpectedType[0]) : new ExpectedType[0], propertyCallback, propertyAccessor2 != null ? propertyAccessor2.isAsync() : false, propertyAccessor2 != null ? (ExpectedType[]) propertyAccessor2.getExpectedTypes().toArray(new ExpectedType[0]) : new ExpectedType[0], propertyCallback2);
    }
}
