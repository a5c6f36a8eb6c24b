/*
 * Holds one grid cell: a ConstraintLayout with the wallpaper image and its favourite mark. inflate
 * builds the cell from its layout and passes it to bind, which can also wrap a cell inflated
 * elsewhere. Both children are found before the constructor runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources2.IdIds;
import app.resources2.LayoutIds;

/** Binding for wallpaper_list_item_image. */
public final class WallpaperItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView favorite;

    public WallpaperItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull ImageView favorite) {
        this.root = root;
        this.image = image;
        this.favorite = favorite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.wallpaper_list_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallpaperItemBinding bind(@NonNull View rootView) {
        // The image is looked up before the favourite mark, so when both are missing only the
        // image id is reported. A root other than ConstraintLayout throws on the cast.
        return new WallpaperItemBinding(
                (ConstraintLayout) rootView,
                RequiredViews.require(rootView, IdIds.image),
                RequiredViews.require(rootView, IdIds.fav));
    }
}
