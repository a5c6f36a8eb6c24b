/*
 * Binds the permission dialog layout. inflate builds fragment_ringtone_permission_dialog, and bind
 * resolves seven views under the ConstraintLayout root: an untyped center view, a LinearLayout, an
 * image, the close and OK buttons and two text fields. bind checks them one by one and throws at
 * the first absent ID, so a returned binding always has every reference set. The class keeps no
 * other state, so dialog text and click handlers go through the fields.
 */
package app.ringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ringtone.res.IdRes;
import app.ringtone.res.LayoutRes;

public final class RingtonePermissionDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as a plain View, so any view class under center_image is accepted and only its
     * presence is checked.
     */
    @NonNull
    public final View centerImage;

    @NonNull
    public final LinearLayout content;

    /**
     * Declared as AppCompatImageView, so the view under image must be that class or a subclass; a
     * plain ImageView fails the cast on assignment.
     */
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ImageView ringtoneBtnClose;

    @NonNull
    public final TextView ringtoneOkBtn;

    @NonNull
    public final TextView ringtoneTextBody;

    @NonNull
    public final TextView ringtoneTextUpper;

    public RingtonePermissionDialogBinding(@NonNull ConstraintLayout root,
            @NonNull View centerImage, @NonNull LinearLayout content,
            @NonNull AppCompatImageView image, @NonNull ImageView ringtoneBtnClose,
            @NonNull TextView ringtoneOkBtn, @NonNull TextView ringtoneTextBody,
            @NonNull TextView ringtoneTextUpper) {
        this.root = root;
        this.centerImage = centerImage;
        this.content = content;
        this.image = image;
        this.ringtoneBtnClose = ringtoneBtnClose;
        this.ringtoneOkBtn = ringtoneOkBtn;
        this.ringtoneTextBody = ringtoneTextBody;
        this.ringtoneTextUpper = ringtoneTextUpper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RingtonePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the dialog root, not parent, is returned and bound.
        // Attaching is done by addView only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(LayoutRes.fragment_ringtone_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RingtonePermissionDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // Checked first. The seven lookups run in field order, so if both center_image and
            // ringtone_ok_btn are missing, only center_image is reported.
            id = IdRes.center_image;
            View centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage == null) {
                break missingId;
            }

            id = IdRes.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = IdRes.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = IdRes.ringtone_btn_close;
            ImageView ringtoneBtnClose = ViewBindings.findChildViewById(rootView, id);
            if (ringtoneBtnClose == null) {
                break missingId;
            }

            id = IdRes.ringtone_ok_btn;
            TextView ringtoneOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (ringtoneOkBtn == null) {
                break missingId;
            }

            id = IdRes.ringtone_text_body;
            TextView ringtoneTextBody = ViewBindings.findChildViewById(rootView, id);
            if (ringtoneTextBody == null) {
                break missingId;
            }

            id = IdRes.ringtone_text_upper;
            TextView ringtoneTextUpper = ViewBindings.findChildViewById(rootView, id);
            if (ringtoneTextUpper == null) {
                break missingId;
            }

            // Only a complete set of seven views reaches here; a root that is not a
            // ConstraintLayout throws ClassCastException at this cast.
            return new RingtonePermissionDialogBinding((ConstraintLayout) rootView, centerImage,
                    content, image, ringtoneBtnClose, ringtoneOkBtn, ringtoneTextBody,
                    ringtoneTextUpper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches it, so the NullPointerException reaches whichever caller invoked
        // inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
