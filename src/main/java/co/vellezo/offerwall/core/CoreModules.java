/*
 * Builds two shared AOModules when the class loads: a common one from CoreModuleDefinition, and a
 * network one from the definition that ServiceModule2Kt returns.
 */
package co.vellezo.offerwall.core;

import co.vellezo.offerwall.common.di.AOModule;
import co.vellezo.offerwall.common.di.AOModuleKt;

public abstract class CoreModules {
   public static final AOModule commonModule = AOModuleKt.aoModule(CoreModuleDefinition.INSTANCE);
   public static final AOModule networkModule = AOModuleKt.aoModule(ServiceModule2Kt.getServiceModule2());
}
