/*
 * Holds named int constants for view ids, one per field, with no methods or instance state. Each
 * is a compile-time constant that javac inlines into the classes that read it, so a changed value
 * reaches them only when they are recompiled. Names are in character-code order, with capitals
 * before the underscore and the underscore before lowercase letters. The values rise strictly with
 * the names, so all of them are distinct.
 */
package app.resource;

/**
 * View resource ids.
 */
public final class ViewIds {

    /**
     * The first seventeen fields, action_bar through action_text, hold consecutive values
     * 2131230746 to 2131230762.
     */
    public static final int action_bar = 2131230746;
    public static final int action_bar_activity_content = 2131230747;
    public static final int action_bar_container = 2131230748;
    public static final int action_bar_root = 2131230749;
    public static final int action_bar_spinner = 2131230750;
    public static final int action_bar_subtitle = 2131230751;
    public static final int action_bar_title = 2131230752;
    public static final int action_container = 2131230753;
    public static final int action_context_bar = 2131230754;
    public static final int action_divider = 2131230755;
    public static final int action_image = 2131230756;
    public static final int action_menu_divider = 2131230757;
    public static final int action_menu_presenter = 2131230758;
    public static final int action_mode_bar = 2131230759;
    public static final int action_mode_bar_stub = 2131230760;
    public static final int action_mode_close_button = 2131230761;
    public static final int action_text = 2131230762;
    /**
     * actions follows action_text because the underscore, code 95, sorts before 's', code 115. Its
     * value skips 2131230763, and gaps are frequent from here, so no id can be worked out from a
     * neighbor.
     */
    public static final int actions = 2131230764;
    public static final int activity_chooser_view_content = 2131230765;
    public static final int add = 2131230766;
    public static final int alertTitle = 2131230767;
    public static final int async = 2131230771;
    public static final int auto = 2131230772;
    public static final int blocking = 2131230780;
    public static final int bottom = 2131230781;
    public static final int buttonPanel = 2131230808;
    public static final int center = 2131230816;
    public static final int checkbox = 2131230823;
    public static final int chronometer = 2131230824;
    public static final int container = 2131230830;
    public static final int content = 2131230831;
    public static final int contentPanel = 2131230832;
    public static final int coordinator = 2131230834;
    public static final int custom = 2131230835;
    public static final int customPanel = 2131230836;
    public static final int decor_content_parent = 2131230838;
    public static final int default_activity_button = 2131230840;
    /**
     * The five design_ fields from design_bottom_sheet to design_navigation_view run from
     * 2131230842 to 2131230846 without gaps.
     */
    public static final int design_bottom_sheet = 2131230842;
    public static final int design_menu_item_action_area = 2131230843;
    public static final int design_menu_item_action_area_stub = 2131230844;
    public static final int design_menu_item_text = 2131230845;
    public static final int design_navigation_view = 2131230846;
    public static final int edit_query = 2131230850;
    public static final int end = 2131230851;
    public static final int expand_activities_button = 2131230877;
    public static final int expanded_menu = 2131230878;
    public static final int fill = 2131230879;
    public static final int filled = 2131230882;
    public static final int fixed = 2131230889;
    public static final int forever = 2131230900;
    public static final int ghost_view = 2131230903;
    public static final int group_divider = 2131230906;
    public static final int home = 2131230908;
    public static final int icon = 2131230912;
    public static final int icon_group = 2131230913;
    public static final int image = 2131230918;
    /**
     * info, italic and item_touch_helper_previous_elevation take 2131230931, 2131230933 and
     * 2131230935, each two apart.
     */
    public static final int info = 2131230931;
    public static final int italic = 2131230933;
    public static final int item_touch_helper_previous_elevation = 2131230935;
    public static final int labeled = 2131230981;
    public static final int largeLabel = 2131230982;
    public static final int left = 2131230987;
    /**
     * line1 and line3 take the adjacent values 2131230989 and 2131230990.
     */
    public static final int line1 = 2131230989;
    public static final int line3 = 2131230990;
    /**
     * listMode precedes list_item because 'M', code 77, sorts before '_', code 95; their values
     * are 2131230991 and 2131230992.
     */
    public static final int listMode = 2131230991;
    public static final int list_item = 2131230992;
    public static final int masked = 2131231031;
    public static final int message = 2131231038;
    public static final int mini = 2131231041;
    public static final int mtrl_child_content_container = 2131231044;
    public static final int mtrl_internal_children_alpha_tag = 2131231045;
    public static final int multiply = 2131231046;
    public static final int navigation_header_container = 2131231049;
    public static final int none = 2131231051;
    public static final int normal = 2131231052;
    public static final int notification_background = 2131231053;
    public static final int notification_main_column = 2131231054;
    public static final int notification_main_column_container = 2131231055;
    public static final int outline = 2131231064;
    public static final int parallax = 2131231067;
    public static final int parentPanel = 2131231069;
    public static final int parent_matrix = 2131231070;
    public static final int pin = 2131231082;
    public static final int progress_circular = 2131231090;
    public static final int progress_horizontal = 2131231091;
    public static final int radio = 2131231110;
    public static final int right = 2131231124;
    public static final int right_icon = 2131231125;
    public static final int right_side = 2131231126;
    public static final int save_image_matrix = 2131231172;
    public static final int save_non_transition_alpha = 2131231173;
    public static final int save_scale_type = 2131231174;
    public static final int screen = 2131231176;
    /**
     * scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable hold 2131231178 to
     * 2131231181. Uppercase 'I' and 'V' sort before lowercase 'a'.
     */
    public static final int scrollIndicatorDown = 2131231178;
    public static final int scrollIndicatorUp = 2131231179;
    public static final int scrollView = 2131231180;
    public static final int scrollable = 2131231181;
    /**
     * The ten search_ fields continue that run with 2131231182 to 2131231191, so from
     * scrollIndicatorDown on, fourteen values are consecutive.
     */
    public static final int search_badge = 2131231182;
    public static final int search_bar = 2131231183;
    public static final int search_button = 2131231184;
    public static final int search_close_btn = 2131231185;
    public static final int search_edit_frame = 2131231186;
    public static final int search_go_btn = 2131231187;
    public static final int search_mag_icon = 2131231188;
    public static final int search_plate = 2131231189;
    public static final int search_src_text = 2131231190;
    public static final int search_voice_btn = 2131231191;
    public static final int select_dialog_listview = 2131231195;
    public static final int selected = 2131231196;
    public static final int shortcut = 2131231197;
    public static final int smallLabel = 2131231201;
    public static final int snackbar_action = 2131231202;
    public static final int snackbar_text = 2131231203;
    public static final int spacer = 2131231206;
    public static final int split_action_bar = 2131231207;
    public static final int src_atop = 2131231210;
    public static final int src_in = 2131231211;
    public static final int src_over = 2131231212;
    public static final int start = 2131231220;
    public static final int stretch = 2131231225;
    public static final int submenuarrow = 2131231226;
    public static final int submit_area = 2131231227;
    public static final int tabMode = 2131231229;
    public static final int tag_transition_group = 2131231230;
    public static final int tag_unhandled_key_event_manager = 2131231231;
    public static final int tag_unhandled_key_listeners = 2131231232;
    /**
     * text2 takes the value after text. textSpacerNoButtons sorts after text2 because 'S', code
     * 83, is above '2', code 50. text_input_password_toggle comes later still because '_', code
     * 95, is above 'S'.
     */
    public static final int text = 2131231234;
    public static final int text2 = 2131231235;
    public static final int textSpacerNoButtons = 2131231236;
    public static final int textSpacerNoTitle = 2131231237;
    public static final int text_input_password_toggle = 2131231239;
    public static final int textinput_counter = 2131231242;
    public static final int textinput_error = 2131231243;
    public static final int textinput_helper_text = 2131231244;
    public static final int time = 2131231246;
    /**
     * title, titleDividerNoCustom and title_template follow the same rule, since 'D' sorts before
     * '_'. title_template skips 2131231250.
     */
    public static final int title = 2131231248;
    public static final int titleDividerNoCustom = 2131231249;
    public static final int title_template = 2131231251;
    /**
     * The eight fields from top to transition_transform are consecutive, 2131231255 to 2131231262.
     */
    public static final int top = 2131231255;
    public static final int topPanel = 2131231256;
    public static final int touch_outside = 2131231257;
    public static final int transition_current_scene = 2131231258;
    public static final int transition_layout_save = 2131231259;
    public static final int transition_position = 2131231260;
    public static final int transition_scene_layoutid_cache = 2131231261;
    public static final int transition_transform = 2131231262;
    /**
     * uniform jumps from 2131231262 to 2131231402, a step of 140 and the largest gap between
     * neighbors in the class.
     */
    public static final int uniform = 2131231402;
    public static final int unlabeled = 2131231403;
    public static final int up = 2131231404;
    public static final int view_offset_helper = 2131231416;
    public static final int visible = 2131231418;
    /**
     * This is the last and highest value. Every field is positive and below Integer.MAX_VALUE, and
     * none repeats, so any set of them can share one switch as case labels.
     */
    public static final int wrap_content = 2131231424;

}
