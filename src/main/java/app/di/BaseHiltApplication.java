package app.di;

import Aa.d_2;
import Aa.e_2;

import android.app.Application;

import com.dorrozo.wallpapers.musicringtonesforandroid.CallScreenApplication;

/**
 * The component is built by the supplier given to componentManagerHolder, with this application as
 * the app module's argument.
 */
public abstract class BaseHiltApplication extends Application implements Ca.b_2 {
    public final d_2 componentManagerHolder =
            new d_2(new e_2() {
                @Override
                public Object get() {
                    return AppComponents.builder()
                            .setAppModule(new Ba.a_2(BaseHiltApplication.this))
                            .build();
                }
            });
    public boolean injected = false;

    @Override
    public final Object k() {
        return componentManagerHolderGetter().k();
    }

    public final d_2 componentManagerHolderGetter() {
        return componentManagerHolder;
    }

    public void injectApplication() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) k()).injectApplication((CallScreenApplication) Ca.d_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate(), so subclass code that follows its own super.onCreate()
        // call sees injected members.
        injectApplication();
        super.onCreate();
    }
}
