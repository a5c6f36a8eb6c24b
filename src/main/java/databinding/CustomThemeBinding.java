/*
 * Binds the custom theme fragment layout by resolving every child in the private constructor
 * through RequiredViews.require, in field order, as soon as inflate has built the view tree. There
 * is no bind, so an instance exists only for a view tree inflated here, and rootView is kept as a
 * plain View whose layout type the binding does not assume.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.jalnetor.LayoutIds;
import app.jalnetor.ViewIds;
import com.google.android.material.tabs.TabLayout;
import com.library.edgelight.view.EdgeLightView;

/** Binding for jalnetor_fragment_custom_theme: colour count tabs, preview, hue bar and tiles. */
public final class CustomThemeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final EdgeLightView palettePreview;
    @NonNull
    public final View gradientBar;
    @NonNull
    public final ViewGroup tContainer;
    @NonNull
    public final ImageView tile1, tile2, tile3, tile4;
    @NonNull
    public final View applyButton, cancelButton;

    /**
     * Field names differ from the IDs they read: palettePreview comes from edge_light_color,
     * gradientBar from hueBar, applyButton from done and cancelButton from back.
     */
    private CustomThemeBinding(@NonNull View root) {
        rootView = root;
        tabLayout = RequiredViews.require(root, ViewIds.tabbar);
        palettePreview = RequiredViews.require(root, ViewIds.edge_light_color);
        gradientBar = RequiredViews.require(root, ViewIds.hueBar);
        tContainer = RequiredViews.require(root, ViewIds.tContainer);
        // tile1 to tile4 map one to one onto t1 to t4.
        tile1 = RequiredViews.require(root, ViewIds.t1);
        tile2 = RequiredViews.require(root, ViewIds.t2);
        tile3 = RequiredViews.require(root, ViewIds.t3);
        tile4 = RequiredViews.require(root, ViewIds.t4);
        applyButton = RequiredViews.require(root, ViewIds.done);
        cancelButton = RequiredViews.require(root, ViewIds.back);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.jalnetor_fragment_custom_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CustomThemeBinding(root);
    }
}
