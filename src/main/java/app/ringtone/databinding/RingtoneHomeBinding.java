/*
 * Binds the home screen layout. inflate creates fragment_ringtone_home, and bind finds the
 * ViewPager2, its Material TabLayout and a header TextView under a ConstraintLayout root. The
 * binding only collects references: it neither connects the pager to the tabs nor sets the header
 * text. A returned instance always has all three views, because bind throws before construction if
 * any is absent.
 */
package app.ringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ringtone.res.IdRes;
import app.ringtone.res.LayoutRes;

public final class RingtoneHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 homePager;

    @NonNull
    public final TabLayout homePagerTab;

    @NonNull
    public final TextView mainHeaderText;

    public RingtoneHomeBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 homePager,
            @NonNull TabLayout homePagerTab, @NonNull TextView mainHeaderText) {
        this.root = root;
        this.homePager = homePager;
        this.homePagerTab = homePagerTab;
        this.mainHeaderText = mainHeaderText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RingtoneHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the layout root; addView below attaches it only
        // if asked, and then parent must not be null.
        View root = inflater.inflate(LayoutRes.fragment_ringtone_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RingtoneHomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // Found views are cast on assignment: a home_pager that is not a ViewPager2 throws
            // ClassCastException, not the missing-view error.
            id = IdRes.home_pager;
            ViewPager2 homePager = ViewBindings.findChildViewById(rootView, id);
            if (homePager == null) {
                break missingId;
            }

            id = IdRes.home_pager_tab;
            TabLayout homePagerTab = ViewBindings.findChildViewById(rootView, id);
            if (homePagerTab == null) {
                break missingId;
            }

            id = IdRes.main_header_text;
            TextView mainHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (mainHeaderText == null) {
                break missingId;
            }

            // The root cast runs last, so all child lookups finish before a root that is not a
            // ConstraintLayout fails.
            return new RingtoneHomeBinding((ConstraintLayout) rootView, homePager, homePagerTab,
                    mainHeaderText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
