/*
 * Binds the wallpaper home pager layout: a LinearLayout root with a back TextView, a TabLayout and
 * a ViewPager2, whose IDs come from IdIds rather than ViewIds. inflate builds
 * wallpaper_fragment_home_pager and passes it to bind, which resolves the children through
 * RequiredViews.require while building the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.IdIds;
import app.resources2.LayoutIds;

import com.google.android.material.tabs.TabLayout;

/** Binding for wallpaper_fragment_home_pager. */
public final class HomePagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TabLayout homeTab;

    @NonNull
    public final ViewPager2 homePager;

    /**
     * Public and unchecked: views passed here are stored as given.
     */
    public HomePagerBinding(@NonNull LinearLayout root, @NonNull TextView backButton, @NonNull TabLayout homeTab, @NonNull ViewPager2 homePager) {
        this.root = root;
        this.backButton = backButton;
        this.homeTab = homeTab;
        this.homePager = homePager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.wallpaper_fragment_home_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePagerBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the root cast runs first and the lookups
        // follow in the order back, home_tab, vp; a root that is not a LinearLayout fails before
        // any lookup.
        return new HomePagerBinding(
                (LinearLayout) rootView,
                RequiredViews.require(rootView, IdIds.back),
                RequiredViews.require(rootView, IdIds.home_tab),
                RequiredViews.require(rootView, IdIds.vp));
    }
}
