/*
 * Binds the main hub layout: inflate creates the view tree, and bind looks up each required child
 * by ID. bind throws on the first child that is missing; otherwise it returns one object holding
 * all the views. The layout root must be a DrawerLayout, and that one view fills both root and
 * drawerLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.dorrozo.wallpapers.musicringtonesforandroid.R;

/**
 * Binding for the main hub: the drawer layout (the root itself), its three top buttons and the drawer menu.
 */
public final class AppMainBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout root;

    /**
     * The same object as root, kept under its own name.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final Button menuButton;

    @NonNull
    public final Button vip;

    @NonNull
    public final Button settingsButton;

    @NonNull
    public final NavigationView navView;

    /**
     * Private, so instances come only from bind.
     */
    private AppMainBinding(@NonNull DrawerLayout root,
            @NonNull DrawerLayout drawerLayout,
            @NonNull Button menuButton,
            @NonNull Button vip,
            @NonNull Button settingsButton,
            @NonNull NavigationView navView) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.menuButton = menuButton;
        this.vip = vip;
        this.settingsButton = settingsButton;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself, which bind needs.
        // Attaching through inflate would return the parent instead, so the view is added
        // separately below.
        View root = inflater.inflate(R.layout.app_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        // The labelled block lets each failed lookup jump past the return with id already set to
        // the missing view's ID.
        missingId: {
            // A root that is not a DrawerLayout makes this cast throw ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.menu_button;
            // findChildViewById searches below the root but never matches the root itself.
            Button menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.vip;
            Button vip = ViewBindings.findChildViewById(rootView, id);
            if (vip == null) {
                break missingId;
            }

            id = R.id.settings_button;
            Button settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            // Reached only when all four lookups have succeeded.
            return new AppMainBinding((DrawerLayout) rootView, drawerLayout, menuButton, vip, settingsButton, navView);
        }
        // getResourceName gives the full name, such as package:id/menu_button, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
