/*
 * Binds the edge light settings fragment by resolving twenty-eight controls through
 * RequiredViews.require in the private constructor, one call per field in the order written. The
 * only entry is inflate, which builds the jalnetor_fragment_home tree and hands it straight to the
 * constructor, so every field is filled before the binding is returned and there is no bind for an
 * existing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.jalnetor.LayoutIds;
import app.jalnetor.ViewIds;
import com.google.android.material.tabs.TabLayout;

/** Binding for jalnetor_fragment_home: the edge light settings. */
public final class HomeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final SwitchCompat jalneTorSwitch;
    @NonNull
    public final RadioGroup animDirections;
    @NonNull
    public final SeekBar animSpeed, borderSize, lockBorderSize, radiusTop, radiusBottom;
    /**
     * CompoundButton is the common base of switches, checkboxes and radio buttons, so these fields
     * accept whichever of those the layout places at enable_notch, displayNotch and holeNotch.
     */
    @NonNull
    public final CompoundButton notchToggle, notchShapeOne, notchShapeTwo;
    @NonNull
    public final ViewGroup notchControlContainer;
    @NonNull
    public final SeekBar notchWidth, notchHeight, notchTopRadius, notchBottomRadius, notchTopSpace;
    @NonNull
    public final View notchTopSpaceTitle, notchBlock;
    @NonNull
    public final CompoundButton borderToggle;
    @NonNull
    public final TabLayout stickerTabs;
    @NonNull
    public final RecyclerView stickerList;
    @NonNull
    public final SeekBar borderShapeSpacing, borderShapePosition;
    @NonNull
    public final View borderShapeBlock;
    @NonNull
    public final TabLayout colorTabs;
    @NonNull
    public final View addCustomColor;
    @NonNull
    public final RecyclerView themeList;
    @NonNull
    public final View doneButton;

    private HomeBinding(@NonNull View root) {
        rootView = root;
        // Most fields share their ID's name, but these do not: jalneTorSwitch reads
        // enable_disable_switch, notchToggle enable_notch, notchShapeOne displayNotch and
        // notchShapeTwo holeNotch.
        jalneTorSwitch = RequiredViews.require(root, ViewIds.enable_disable_switch);
        animDirections = RequiredViews.require(root, ViewIds.animDirections);
        animSpeed = RequiredViews.require(root, ViewIds.animSpeed);
        borderSize = RequiredViews.require(root, ViewIds.borderSize);
        lockBorderSize = RequiredViews.require(root, ViewIds.lockBorderSize);
        radiusTop = RequiredViews.require(root, ViewIds.radiusTop);
        radiusBottom = RequiredViews.require(root, ViewIds.radiusBottom);
        notchToggle = RequiredViews.require(root, ViewIds.enable_notch);
        notchShapeOne = RequiredViews.require(root, ViewIds.displayNotch);
        notchShapeTwo = RequiredViews.require(root, ViewIds.holeNotch);
        notchControlContainer = RequiredViews.require(root, ViewIds.notchControlContainer);
        notchWidth = RequiredViews.require(root, ViewIds.notchWidth);
        notchHeight = RequiredViews.require(root, ViewIds.notchHeight);
        notchTopRadius = RequiredViews.require(root, ViewIds.notchTopRadius);
        notchBottomRadius = RequiredViews.require(root, ViewIds.notchBottomRadius);
        notchTopSpace = RequiredViews.require(root, ViewIds.notchTopSpace);
        notchTopSpaceTitle = RequiredViews.require(root, ViewIds.notchTopSpaceTitle);
        notchBlock = RequiredViews.require(root, ViewIds.notchBlock);
        // Border shape fields: borderToggle reads enable_shape, stickerTabs borderShapeType,
        // stickerList borderShapes, and borderShapePosition the ID borderShapePostion.
        borderToggle = RequiredViews.require(root, ViewIds.enable_shape);
        stickerTabs = RequiredViews.require(root, ViewIds.borderShapeType);
        stickerList = RequiredViews.require(root, ViewIds.borderShapes);
        borderShapeSpacing = RequiredViews.require(root, ViewIds.borderShapeSpacing);
        borderShapePosition = RequiredViews.require(root, ViewIds.borderShapePostion);
        borderShapeBlock = RequiredViews.require(root, ViewIds.borderShapeBlock);
        // colorTabs reads tabbar, themeList presets and doneButton done; CustomThemeBinding reads
        // tabbar and done too, each against its own inflated tree.
        colorTabs = RequiredViews.require(root, ViewIds.tabbar);
        addCustomColor = RequiredViews.require(root, ViewIds.add_custom_color);
        themeList = RequiredViews.require(root, ViewIds.presets);
        doneButton = RequiredViews.require(root, ViewIds.done);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attachment happens below and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.jalnetor_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HomeBinding(root);
    }
}
