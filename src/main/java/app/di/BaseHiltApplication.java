/*
 * Owns the root dependency graph for the application. The component manager is given a supplier
 * that builds AppComponents with this application as the context module, and generatedComponent()
 * returns the graph from that manager. onCreate injects the application once, before the
 * framework's onCreate runs.
 */
package app.di;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Application;

import com.dorrozo.wallpapers.musicringtonesforandroid.CallScreenApplication;

public abstract class BaseHiltApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier runs when the manager first needs the graph in generatedComponent(), not when
     * this field is initialized.
     */
    public final ApplicationComponentManager componentManagerHolder =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponents.builder()
                            .setAppModule(new ApplicationContextModule(BaseHiltApplication.this))
                            .build();
                }
            });
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManagerHolderGetter().generatedComponent();
    }

    public final ApplicationComponentManager componentManagerHolderGetter() {
        return componentManagerHolder;
    }

    public void injectApplication() {
        if (!injected) {
            // The flag is set before the injector call, so any repeat call returns at once.
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((CallScreenApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes first, so the graph exists before super.onCreate and any subclass code
        // that follows it.
        injectApplication();
        super.onCreate();
    }
}
