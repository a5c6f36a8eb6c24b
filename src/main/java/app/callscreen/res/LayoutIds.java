/*
 * Holds R.layout ids as public static final int fields, each read from the R.layout entry of the
 * same name. Callers pass them to Android's layout inflation or to setContentView.
 */
package app.callscreen.res;

public abstract class LayoutIds {

    /**
     * The two activity layouts and the two content layouts are separate resources, each with its
     * own id.
     */
    public static final int activity_call_main = R.layout.activity_call_main;

    public static final int content_call_main = R.layout.content_call_main;

    public static final int fragment_gallery_picker = R.layout.fragment_gallery_picker;

    public static final int fragment_pager = R.layout.fragment_pager;
    public static final int home_cards = R.layout.home_cards;

    public static final int fragment_overview = R.layout.fragment_overview;
    public static final int fragment_custom_dialog = R.layout.fragment_custom_dialog;
    public static final int fragment_contact = R.layout.fragment_contact;
    public static final int fragment_test = R.layout.fragment_test;
    public static final int fragment_calling = R.layout.fragment_calling;
    public static final int keypad_cards = R.layout.keypad_cards;
    public static final int fragment_call_base = R.layout.fragment_call_base;
    public static final int activity_call_screen_main = R.layout.activity_call_screen_main;
    public static final int content_call_screen_main = R.layout.content_call_screen_main;
    public static final int fragment_call_screen_home = R.layout.fragment_call_screen_home;
    public static final int gallery_cards = R.layout.gallery_cards;
    /**
     * fragment_galery_picker_pager and fragment_gallery_picker above are two different layout
     * resources with separate ids.
     */
    public static final int fragment_galery_picker_pager = R.layout.fragment_galery_picker_pager;
    public static final int contact_recycler_card = R.layout.contact_recycler_card;

}
