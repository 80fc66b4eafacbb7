/*
 * Registers DeviceScanningActivity with dagger.android's injection map. The @Binds @IntoMap entry
 * keys the subcomponent's factory by the activity's class, so the dispatching injector finds that
 * factory when the activity asks to be injected. The subcomponent then fills the activity's
 * fields.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.ble.DeviceScanningActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_DeviceScanningActivity.DeviceScanningActivitySubcomponent.class)
public abstract class ActivityModule_DeviceScanningActivity {

    /**
     * Private, since the class only holds binding declarations.
     */
    private ActivityModule_DeviceScanningActivity() {}

    @Binds
    @IntoMap
    @ClassKey(DeviceScanningActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceScanningActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DeviceScanningActivitySubcomponent extends AndroidInjector<DeviceScanningActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceScanningActivity> {}
    }
}
