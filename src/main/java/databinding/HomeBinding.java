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
        jalneTorSwitch = Required.view(root, ViewIds.enable_disable_switch);
        animDirections = Required.view(root, ViewIds.animDirections);
        animSpeed = Required.view(root, ViewIds.animSpeed);
        borderSize = Required.view(root, ViewIds.borderSize);
        lockBorderSize = Required.view(root, ViewIds.lockBorderSize);
        radiusTop = Required.view(root, ViewIds.radiusTop);
        radiusBottom = Required.view(root, ViewIds.radiusBottom);
        notchToggle = Required.view(root, ViewIds.enable_notch);
        notchShapeOne = Required.view(root, ViewIds.displayNotch);
        notchShapeTwo = Required.view(root, ViewIds.holeNotch);
        notchControlContainer = Required.view(root, ViewIds.notchControlContainer);
        notchWidth = Required.view(root, ViewIds.notchWidth);
        notchHeight = Required.view(root, ViewIds.notchHeight);
        notchTopRadius = Required.view(root, ViewIds.notchTopRadius);
        notchBottomRadius = Required.view(root, ViewIds.notchBottomRadius);
        notchTopSpace = Required.view(root, ViewIds.notchTopSpace);
        notchTopSpaceTitle = Required.view(root, ViewIds.notchTopSpaceTitle);
        notchBlock = Required.view(root, ViewIds.notchBlock);
        borderToggle = Required.view(root, ViewIds.enable_shape);
        stickerTabs = Required.view(root, ViewIds.borderShapeType);
        stickerList = Required.view(root, ViewIds.borderShapes);
        borderShapeSpacing = Required.view(root, ViewIds.borderShapeSpacing);
        borderShapePosition = Required.view(root, ViewIds.borderShapePostion);
        borderShapeBlock = Required.view(root, ViewIds.borderShapeBlock);
        colorTabs = Required.view(root, ViewIds.tabbar);
        addCustomColor = Required.view(root, ViewIds.add_custom_color);
        themeList = Required.view(root, ViewIds.presets);
        doneButton = Required.view(root, ViewIds.done);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.jalnetor_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HomeBinding(root);
    }
}
