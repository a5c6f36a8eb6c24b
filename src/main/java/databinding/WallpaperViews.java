package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/** The view lookup the wallpaper bindings share. */
final class WallpaperViews {
    private WallpaperViews() {
    }

    /** The child with this id, or a NullPointerException naming the missing id. */
    @NonNull
    static <T extends View> T require(@NonNull View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
