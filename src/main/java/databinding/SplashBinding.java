/*
 * Wraps the splash layout with only its ConstraintLayout root; both inflate overloads end in bind,
 * which checks no children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrozo.wallpapers.musicringtonesforandroid.R;

/**
 * Binding for the splash view; the activity looks up its progress label itself.
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    private SplashBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // The cast is the only check: any layout whose root is a ConstraintLayout binds, and
        // another root type throws a ClassCastException.
        return new SplashBinding((ConstraintLayout) rootView);
    }
}
