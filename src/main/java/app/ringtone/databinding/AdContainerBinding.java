/*
 * Wraps an already inflated ad container view. bind takes a ConstraintLayout root, finds the
 * LinearLayout with ID ringtone_ad_container below it, and stores both. The class has no inflate
 * method, so it is reached through ActivityRingtoneBinding.bind, which passes it the
 * content_ringtone_main child.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ringtone.res.IdRes;

public final class AdContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout adContainer;

    public AdContainerBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdContainerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = IdRes.ringtone_ad_container;
            // The generic lookup result is checked as a LinearLayout on assignment, so a view of
            // another type under this ID throws ClassCastException rather than breaking out.
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            return new AdContainerBinding((ConstraintLayout) rootView, adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
