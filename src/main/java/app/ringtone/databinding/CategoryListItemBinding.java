/*
 * Holds the views of one category list row. inflate builds the category_list_item layout and hands
 * its root to bind. bind looks up four children by ID and returns them as final fields together
 * with the RelativeLayout root. A caller builds this once per row and then reads the fields
 * instead of searching the tree again. bind also works on a view inflated elsewhere, as long as
 * its root is a RelativeLayout and every ID is present below it.
 */
package app.ringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ringtone.res.IdRes;
import app.ringtone.res.LayoutRes;

public final class CategoryListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout categoryBg;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final ImageView imgCategoryItem;

    @NonNull
    public final CardView imgCategoryItemCard;

    public CategoryListItemBinding(@NonNull RelativeLayout root,
            @NonNull RelativeLayout categoryBg, @NonNull TextView categoryText,
            @NonNull ImageView imgCategoryItem, @NonNull CardView imgCategoryItemCard) {
        this.root = root;
        this.categoryBg = categoryBg;
        this.categoryText = categoryText;
        this.imgCategoryItem = imgCategoryItem;
        this.imgCategoryItemCard = imgCategoryItemCard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the layout parameters of the row's root element and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the row's own root; attaching is
        // left to the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutRes.category_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryListItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first absent view. For example, if
            // category_text is missing, id still holds IdRes.category_text when the block breaks
            // out, so the message names that resource and the last two IDs are never checked.
            id = IdRes.category_bg;
            RelativeLayout categoryBg = ViewBindings.findChildViewById(rootView, id);
            if (categoryBg == null) {
                break missingId;
            }

            id = IdRes.category_text;
            TextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            id = IdRes.img_category_item;
            ImageView imgCategoryItem = ViewBindings.findChildViewById(rootView, id);
            if (imgCategoryItem == null) {
                break missingId;
            }

            id = IdRes.img_category_item_card;
            CardView imgCategoryItemCard = ViewBindings.findChildViewById(rootView, id);
            if (imgCategoryItemCard == null) {
                break missingId;
            }

            // Reached only when all four children were found; a root that is not a RelativeLayout
            // throws ClassCastException at this cast.
            return new CategoryListItemBinding((RelativeLayout) rootView, categoryBg, categoryText,
                    imgCategoryItem, imgCategoryItemCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
