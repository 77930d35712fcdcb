/*
 * Implements a property delegate: getValue returns the stored field, and setValue stores the new
 * value only while the field is null.
 */
package app;

import unnamed.AppDispatcher;
import unnamed.SdkLogger;
import unnamed.cm3;
import unnamed.oi5;

/**
 * A property that can be set only once. Later assignments of a different
 * value are ignored and logged.
 */
public final class SetOnceProperty implements oi5 {

	@Override
	public final Object getValue(Object thisRef, cm3 property) {
		thisRef.getClass();
		property.getClass();
		return this.value;
	}

	@Override
	public final void setValue(Object thisRef, cm3 property, Object value) {
		thisRef.getClass();
		property.getClass();
		Object currentValue = this.value;
		// Assigning null first leaves the property unset, so a later non-null value is still
		// accepted. Assigning a value equal to the current one, for example "a" then "a", is
		// silently ignored.
		if (currentValue == null) {
			this.value = value;
		} else if (!currentValue.equals(value)) {
			SdkLogger.log(
				this, null, null, false,
				new AppDispatcher(value, property, 3),
				7);
		}
	}

	public static final String describeSetOnceViolation(Object value, cm3 property) {
		return "Cannot assign " + value + " to only-set-once property " + property.getName();
	}

	public Object value;
}
