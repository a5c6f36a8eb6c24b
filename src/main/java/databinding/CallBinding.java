/*
 * Binds the ongoing-call layout. inflate builds the tree from LayoutIds.fragment_call_base, and
 * bind looks up twenty required children by ID in field order. bind stops at the first missing
 * child and throws with its resource name; when all are present, one object holds them. Several
 * fields have different names from their IDs. The action buttons are typed as plain View, so any
 * view class in the layout satisfies them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.callscreen.res.LayoutIds;
import app.callscreen.res.ViewIds;

/**
 * Binding for the ongoing call: background, caller, timer, call actions and the keypad.
 */
public final class CallBinding implements ViewBinding {
    /**
     * The inflated root; it must be a FrameLayout, or the cast in bind throws.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Found under background_image.
     */
    @NonNull
    public final ImageView backgroundImage;

    /**
     * Both background views are required, the image and the video alike.
     */
    @NonNull
    public final VideoView backgroundVideo;

    /**
     * Found under the ID calling_image_contact.
     */
    @NonNull
    public final ImageView profilePhoto;

    @NonNull
    public final TextView contactName;

    @NonNull
    public final TextView phoneNumber;

    /**
     * Found under the ID call_interval.
     */
    @NonNull
    public final TextView callTime;

    /**
     * Found under calling_screen_first_line; callActionsLayout comes from
     * calling_screen_second_line.
     */
    @NonNull
    public final LinearLayout callInfoLayout;

    @NonNull
    public final LinearLayout callActionsLayout;

    /**
     * The five action buttons are typed as View, so the layout may use any view class for them.
     */
    @NonNull
    public final View speakerButton;

    @NonNull
    public final View holdButton;

    @NonNull
    public final View muteButton;

    @NonNull
    public final View keypadButton;

    @NonNull
    public final View recordButton;

    /**
     * The three icons are ImageViews separate from their buttons, found under speaker_icon,
     * hold_icon and mute_icon.
     */
    @NonNull
    public final ImageView speakerIcon;

    @NonNull
    public final ImageView holdIcon;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final LinearLayout keypadLayout;

    /**
     * Found under keypad_dialed_text; keypadList comes from keypad_recyclerview.
     */
    @NonNull
    public final TextView dialedNumber;

    @NonNull
    public final RecyclerView keypadList;

    /**
     * Found under close_keypad_button.
     */
    @NonNull
    public final View hideKeypadButton;

    /**
     * Public, unlike AppMainBinding's constructor, so code outside bind can assemble a binding
     * from views it already holds.
     */
    public CallBinding(@NonNull FrameLayout root,
            @NonNull ImageView backgroundImage,
            @NonNull VideoView backgroundVideo,
            @NonNull ImageView profilePhoto,
            @NonNull TextView contactName,
            @NonNull TextView phoneNumber,
            @NonNull TextView callTime,
            @NonNull LinearLayout callInfoLayout,
            @NonNull LinearLayout callActionsLayout,
            @NonNull View speakerButton,
            @NonNull View holdButton,
            @NonNull View muteButton,
            @NonNull View keypadButton,
            @NonNull View recordButton,
            @NonNull ImageView speakerIcon,
            @NonNull ImageView holdIcon,
            @NonNull ImageView muteIcon,
            @NonNull LinearLayout keypadLayout,
            @NonNull TextView dialedNumber,
            @NonNull RecyclerView keypadList,
            @NonNull View hideKeypadButton) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.backgroundVideo = backgroundVideo;
        this.profilePhoto = profilePhoto;
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        this.callTime = callTime;
        this.callInfoLayout = callInfoLayout;
        this.callActionsLayout = callActionsLayout;
        this.speakerButton = speakerButton;
        this.holdButton = holdButton;
        this.muteButton = muteButton;
        this.keypadButton = keypadButton;
        this.recordButton = recordButton;
        this.speakerIcon = speakerIcon;
        this.holdIcon = holdIcon;
        this.muteIcon = muteIcon;
        this.keypadLayout = keypadLayout;
        this.dialedNumber = dialedNumber;
        this.keypadList = keypadList;
        this.hideKeypadButton = hideKeypadButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater returns the layout root, which bind needs;
        // attaching is done by the addView below.
        View root = inflater.inflate(LayoutIds.fragment_call_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        // Each lookup stores its ID in id before trying, so a break leaves the missing view's ID
        // there.
        missingId: {
            id = ViewIds.background_image;
            // findChildViewById searches the root's descendants but never matches the root itself.
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = ViewIds.background_video;
            VideoView backgroundVideo = ViewBindings.findChildViewById(rootView, id);
            // For example, if backgroundImage is found but background_video is absent, id still
            // holds ViewIds.background_video when the block is left, and that name goes into the
            // error.
            if (backgroundVideo == null) {
                break missingId;
            }
            id = ViewIds.calling_image_contact;
            ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (profilePhoto == null) {
                break missingId;
            }
            id = ViewIds.calling_contact_name;
            TextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }
            id = ViewIds.phone_number;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }
            id = ViewIds.call_interval;
            TextView callTime = ViewBindings.findChildViewById(rootView, id);
            if (callTime == null) {
                break missingId;
            }
            id = ViewIds.calling_screen_first_line;
            LinearLayout callInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (callInfoLayout == null) {
                break missingId;
            }
            id = ViewIds.calling_screen_second_line;
            LinearLayout callActionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (callActionsLayout == null) {
                break missingId;
            }
            id = ViewIds.calling_speaker;
            View speakerButton = ViewBindings.findChildViewById(rootView, id);
            if (speakerButton == null) {
                break missingId;
            }
            id = ViewIds.calling_hold;
            View holdButton = ViewBindings.findChildViewById(rootView, id);
            if (holdButton == null) {
                break missingId;
            }
            id = ViewIds.calling_mute;
            View muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }
            id = ViewIds.calling_keypad;
            View keypadButton = ViewBindings.findChildViewById(rootView, id);
            if (keypadButton == null) {
                break missingId;
            }
            // This one ID is read from app.callscreen.res.R.id rather than ViewIds. The lookup
            // succeeds only if it equals the ID the layout gives the record button.
            id = app.callscreen.res.R.id.calling_record;
            View recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }
            id = ViewIds.speaker_icon;
            ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
            if (speakerIcon == null) {
                break missingId;
            }
            id = ViewIds.hold_icon;
            ImageView holdIcon = ViewBindings.findChildViewById(rootView, id);
            if (holdIcon == null) {
                break missingId;
            }
            id = ViewIds.mute_icon;
            ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
            if (muteIcon == null) {
                break missingId;
            }
            id = ViewIds.keypad_layout;
            LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
            if (keypadLayout == null) {
                break missingId;
            }
            id = ViewIds.keypad_dialed_text;
            TextView dialedNumber = ViewBindings.findChildViewById(rootView, id);
            if (dialedNumber == null) {
                break missingId;
            }
            id = ViewIds.keypad_recyclerview;
            RecyclerView keypadList = ViewBindings.findChildViewById(rootView, id);
            if (keypadList == null) {
                break missingId;
            }
            id = ViewIds.close_keypad_button;
            View hideKeypadButton = ViewBindings.findChildViewById(rootView, id);
            if (hideKeypadButton == null) {
                break missingId;
            }
            // Reached only once all twenty lookups have succeeded. The cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new CallBinding((FrameLayout) rootView, backgroundImage, backgroundVideo, profilePhoto, contactName, phoneNumber, callTime, callInfoLayout, callActionsLayout, speakerButton, holdButton, muteButton, keypadButton, recordButton, speakerIcon, holdIcon, muteIcon, keypadLayout, dialedNumber, keypadList, hideKeypadButton);
        }
        // getResourceName turns the ID into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here as a NullPointerException, after inflation has already
        // finished.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
