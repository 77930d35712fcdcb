/*
 * Builds one shared AOModule from NavigatorModule.INSTANCE, once, when this class is first
 * initialized.
 */
package co.vellezo.offerwall.base.ui;

import co.vellezo.offerwall.common.di.AOModule;
import co.vellezo.offerwall.common.di.AOModuleKt;

public abstract class OfferwallModules {
    public static final AOModule module = AOModuleKt.aoModule(NavigatorModule.INSTANCE);
}
