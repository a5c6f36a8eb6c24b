/*
 * Holds view, navigation-action and navigation-graph ids used to look up widgets and destinations.
 * All fields but three are blank finals assigned once in the static initializer, so those are
 * runtime constants and cannot be switch case labels. Ids are not contiguous. The largest run,
 * 2131362229 to 2131362237, goes from the navigation action through the three inline constants to
 * jalnetor_text_upper.
 */
package app.jalnetor;

public abstract class ViewIds {

    public static final int add_custom_color;

    public static final int animDirections;

    public static final int animSpeed;

    public static final int back;

    public static final int borderShapeBlock;

    public static final int borderShapePostion;

    public static final int borderShapeSpacing;

    public static final int borderShapeType;

    public static final int borderShapes;

    public static final int borderSize;

    public static final int bottomLeftToTopRight;

    public static final int bottomToTop;

    public static final int button;

    public static final int clockwise;

    public static final int clockwise_reverse;

    public static final int displayNotch;

    public static final int done;

    public static final int done_btn_selector;

    public static final int jalneTor;

    public static final int edge_light_color;

    /**
     * Assigned 2131362229 below. This is the first id of the run that includes the inline
     * navigation constants.
     */
    public static final int jalnetor_action_jalnetor_homefragment_to_jalnetor_customthemefragment;

    public static final int jalnetor_ad_layout;

    public static final int jalnetor_btn_close;

    /**
     * These three inline constants fill 2131362232 to 2131362234, between jalnetor_btn_close and
     * jalnetor_ok_btn. Only they are compile-time constants here.
     */
    public static final int jalnetor_customthemefragment = 2131362232;

    public static final int jalnetor_homefragment = 2131362233;

    public static final int jalnetor_main_nav_graph = 2131362234;

    /**
     * Assigned 2131362235 below, the value right after jalnetor_main_nav_graph.
     */
    public static final int jalnetor_ok_btn;

    public static final int jalnetor_text_body;

    public static final int jalnetor_text_upper;

    public static final int enable_disable_switch;

    public static final int enable_notch;

    public static final int enable_shape;

    public static final int holeNotch;

    public static final int hueBar;

    public static final int img;

    public static final int lockBorderSize;

    public static final int nav_host_fragment_container;

    public static final int notchBlock;

    public static final int notchBottomRadius;

    public static final int notchControlContainer;

    public static final int notchHeight;

    public static final int notchTopRadius;

    public static final int notchTopSpace;

    public static final int notchTopSpaceTitle;

    public static final int notchWidth;

    public static final int page_header;

    public static final int presets;

    public static final int radiusBottom;

    public static final int radiusTop;

    public static final int selected;

    /**
     * t1 to t4 take 2131363090 to 2131363093 and tContainer takes 2131363094. tabbar skips
     * 2131363095 and takes 2131363096.
     */
    public static final int t1;

    public static final int t2;

    public static final int t3;

    public static final int t4;

    public static final int tContainer;

    public static final int tabbar;

    public static final int topRightToBottomLeft;

    public static final int topToBottom;


    static {
        // 初始化 public static final 变量
        add_custom_color = 2131361929;
        // Each blank final must be assigned exactly once in this block. A missing or repeated
        // assignment fails compilation, and the three inline constants must not appear here.
        animDirections = 2131361958;
        animSpeed = 2131361959;
        back = 2131362014;
        borderShapeBlock = 2131362038;
        borderShapePostion = 2131362039;
        borderShapeSpacing = 2131362040;
        borderShapeType = 2131362041;
        borderShapes = 2131362042;
        borderSize = 2131362043;
        // After borderSize (2131362043), the ids skip ahead to 2131362047 for
        // bottomLeftToTopRight.
        bottomLeftToTopRight = 2131362047;
        bottomToTop = 2131362048;
        button = 2131362060;
        clockwise = 2131362113;
        clockwise_reverse = 2131362114;
        displayNotch = 2131362199;
        done = 2131362201;
        done_btn_selector = 2131362203;
        jalneTor = 2131362225;
        edge_light_color = 2131362227;
        jalnetor_action_jalnetor_homefragment_to_jalnetor_customthemefragment = 2131362229;
        jalnetor_ad_layout = 2131362230;
        // The gap that follows corresponds to the inline constants 2131362232 to 2131362234, which
        // are not assigned here.
        jalnetor_btn_close = 2131362231;

        jalnetor_ok_btn = 2131362235;
        jalnetor_text_body = 2131362236;
        jalnetor_text_upper = 2131362237;
        enable_disable_switch = 2131362258;
        enable_notch = 2131362259;
        enable_shape = 2131362260;
        holeNotch = 2131362396;
        hueBar = 2131362406;
        img = 2131362462;
        lockBorderSize = 2131362522;
        nav_host_fragment_container = 2131362799;
        // The notch control ids run consecutively from 2131362836 to 2131362843.
        notchBlock = 2131362836;
        notchBottomRadius = 2131362837;
        notchControlContainer = 2131362838;
        notchHeight = 2131362839;
        notchTopRadius = 2131362840;
        notchTopSpace = 2131362841;
        notchTopSpaceTitle = 2131362842;
        notchWidth = 2131362843;
        page_header = 2131362892;
        presets = 2131362920;
        radiusBottom = 2131362933;
        radiusTop = 2131362934;
        selected = 2131363004;
        t1 = 2131363090;
        t2 = 2131363091;
        t3 = 2131363092;
        t4 = 2131363093;
        tContainer = 2131363094;
        tabbar = 2131363096;
        topRightToBottomLeft = 2131363146;
        topToBottom = 2131363147;
    }
}
