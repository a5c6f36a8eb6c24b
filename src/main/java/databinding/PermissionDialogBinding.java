/*
 * Inflates the overlay permission layout and exposes its confirm and cancel controls. inflate
 * builds the tree, then the private constructor resolves both controls through RequiredViews, the
 * confirm one first. A missing id stops construction and reports the first name that was not
 * found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.jalnetor.LayoutIds;
import app.jalnetor.ViewIds;

/** Binding for jalnetor_fragment_permission_dialog: the overlay permission explanation. */
public final class PermissionDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View confirmButton, cancelButton;

    private PermissionDialogBinding(@NonNull View root) {
        rootView = root;
        confirmButton = RequiredViews.require(root, ViewIds.jalnetor_ok_btn);
        cancelButton = RequiredViews.require(root, ViewIds.jalnetor_btn_close);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the root's layout params here; the view joins it through
        // addView below, and only when attachToParent is set.
        View root = inflater.inflate(LayoutIds.jalnetor_fragment_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PermissionDialogBinding(root);
    }
}
