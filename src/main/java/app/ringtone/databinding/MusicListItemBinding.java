/*
 * Binds one music list row. inflate creates the music_list_item layout, and bind resolves six
 * child views by ID and returns them with the RelativeLayout root. Every field is final and set,
 * because bind throws before construction if any view is absent. A row holder can therefore keep
 * one instance per inflated row and update text and images through it.
 */
package app.ringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ringtone.res.IdRes;
import app.ringtone.res.LayoutRes;

public final class MusicListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView favButton;

    @NonNull
    public final TextView musicName;

    @NonNull
    public final ImageView optionButton;

    @NonNull
    public final LinearLayout playButton;

    @NonNull
    public final ImageView playButtonImage;

    public MusicListItemBinding(@NonNull RelativeLayout root, @NonNull TextView duration,
            @NonNull ImageView favButton, @NonNull TextView musicName,
            @NonNull ImageView optionButton, @NonNull LinearLayout playButton,
            @NonNull ImageView playButtonImage) {
        this.root = root;
        this.duration = duration;
        this.favButton = favButton;
        this.musicName = musicName;
        this.optionButton = optionButton;
        this.playButton = playButton;
        this.playButtonImage = playButtonImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MusicListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the row root gets no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.music_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicListItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = IdRes.duration_music;
            // Each typed assignment checks the found view's class: a duration_music view that is
            // not a TextView throws ClassCastException instead of the missing-view error.
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = IdRes.fav_btn;
            ImageView favButton = ViewBindings.findChildViewById(rootView, id);
            if (favButton == null) {
                break missingId;
            }

            id = IdRes.music_name;
            TextView musicName = ViewBindings.findChildViewById(rootView, id);
            if (musicName == null) {
                break missingId;
            }

            id = IdRes.option_btn;
            ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
            if (optionButton == null) {
                break missingId;
            }

            id = IdRes.play_btn;
            LinearLayout playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            // play_btn and play_btn_img are looked up separately, so both the LinearLayout and the
            // ImageView must exist even if one sits inside the other.
            id = IdRes.play_btn_img;
            ImageView playButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (playButtonImage == null) {
                break missingId;
            }

            // rootView is cast only after all six lookups succeed, so a missing child still
            // produces the NullPointerException first, and only then does a non-RelativeLayout
            // root throw ClassCastException.
            return new MusicListItemBinding((RelativeLayout) rootView, duration, favButton,
                    musicName, optionButton, playButton, playButtonImage);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message;
        // an ID unknown to these resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
