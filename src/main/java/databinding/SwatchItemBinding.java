/*
 * Inflates one border-shape list item and exposes its checkable button as swatch. inflate builds
 * the tree, then the private constructor resolves the button through RequiredViews. The item fails
 * at construction when the layout lacks that id or the view there is not a CompoundButton.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.jalnetor.LayoutIds;
import app.jalnetor.ViewIds;

/** Binding for jalnetor_list_item_border_shape: one border shape as a checkable button. */
public final class SwatchItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final CompoundButton swatch;

    private SwatchItemBinding(@NonNull View root) {
        rootView = root;
        swatch = RequiredViews.require(root, ViewIds.button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwatchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params here; adding the view is left to attachToParent.
        View root = inflater.inflate(LayoutIds.jalnetor_list_item_border_shape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SwatchItemBinding(root);
    }
}
