/*
 * Holds the preview screen's views: the full image, the back, favourite, save, share and apply
 * controls, and a loading overlay with its progress bar. inflate builds the layout and passes it
 * to bind, which can also wrap a view tree inflated elsewhere. bind finds every child by id before
 * calling the public constructor, so an instance never holds a missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.IdIds;
import app.resources2.LayoutIds;

/** Binding for wallpaper_fragment_preview. */
public final class PreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final ImageView fav;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final TextView applyButton;

    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final ProgressBar progressBar;

    public PreviewBinding(@NonNull FrameLayout root, @NonNull ImageView imageView, @NonNull TextView backButton, @NonNull ImageView fav, @NonNull TextView saveButton, @NonNull TextView shareButton, @NonNull TextView applyButton, @NonNull FrameLayout loading, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.imageView = imageView;
        this.backButton = backButton;
        this.fav = fav;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.applyButton = applyButton;
        this.loading = loading;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false still gives the root layout params from parent; attaching is
        // done by hand, so both cases go through bind.
        View root = inflater.inflate(LayoutIds.wallpaper_fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewBinding bind(@NonNull View rootView) {
        // The root is cast to FrameLayout, so a layout with another root type fails with a
        // ClassCastException. Lookups run in argument order and the first missing id throws. The
        // save button comes from the download id.
        return new PreviewBinding(
                (FrameLayout) rootView,
                RequiredViews.require(rootView, IdIds.image),
                RequiredViews.require(rootView, IdIds.back),
                RequiredViews.require(rootView, IdIds.fav),
                RequiredViews.require(rootView, IdIds.download),
                RequiredViews.require(rootView, IdIds.share),
                RequiredViews.require(rootView, IdIds.apply),
                RequiredViews.require(rootView, IdIds.loading),
                RequiredViews.require(rootView, IdIds.pb));
    }
}
