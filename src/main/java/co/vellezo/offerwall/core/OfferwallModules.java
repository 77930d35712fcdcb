/*
 * Builds one shared AOModule at class load from the definition that DispatcherModuleKt returns.
 */
package co.vellezo.offerwall.core;

import co.vellezo.offerwall.common.di.AOModule;
import co.vellezo.offerwall.common.di.AOModuleKt;

public abstract class OfferwallModules {
   public static final AOModule offerwallModule = AOModuleKt.aoModule(DispatcherModuleKt.getDispatcherModule());
}
