/*
 * Builds one shared AOModule from RepositoryModuleDefinition.INSTANCE when the class loads.
 */
package co.vellezo.offerwall.core;

import co.vellezo.offerwall.common.di.AOModule;
import co.vellezo.offerwall.common.di.AOModuleKt;

public abstract class ApiModules {
   public static final AOModule apiModule = AOModuleKt.aoModule(RepositoryModuleDefinition.INSTANCE);
}
