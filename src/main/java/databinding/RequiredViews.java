/*
 * Gives the bindings one shared lookup for required child views that fails loudly, so each binding
 * can fill its fields in one expression.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/** The view lookup the hand-written wallpaper and edge-light bindings share. */
final class RequiredViews {
    private RequiredViews() {
    }

    /** The child with this id, or a NullPointerException naming the missing id. */
    @NonNull
    static <T extends View> T require(@NonNull View rootView, int id) {
        // T comes from the caller's target, so a view of another class fails with a
        // ClassCastException at the caller's assignment, not here.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
