/*
 * Wraps the settings layout: a LinearLayout root with five buttons and one switch. Both inflate
 * overloads end in bind, which looks each child up in a fixed order inside a labelled block and
 * returns the binding from inside that block. Leaving the block early is the only way to reach the
 * error, and the id variable tells which child was missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrozo.wallpapers.musicringtonesforandroid.R;

/**
 * Binding for the settings sheet: its buttons and the personalised-ads switch.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button settingsAdConsentBtn;

    @NonNull
    public final Button settingsSecondaryBtn;

    @NonNull
    public final Button settingsTertiaryBtn;

    @NonNull
    public final Button settingsQuaternaryBtn;

    @NonNull
    public final Button settingsSubsciptionBtn;

    @NonNull
    public final SwitchCompat settingsPersonalizedAdsSwitch;

    private SettingsBinding(@NonNull LinearLayout root,
            @NonNull Button settingsAdConsentBtn,
            @NonNull Button settingsSecondaryBtn,
            @NonNull Button settingsTertiaryBtn,
            @NonNull Button settingsQuaternaryBtn,
            @NonNull Button settingsSubsciptionBtn,
            @NonNull SwitchCompat settingsPersonalizedAdsSwitch) {
        this.root = root;
        this.settingsAdConsentBtn = settingsAdConsentBtn;
        this.settingsSecondaryBtn = settingsSecondaryBtn;
        this.settingsTertiaryBtn = settingsTertiaryBtn;
        this.settingsQuaternaryBtn = settingsQuaternaryBtn;
        this.settingsSubsciptionBtn = settingsSubsciptionBtn;
        this.settingsPersonalizedAdsSwitch = settingsPersonalizedAdsSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container, and it stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation; attachToParent only adds it afterwards,
        // so bind sees the same tree either way.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        // id is reassigned before every lookup, so at a break it holds the child that was not
        // found. For example, when the tertiary button is absent, id is settings_tertiary_btn and
        // the message names it.
        missingId: {
            id = R.id.settings_ad_consent_btn;
            Button settingsAdConsentBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsAdConsentBtn == null) {
                break missingId;
            }

            id = R.id.settings_secondary_btn;
            Button settingsSecondaryBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsSecondaryBtn == null) {
                break missingId;
            }

            id = R.id.settings_tertiary_btn;
            Button settingsTertiaryBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsTertiaryBtn == null) {
                break missingId;
            }

            id = R.id.settings_quaternary_btn;
            Button settingsQuaternaryBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsQuaternaryBtn == null) {
                break missingId;
            }

            id = R.id.settings_subsciption_btn;
            Button settingsSubsciptionBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsSubsciptionBtn == null) {
                break missingId;
            }

            // The switch is looked up last, so it is reported only when all five buttons are
            // present.
            id = R.id.settings_personalized_ads_switch;
            SwitchCompat settingsPersonalizedAdsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingsPersonalizedAdsSwitch == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root is cast to LinearLayout, so
            // another root type throws a ClassCastException instead of the missing-view error.
            return new SettingsBinding((LinearLayout) rootView, settingsAdConsentBtn, settingsSecondaryBtn, settingsTertiaryBtn, settingsQuaternaryBtn, settingsSubsciptionBtn, settingsPersonalizedAdsSwitch);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
