/*
 * Builds one shared AOModule from ServiceModule.INSTANCE at class load and exposes it as
 * databaseModule.
 */
package co.vellezo.offerwall.core;

import co.vellezo.offerwall.common.di.AOModule;
import co.vellezo.offerwall.common.di.AOModuleKt;

public abstract class DatabaseModules {
   public static final AOModule databaseModule = AOModuleKt.aoModule(ServiceModule.INSTANCE);
}
