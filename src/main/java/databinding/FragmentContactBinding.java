/*
 * Binds the contact picker layout: a LinearLayout root with a close control, the contact
 * RecyclerView, the search EditText and an apply control. The inflate overloads inflate
 * fragment_contact and defer to bind, which finds the four children in a fixed order and stops at
 * the first absent one, throwing with its resource name. The public constructor takes views
 * directly and performs no lookups or checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.callscreen.res.LayoutIds;
import app.callscreen.res.ViewIds;

/**
 * Binding for the contact picker: back, search box, the list and confirm.
 */
public final class FragmentContactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Read from close_contact_fragment; typed as plain View, so any view type placed there is
     * accepted.
     */
    @NonNull
    public final View descGoneBtn;

    @NonNull
    public final RecyclerView contactRecycler;

    @NonNull
    public final EditText searchBox;

    /**
     * Read from contact_apply_button, also as a plain View.
     */
    @NonNull
    public final View confirmGoneBtn;

    public FragmentContactBinding(@NonNull LinearLayout root,
            @NonNull View descGoneBtn,
            @NonNull RecyclerView contactRecycler,
            @NonNull EditText searchBox,
            @NonNull View confirmGoneBtn) {
        this.root = root;
        this.descGoneBtn = descGoneBtn;
        this.contactRecycler = contactRecycler;
        this.searchBox = searchBox;
        this.confirmGoneBtn = confirmGoneBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while attach is left false, so attachment happens once,
        // through the addView below, and only when attachToParent is true with a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // The order is close, list, search, apply; with the list present but search_text_bar
            // absent, id is search_text_bar at the break and the message names it.
            id = ViewIds.close_contact_fragment;
            View descGoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (descGoneBtn == null) {
                break missingId;
            }
            id = ViewIds.contact_recyclerview;
            RecyclerView contactRecycler = ViewBindings.findChildViewById(rootView, id);
            if (contactRecycler == null) {
                break missingId;
            }
            id = ViewIds.search_text_bar;
            EditText searchBox = ViewBindings.findChildViewById(rootView, id);
            if (searchBox == null) {
                break missingId;
            }
            id = ViewIds.contact_apply_button;
            View confirmGoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmGoneBtn == null) {
                break missingId;
            }
            // All four children exist here; the root cast comes last, after the lookups succeed.
            return new FragmentContactBinding((LinearLayout) rootView, descGoneBtn, contactRecycler, searchBox, confirmGoneBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
