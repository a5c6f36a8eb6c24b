/*
 * Binds the option dialog layout fragment_option_dialog. inflate creates the LinearLayout root,
 * and bind resolves a handle image and five TextView actions by ID. Only the three-argument
 * inflate exists, so callers always pass a parent (or null) and an attach flag. The object keeps
 * no state beyond these view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ringtone.res.IdRes;
import app.ringtone.res.LayoutRes;

public final class OptionDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView dialogHandle;

    @NonNull
    public final TextView setAsAlarm;

    @NonNull
    public final TextView setAsContact;

    @NonNull
    public final TextView setAsRingtone;

    @NonNull
    public final TextView setAsSms;

    @NonNull
    public final TextView shareBtn;

    public OptionDialogBinding(@NonNull LinearLayout root, @NonNull ImageView dialogHandle,
            @NonNull TextView setAsAlarm, @NonNull TextView setAsContact,
            @NonNull TextView setAsRingtone, @NonNull TextView setAsSms,
            @NonNull TextView shareBtn) {
        this.root = root;
        this.dialogHandle = dialogHandle;
        this.setAsAlarm = setAsAlarm;
        this.setAsContact = setAsContact;
        this.setAsRingtone = setAsRingtone;
        this.setAsSms = setAsSms;
        this.shareBtn = shareBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout parameters from
        // parent while still returning the dialog root itself; with a null parent those parameters
        // are dropped.
        View root = inflater.inflate(LayoutRes.fragment_option_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // The order of these six lookups decides which ID the error reports when several are
            // missing: dialog_handle is checked first and share_btn last.
            id = IdRes.dialog_handle;
            ImageView dialogHandle = ViewBindings.findChildViewById(rootView, id);
            if (dialogHandle == null) {
                break missingId;
            }

            id = IdRes.set_as_alarm;
            TextView setAsAlarm = ViewBindings.findChildViewById(rootView, id);
            if (setAsAlarm == null) {
                break missingId;
            }

            id = IdRes.set_as_contact;
            TextView setAsContact = ViewBindings.findChildViewById(rootView, id);
            if (setAsContact == null) {
                break missingId;
            }

            id = IdRes.set_as_ringtone;
            TextView setAsRingtone = ViewBindings.findChildViewById(rootView, id);
            if (setAsRingtone == null) {
                break missingId;
            }

            id = IdRes.set_as_sms;
            TextView setAsSms = ViewBindings.findChildViewById(rootView, id);
            if (setAsSms == null) {
                break missingId;
            }

            id = IdRes.share_btn;
            TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            // Reached only when all six children were found; the root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new OptionDialogBinding((LinearLayout) rootView, dialogHandle, setAsAlarm,
                    setAsContact, setAsRingtone, setAsSms, shareBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name. For example, a layout holding the first four
        // views but missing set_as_sms reports the set_as_sms name, and share_btn is never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
