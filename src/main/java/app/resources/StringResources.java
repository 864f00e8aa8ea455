/*
 * Holds int constants keyed by name, with values in the form Android uses for generated resource
 * IDs, and no methods. Listed top to bottom, the names run in sorted order and the values rise
 * strictly. They do not rise by one each time, so no ID can be worked out from another. All fields
 * but two are compile-time constants; user_action_share_title and user_banned are set in the
 * static initializer instead, which changes how reads of them compile.
 */
package app.resources;

/**
 * Final class of static fields only: it cannot be subclassed, and nothing in it depends on an
 * instance.
 */
public final class StringResources {
    /**
     * A static final int set from a literal is a constant variable. javac copies 0x7f110000 into
     * every class that reads it, so callers see a changed value only after they are recompiled.
     * The field may also appear in a switch case label.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * Values are not consecutive: the field above is 0x7f11001a and this one is 0x7f11001c. Adding
     * one to a neighbour's ID would give a value that no field here holds.
     */
    public static final int app_name = 0x7f11001c;
    public static final int app_name_original = 0x7f11001d;
    public static final int appbar_scrolling_view_behavior = 0x7f11001e;
    public static final int area_selector_action_selector = 0x7f110020;
    public static final int area_selector_action_selector_dialog_current = 0x7f110021;
    public static final int area_selector_action_selector_dialog_title = 0x7f110022;
    public static final int bottom_sheet_behavior = 0x7f110023;
    public static final int cancel = 0x7f110024;
    public static final int character_counter_content_description = 0x7f110025;
    public static final int character_counter_overflowed_content_description = 0x7f110026;
    public static final int character_counter_pattern = 0x7f110027;
    public static final int chip_text = 0x7f110028;
    public static final int clear_text_end_icon_content_description = 0x7f110029;
    public static final int deletion_action_delete = 0x7f11002a;
    /**
     * A larger step: deletion_action_delete is 0x7f11002a and this is 0x7f110047, a difference of
     * 29.
     */
    public static final int draft_created_text = 0x7f110047;
    public static final int error_icon_content_description = 0x7f11004f;
    public static final int exposed_dropdown_menu_content_description = 0x7f110050;
    public static final int fab_transformation_scrim_behavior = 0x7f110051;
    public static final int fab_transformation_sheet_behavior = 0x7f110052;
    public static final int failure_ban_dialog_message = 0x7f110053;
    public static final int failure_ban_dialog_title = 0x7f110054;
    public static final int failure_toast = 0x7f110055;
    public static final int file_provider_authority = 0x7f110056;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110057;
    public static final int icon_content_description = 0x7f11005a;
    public static final int image_desc_author_picture = 0x7f11005b;
    public static final int image_desc_more = 0x7f11005e;
    public static final int image_desc_user_picture = 0x7f110060;
    public static final int image_failure_file_size = 0x7f110061;
    public static final int image_failure_unknown_type = 0x7f110062;
    public static final int image_selector_chooser = 0x7f110063;
    public static final int image_selector_dialog_file = 0x7f110064;
    public static final int image_selector_dialog_photo = 0x7f110065;
    public static final int image_selector_dialog_remove = 0x7f110066;
    public static final int item_view_role_description = 0x7f110067;
    /**
     * The step from item_view_role_description, 0x7f110067, to 0x7f110091 is 42, yet the listing
     * stays in name order.
     */
    public static final int material_slider_range_end = 0x7f110091;
    public static final int material_slider_range_start = 0x7f110092;
    public static final int mtrl_badge_numberless_content_description = 0x7f110093;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110094;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110095;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110096;
    public static final int mtrl_picker_a11y_next_month = 0x7f110097;
    public static final int mtrl_picker_a11y_prev_month = 0x7f110098;
    public static final int mtrl_picker_announce_current_selection = 0x7f110099;
    public static final int mtrl_picker_cancel = 0x7f11009a;
    public static final int mtrl_picker_confirm = 0x7f11009b;
    public static final int mtrl_picker_date_header_selected = 0x7f11009c;
    public static final int mtrl_picker_date_header_title = 0x7f11009d;
    public static final int mtrl_picker_date_header_unselected = 0x7f11009e;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f11009f;
    public static final int mtrl_picker_invalid_format = 0x7f1100a0;
    public static final int mtrl_picker_invalid_format_example = 0x7f1100a1;
    public static final int mtrl_picker_invalid_format_use = 0x7f1100a2;
    public static final int mtrl_picker_invalid_range = 0x7f1100a3;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1100a4;
    public static final int mtrl_picker_out_of_range = 0x7f1100a5;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100a6;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100a7;
    public static final int mtrl_picker_range_header_selected = 0x7f1100a8;
    public static final int mtrl_picker_range_header_title = 0x7f1100a9;
    public static final int mtrl_picker_range_header_unselected = 0x7f1100aa;
    public static final int mtrl_picker_save = 0x7f1100ab;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1100ac;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100ad;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100ae;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1100af;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1100b0;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1100b1;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100b2;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100b3;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100b4;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100b5;
    /**
     * no and ok are four apart (0x7f1100b9 and 0x7f1100bd), and their value order matches the
     * alphabetical order of their names.
     */
    public static final int no = 0x7f1100b9;
    public static final int ok = 0x7f1100bd;
    public static final int password_toggle_content_description = 0x7f1100bf;
    public static final int path_password_eye = 0x7f1100c0;
    public static final int path_password_eye_mask_strike_through = 0x7f1100c1;
    public static final int path_password_eye_mask_visible = 0x7f1100c2;
    public static final int path_password_strike_through = 0x7f1100c3;
    public static final int search_menu_title = 0x7f1100e2;
    public static final int sharing_action_share = 0x7f1100e3;
    public static final int status_bar_notification_info_overflow = 0x7f1100e4;
    /**
     * Blank final: with no initializer here it is not a constant variable. Reads compile to a
     * field access at run time, and it cannot be used as a switch case label.
     */
    public static final int user_action_share_title;
    /**
     * Same as the field above. Reading it causes StringResources to be initialized, which runs the
     * static block; reading a constant field such as yes does not.
     */
    public static final int user_banned;
    /**
     * A constant again, one above user_banned's 0x7f1100e6, even though that value is only
     * assigned in the static block below.
     */
    public static final int yes = 0x7f1100e7;

    static {
        // Java requires each blank static final to be assigned exactly once in a static
        // initializer, and these two assignments meet that rule.
        user_action_share_title = 0x7f1100e5;
        // Assigned last. Until initialization ends the field reads 0, which only code running
        // during this class's own initialization could observe.
        user_banned = 0x7f1100e6;
    }
}
