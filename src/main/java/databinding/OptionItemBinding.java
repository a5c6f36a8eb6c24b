/*
 * Inflates the palette row layout and holds its root and its required tick view. The only entry
 * point is inflate, which builds the view tree and hands it to the private constructor. The
 * constructor looks up the tick at once, so a layout without that id fails there rather than at
 * first use.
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

/** Binding for jalnetor_list_item_preset_color: one palette row and its tick. */
public final class OptionItemBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View selected;

    private OptionItemBinding(@NonNull View root) {
        this.root = root;
        selected = RequiredViews.require(root, ViewIds.selected);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.jalnetor_list_item_preset_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OptionItemBinding(root);
    }
}
