/*
 * Wraps the in-call activity layout, whose root is a FrameLayout, as a ViewBinding with no child
 * fields. Both inflate overloads funnel into bind, which only casts the root view to FrameLayout
 * and does no child lookups, so a root of another type fails there with ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.callscreen.res.LayoutIds;

/**
 * Binding for the in-call activity; its nav host is looked up through Navigation.
 */
public final class CallMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public CallMainBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that LayoutParams suited to it are generated for root, but
        // attach stays false so that adding happens only through the explicit addView below.
        View root = inflater.inflate(LayoutIds.activity_call_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallMainBinding bind(@NonNull View rootView) {
        return new CallMainBinding((FrameLayout) rootView);
    }
}
