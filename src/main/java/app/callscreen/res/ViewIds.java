/*
 * Collects R.id values as public static final int fields, grouped by the screen they belong to.
 * Besides view ids for findViewById, the R.id namespace also holds the ids given here to
 * fragments, navigation graphs and action_ entries, so they share one table. Each field copies the
 * R.id entry of the same name, and the abstract class declares no methods. An id only finds a view
 * inside the layout that declares it; calling findViewById with one from another layout returns
 * null.
 */
package app.callscreen.res;

public abstract class ViewIds {
    // Main
    public static final int screen_title = R.id.screen_title;
    public static final int back_button = R.id.back_button;
    public static final int top_bar_layout = R.id.top_bar_layout;
    public static final int select_background = R.id.select_background;
    public static final int phone_number = R.id.phone_number;
    public static final int background_image = R.id.background_image;
    public static final int background_video = R.id.background_video;
    public static final int option_image = R.id.option_image;
    public static final int selected_icon = R.id.selected_icon;
    public static final int continue_btn = R.id.continue_btn;
    public static final int try_button = R.id.try_button;
    public static final int spacer = R.id.spacer;
    public static final int close_keypad_button = R.id.close_keypad_button;
    public static final int phone_number_keys = R.id.phone_number_keys;
    public static final int keypad_recyclerview = R.id.keypad_recyclerview;
    public static final int video_view_calling_screen = R.id.video_view_calling_screen;
    public static final int imageview_calling_screen = R.id.imageview_calling_screen;

    // Fragments
    public static final int CallScreenHomeFragment = R.id.CallScreenHomeFragment;
    public static final int overviewFragment = R.id.overviewFragment;
    public static final int testFragment = R.id.testFragment;
    public static final int CallingFragment = R.id.CallingFragment;
    public static final int CallBaseFragment = R.id.CallBaseFragment;
    public static final int contactFragment = R.id.contactFragment;
    /**
     * nav_graph and call_screen_nav_graph are two separate ids.
     */
    public static final int nav_graph = R.id.nav_graph;
    public static final int call_screen_nav_graph = R.id.call_screen_nav_graph;

    // Contact
    public static final int contact_recyclerview = R.id.contact_recyclerview;
    public static final int contact_recycler_name = R.id.contact_recycler_name;
    public static final int contact_recycler_tel = R.id.contact_recycler_tel;
    public static final int contact_apply_button = R.id.contact_apply_button;
    public static final int close_contact_fragment = R.id.close_contact_fragment;
    public static final int pick_contact_button = R.id.pick_contact_button;
    public static final int search_text_bar = R.id.search_text_bar;
    public static final int search_layout_contact = R.id.search_layout_contact;

    // Gallery
    public static final int gallery_card_images = R.id.gallery_card_images;
    public static final int gallery_photos_pager = R.id.gallery_photos_pager;

    // Gallery Picker
    public static final int gallery_recycler_view = R.id.gallery_recycler_view;
    public static final int gallery_tablayout = R.id.gallery_tablayout;
    public static final int fragment_recycler = R.id.fragment_recycler;

    /**
     * apply_button is separate from contact_apply_button in the Contact group; they are different
     * R.id entries.
     */
    public static final int apply_button = R.id.apply_button;

    public static final int ad_container = R.id.ad_container;

    //Remove Screen
    public static final int trash_icon = R.id.trash_icon;
    public static final int remove_icon_screen = R.id.remove_icon_screen;



    // Calling
    public static final int content_callscreen_main = R.id.content_callscreen_main;
    /**
     * The two nav_host_fragment ids differ only by call versus call_screen and are distinct R.id
     * entries, so swapping them looks up a different view.
     */
    public static final int nav_host_fragment_content_call_main = R.id.nav_host_fragment_content_call_main;
    public static final int nav_host_fragment_content_call_screen_main = R.id.nav_host_fragment_content_call_screen_main;
    public static final int calling_screen_first_line = R.id.calling_screen_first_line;
    public static final int calling_screen_second_line = R.id.calling_screen_second_line;
    public static final int caller_image = R.id.caller_image;
    public static final int accept_call = R.id.accept_call;
    public static final int decline_call = R.id.decline_call;
    public static final int cancel_call = R.id.cancel_call;
    public static final int caller_name = R.id.caller_name;
    public static final int calling_tel_no = R.id.calling_tel_no;
    public static final int calling_image_contact = R.id.calling_image_contact;


    public static final int calling_contact_name = R.id.calling_contact_name;
    /**
     * Speaker, hold, mute and keypad each have an _icon and a _text id. The calling_ group below
     * adds one more id per feature, giving at least three ids for each.
     */
    public static final int speaker_icon = R.id.speaker_icon;
    public static final int speaker_text = R.id.speaker_text;
    public static final int hold_icon = R.id.hold_icon;
    public static final int hold_text = R.id.hold_text;
    public static final int mute_icon = R.id.mute_icon;
    public static final int mute_text = R.id.mute_text;
    public static final int keypad_icon = R.id.keypad_icon;
    public static final int keypad_text = R.id.keypad_text;
    public static final int keypad_layout = R.id.keypad_layout;
    public static final int keypad_dialed_text = R.id.keypad_dialed_text;



    /**
     * home_pager and home_pager_tab are separate ids listed next to pagerFragment3, which also
     * appears in an action id below.
     */
    public static final int home_pager = R.id.home_pager;
    public static final int pagerFragment3 = R.id.pagerFragment3;
    public static final int home_pager_tab = R.id.home_pager_tab;



    public static final int calling_hold = R.id.calling_hold;
    public static final int calling_mute = R.id.calling_mute;
    public static final int calling_speaker = R.id.calling_speaker;
    public static final int calling_keypad = R.id.calling_keypad;
    public static final int call_interval = R.id.call_interval;

    /**
     * Each action id is named action_<source>_to_<target>, where source and target are destination
     * names from the Fragments group or pagerFragment3. The int holds no link to either; it is
     * only the R.id of that action.
     */
    public static final int action_overviewFragment_to_contactFragment = R.id.action_overviewFragment_to_contactFragment;
    public static final int action_overviewFragment_to_testFragment = R.id.action_overviewFragment_to_testFragment;
    public static final int action_pagerFragment3_to_overviewFragment = R.id.action_pagerFragment3_to_overviewFragment;
    public static final int action_CallScreenHomeFragment_to_overviewFragment = R.id.action_CallScreenHomeFragment_to_overviewFragment;
    public static final int action_CallingFragment_to_CallBaseFragment = R.id.action_CallingFragment_to_CallBaseFragment;
    public static final int text_temp = R.id.text_temp;
}
