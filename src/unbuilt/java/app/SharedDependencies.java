/*
 * Holds one process-wide DependencyContainer in a mutable static field.
 */
package app;

import unnamed.DependencyContainer;

public abstract class SharedDependencies {

	public static DependencyContainer sharedInstance;
}
