/*
 * Holds the views of the dialog that asks where a wallpaper goes: home screen, lock screen, both,
 * or cancel. inflate builds the layout and hands it to bind. bind resolves all four text views
 * through RequiredViews before the public constructor runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.IdIds;
import app.resources2.LayoutIds;

/** Binding for wallpaper_dialog_choose. */
public final class WallpaperChooseDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView homeScreenButton;

    @NonNull
    public final TextView lockScreenButton;

    @NonNull
    public final TextView bothButton;

    @NonNull
    public final TextView cancelButton;

    public WallpaperChooseDialogBinding(@NonNull LinearLayout root, @NonNull TextView homeScreenButton, @NonNull TextView lockScreenButton, @NonNull TextView bothButton, @NonNull TextView cancelButton) {
        this.root = root;
        this.homeScreenButton = homeScreenButton;
        this.lockScreenButton = lockScreenButton;
        this.bothButton = bothButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WallpaperChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps one path
        // through bind for both cases.
        View root = inflater.inflate(LayoutIds.wallpaper_dialog_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallpaperChooseDialogBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws. Lookups run home, lock, both, then
        // back, so the first missing one is reported. cancelButton is the view with the back id.
        return new WallpaperChooseDialogBinding(
                (LinearLayout) rootView,
                RequiredViews.require(rootView, IdIds.home),
                RequiredViews.require(rootView, IdIds.lock),
                RequiredViews.require(rootView, IdIds.both),
                RequiredViews.require(rootView, IdIds.back));
    }
}
