/*
 * Wraps the ad slot view as a binding whose root and adContainer fields name the same
 * LinearLayout; bind only casts, so any view that is not a LinearLayout fails with a
 * ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the call screen's ad slot, whose root is the ad container itself.
 */
public final class CallScreenAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout adContainer;

    public CallScreenAdBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.adContainer = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallScreenAdBinding bind(@NonNull View rootView) {
        return new CallScreenAdBinding((LinearLayout) rootView);
    }
}
