/*
 * Binds the call screen home layout, a LinearLayout holding a trash ImageView, a ViewPager2 and a
 * TabLayout that are found by ID in bind. Both inflate overloads inflate fragment_call_screen_home
 * and end in bind, so every instance has passed the three lookups; a failure throws
 * NullPointerException naming the first absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import app.callscreen.res.LayoutIds;
import app.callscreen.res.ViewIds;

/**
 * Binding for the call screen home: the trash icon, the tabs and their pager.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView trash;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    public FragmentHomeBinding(@NonNull LinearLayout root,
            @NonNull ImageView trash,
            @NonNull ViewPager2 pager,
            @NonNull TabLayout tabLayout) {
        this.root = root;
        this.trash = trash;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching is left to the branch
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_call_screen_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // IDs and fields differ in name: trash comes from trash_icon, pager from home_pager
            // and tabLayout from home_pager_tab, checked in that order.
            id = ViewIds.trash_icon;
            ImageView trash = ViewBindings.findChildViewById(rootView, id);
            if (trash == null) {
                break missingId;
            }
            // If trash_icon is found but home_pager is not, id already holds home_pager when the
            // block breaks, so the message names home_pager and tabLayout is never searched.
            id = ViewIds.home_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = ViewIds.home_pager_tab;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            return new FragmentHomeBinding((LinearLayout) rootView, trash, pager, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
