/*
 * Binds one onboarding page view: the root ConstraintLayout, exposed both as root and as
 * background, plus two texts and two icons looked up by ID. Only bind builds instances, since the
 * constructor is private, so every instance has passed all four lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrozo.wallpapers.musicringtonesforandroid.R;

/**
 * Binding for one onboarding page; its root is the coloured background.
 */
public final class CallscreenOnboardingBackgroundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconPrimary;

    @NonNull
    public final ImageView iconSecondary;

    private CallscreenOnboardingBackgroundBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout background,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView iconPrimary,
            @NonNull ImageView iconSecondary) {
        this.root = root;
        this.background = background;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Takes an already inflated page; there is no inflate here, so the caller owns inflation and
     * attachment.
     */
    @NonNull
    public static CallscreenOnboardingBackgroundBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // background is the root view itself, not a child, so it needs no lookup and can never
            // be reported missing.
            ConstraintLayout background = (ConstraintLayout) rootView;

            // Lookups run in declaration order and id is overwritten before each one, so the error
            // names the first absent view: with title_text present but subtitle_text absent, the
            // break happens while id is subtitle_text.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.icon_primary;
            ImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
            if (iconPrimary == null) {
                break missingId;
            }

            id = R.id.icon_secondary;
            ImageView iconSecondary = ViewBindings.findChildViewById(rootView, id);
            if (iconSecondary == null) {
                break missingId;
            }

            // rootView is cast a second time for root; both casts yield the same object as
            // background.
            return new CallscreenOnboardingBackgroundBinding((ConstraintLayout) rootView, background, titleText, subtitleText, iconPrimary, iconSecondary);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
