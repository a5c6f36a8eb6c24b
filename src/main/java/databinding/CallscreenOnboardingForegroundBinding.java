/*
 * Binds the onboarding overlay: a ConstraintLayout root with a percent TextView, an action Button
 * and the ProgressBar held in lottieBtn. The inflate overloads inflate the
 * callscreen_onboarding_foreground layout and defer to bind, which checks the three children in
 * order and throws with the name of the first one absent; the private constructor keeps bind as
 * the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrozo.wallpapers.musicringtonesforandroid.R;

/**
 * Binding for the onboarding controls drawn over the pages: the percent counter, the action button and
 * the waiting animation shown instead of it while the ad is not ready.
 */
public final class CallscreenOnboardingForegroundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final ProgressBar lottieBtn;

    private CallscreenOnboardingForegroundBinding(@NonNull ConstraintLayout root,
            @NonNull TextView percentText,
            @NonNull Button btnAction,
            @NonNull ProgressBar lottieBtn) {
        this.root = root;
        this.percentText = percentText;
        this.btnAction = btnAction;
        this.lottieBtn = lottieBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallscreenOnboardingForegroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallscreenOnboardingForegroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false gives root layout params that fit parent
        // while leaving the attach decision to attachToParent, which when true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.callscreen_onboarding_foreground, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallscreenOnboardingForegroundBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // Each lookup assigns id first; if percent_text is found but btn_action is not, the
            // block breaks with id equal to btn_action and that name reaches the exception.
            id = R.id.percent_text;
            TextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.btn_action;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.lottie_btn;
            ProgressBar lottieBtn = ViewBindings.findChildViewById(rootView, id);
            if (lottieBtn == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root cast happens last, so a root
            // of another type fails with ClassCastException only after its children were found.
            return new CallscreenOnboardingForegroundBinding((ConstraintLayout) rootView, percentText, btnAction, lottieBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
