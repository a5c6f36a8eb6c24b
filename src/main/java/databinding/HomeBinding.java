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
        jalneTorSwitch = JalneTorViews.view(root, ViewIds.enable_disable_switch);
        animDirections = JalneTorViews.view(root, ViewIds.animDirections);
        animSpeed = JalneTorViews.view(root, ViewIds.animSpeed);
        borderSize = JalneTorViews.view(root, ViewIds.borderSize);
        lockBorderSize = JalneTorViews.view(root, ViewIds.lockBorderSize);
        radiusTop = JalneTorViews.view(root, ViewIds.radiusTop);
        radiusBottom = JalneTorViews.view(root, ViewIds.radiusBottom);
        notchToggle = JalneTorViews.view(root, ViewIds.enable_notch);
        notchShapeOne = JalneTorViews.view(root, ViewIds.displayNotch);
        notchShapeTwo = JalneTorViews.view(root, ViewIds.holeNotch);
        notchControlContainer = JalneTorViews.view(root, ViewIds.notchControlContainer);
        notchWidth = JalneTorViews.view(root, ViewIds.notchWidth);
        notchHeight = JalneTorViews.view(root, ViewIds.notchHeight);
        notchTopRadius = JalneTorViews.view(root, ViewIds.notchTopRadius);
        notchBottomRadius = JalneTorViews.view(root, ViewIds.notchBottomRadius);
        notchTopSpace = JalneTorViews.view(root, ViewIds.notchTopSpace);
        notchTopSpaceTitle = JalneTorViews.view(root, ViewIds.notchTopSpaceTitle);
        notchBlock = JalneTorViews.view(root, ViewIds.notchBlock);
        borderToggle = JalneTorViews.view(root, ViewIds.enable_shape);
        stickerTabs = JalneTorViews.view(root, ViewIds.borderShapeType);
        stickerList = JalneTorViews.view(root, ViewIds.borderShapes);
        borderShapeSpacing = JalneTorViews.view(root, ViewIds.borderShapeSpacing);
        borderShapePosition = JalneTorViews.view(root, ViewIds.borderShapePostion);
        borderShapeBlock = JalneTorViews.view(root, ViewIds.borderShapeBlock);
        colorTabs = JalneTorViews.view(root, ViewIds.tabbar);
        addCustomColor = JalneTorViews.view(root, ViewIds.add_custom_color);
        themeList = JalneTorViews.view(root, ViewIds.presets);
        doneButton = JalneTorViews.view(root, ViewIds.done);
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
