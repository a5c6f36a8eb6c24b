/*
 * Binds the ringtone container layout. inflate builds fragment_ringtone_container, and bind
 * resolves two RecyclerViews and a LinearLayout under the ConstraintLayout root. Field names
 * differ from the IDs they come from: categoryRecycler is read from category_rw_adapter and
 * soundRecycler from sound_adapter. Code that knows only an ID must map it to the matching field
 * here.
 */
package app.ringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ringtone.res.IdRes;
import app.ringtone.res.LayoutRes;

public final class RingtoneContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView categoryRecycler;

    @NonNull
    public final LinearLayout ringtonesTabView;

    @NonNull
    public final RecyclerView soundRecycler;

    public RingtoneContainerBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView categoryRecycler, @NonNull LinearLayout ringtonesTabView,
            @NonNull RecyclerView soundRecycler) {
        this.root = root;
        this.categoryRecycler = categoryRecycler;
        this.ringtonesTabView = ringtonesTabView;
        this.soundRecycler = soundRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RingtoneContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the container root itself rather than parent,
        // which bind then casts to ConstraintLayout.
        View root = inflater.inflate(LayoutRes.fragment_ringtone_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RingtoneContainerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // category_rw_adapter is checked first; if it is missing, the other two IDs are never
            // looked up and the error names this one.
            id = IdRes.category_rw_adapter;
            RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (categoryRecycler == null) {
                break missingId;
            }

            id = IdRes.ringtones_tab_view;
            LinearLayout ringtonesTabView = ViewBindings.findChildViewById(rootView, id);
            if (ringtonesTabView == null) {
                break missingId;
            }

            id = IdRes.sound_adapter;
            // A sound_adapter view that is not a RecyclerView fails the implicit cast on
            // assignment with ClassCastException.
            RecyclerView soundRecycler = ViewBindings.findChildViewById(rootView, id);
            if (soundRecycler == null) {
                break missingId;
            }

            return new RingtoneContainerBinding((ConstraintLayout) rootView, categoryRecycler,
                    ringtonesTabView, soundRecycler);
        }
        // Reached only through break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
