/*
 * Binds the activity layout. inflate builds the view tree and hands its root to bind. bind finds
 * the child with ID content_ringtone_main and wraps it in a nested AdContainerBinding, then
 * returns the CoordinatorLayout root together with that nested binding. Callers reach the inner ad
 * LinearLayout through adContainer.adContainer.
 */
package app.ringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ringtone.res.IdRes;
import app.ringtone.res.LayoutRes;

public final class ActivityRingtoneBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AdContainerBinding adContainer;

    public ActivityRingtoneBinding(@NonNull CoordinatorLayout root,
            @NonNull AdContainerBinding adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // parent, while a non-null parent still supplies layout parameters. The addView below
        // attaches the root only when asked, and then parent must be non-null.
        View root = inflater.inflate(LayoutRes.activity_ringtone_xml_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRingtoneBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = IdRes.content_ringtone_main;
            View adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            // The found view is bound in turn, so it must be a ConstraintLayout holding
            // ringtone_ad_container, or AdContainerBinding.bind throws naming that inner ID.
            AdContainerBinding binding_adContainer = AdContainerBinding.bind(adContainer);

            // Runs only after the nested bind succeeds; a root that is not a CoordinatorLayout
            // throws ClassCastException here.
            return new ActivityRingtoneBinding((CoordinatorLayout) rootView, binding_adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
