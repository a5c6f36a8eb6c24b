/*
 * Binds the call screen activity layout: a LinearLayout root holding the ad slot, which is found
 * by ID and wrapped in its own CallScreenAdBinding. The inflate overloads all end in bind, which
 * is the only place the child lookup happens and which throws if the ad slot is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.callscreen.res.LayoutIds;
import app.callscreen.res.ViewIds;

/**
 * Binding for the call screen activity: the nav host above the ad slot.
 */
public final class CallScreenMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CallScreenAdBinding adLayout;

    public CallScreenMainBinding(@NonNull LinearLayout root,
            @NonNull CallScreenAdBinding adLayout) {
        this.root = root;
        this.adLayout = adLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallScreenMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallScreenMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly; the
        // one-argument overload always passes a null parent with false.
        View root = inflater.inflate(LayoutIds.activity_call_screen_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallScreenMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = ViewIds.ad_container;
            // findChildViewById searches the views below rootView, so the ad container must be a
            // descendant rather than the root itself.
            View adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }
            CallScreenAdBinding binding_adLayout = CallScreenAdBinding.bind(adLayout);
            return new CallScreenMainBinding((LinearLayout) rootView, binding_adLayout);
        }
        // id still holds the ID that failed, here ad_container, and is turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
