/*
 * Binds the edge light main layout, holding the jalneTor preview view and the jalnetor_ad_layout
 * container, both resolved in the private constructor through RequiredViews.require.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.jalnetor.LayoutIds;
import app.jalnetor.ViewIds;
import com.library.edgelight.view.EdgeLightView;

/** Binding for jalnetor_activity_main: the live preview over the nav host and the ad slot. */
public final class EdgeLightMainBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final EdgeLightView jalneTor;
    @NonNull
    public final LinearLayout jalnetorAdLayout;

    private EdgeLightMainBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Lookups run from the constructor, so bind returns only after both children were
        // resolved.
        jalneTor = RequiredViews.require(rootView, ViewIds.jalneTor);
        jalnetorAdLayout = RequiredViews.require(rootView, ViewIds.jalnetor_ad_layout);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EdgeLightMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-generated layout params and is never
        // attached here; the caller must place getRoot itself.
        return bind(inflater.inflate(LayoutIds.jalnetor_activity_main, null, false));
    }

    @NonNull
    public static EdgeLightMainBinding bind(@NonNull View rootView) {
        return new EdgeLightMainBinding(rootView);
    }
}
