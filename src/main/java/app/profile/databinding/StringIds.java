/*
 * Holds string resource ids as int constants, one per name. The names run in alphabetical order
 * and the values rise strictly with them, though not always by one. For example, 2131820570 for
 * abc_toolbar_collapse_description is followed by 2131820572 for app_name.
 */
package app.profile.databinding;

/**
 * Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Callers get the value copied into their own class files, and a change here reaches
 * them only once they are recompiled. Being constants, the fields can also serve as case labels in
 * a switch.
 */
public final class StringIds
{
	/**
	 * The abc_ group takes the consecutive values 2131820544 through 2131820570 with no gap:
	 * twenty-seven names for twenty-seven numbers.
	 */
	public static final int abc_action_bar_home_description = 2131820544;
	public static final int abc_action_bar_up_description = 2131820545;
	public static final int abc_action_menu_overflow_description = 2131820546;
	public static final int abc_action_mode_done = 2131820547;
	public static final int abc_activity_chooser_view_see_all = 2131820548;
	public static final int abc_activitychooserview_choose_application = 2131820549;
	public static final int abc_capital_off = 2131820550;
	public static final int abc_capital_on = 2131820551;
	public static final int abc_menu_alt_shortcut_label = 2131820552;
	public static final int abc_menu_ctrl_shortcut_label = 2131820553;
	public static final int abc_menu_delete_shortcut_label = 2131820554;
	public static final int abc_menu_enter_shortcut_label = 2131820555;
	public static final int abc_menu_function_shortcut_label = 2131820556;
	public static final int abc_menu_meta_shortcut_label = 2131820557;
	public static final int abc_menu_shift_shortcut_label = 2131820558;
	public static final int abc_menu_space_shortcut_label = 2131820559;
	public static final int abc_menu_sym_shortcut_label = 2131820560;
	public static final int abc_prepend_shortcut_label = 2131820561;
	public static final int abc_search_hint = 2131820562;
	public static final int abc_searchview_description_clear = 2131820563;
	public static final int abc_searchview_description_query = 2131820564;
	public static final int abc_searchview_description_search = 2131820565;
	public static final int abc_searchview_description_submit = 2131820566;
	public static final int abc_searchview_description_voice = 2131820567;
	public static final int abc_shareactionprovider_share_with = 2131820568;
	public static final int abc_shareactionprovider_share_with_application = 2131820569;
	public static final int abc_toolbar_collapse_description = 2131820570;
	/**
	 * app_name and app_name_original are distinct ids, 2131820572 and 2131820573, so lookups
	 * through them resolve separately.
	 */
	public static final int app_name = 2131820572;
	public static final int app_name_original = 2131820573;
	public static final int appbar_scrolling_view_behavior = 2131820574;
	/**
	 * The three area_selector_ ids are consecutive, 2131820576 to 2131820578. They come right
	 * after appbar_scrolling_view_behavior at 2131820574, and 2131820575 is used by no field here.
	 */
	public static final int area_selector_action_selector = 2131820576;
	public static final int area_selector_action_selector_dialog_current = 2131820577;
	public static final int area_selector_action_selector_dialog_title = 2131820578;
	public static final int bottom_sheet_behavior = 2131820579;
	public static final int cancel = 2131820580;
	public static final int character_counter_content_description = 2131820581;
	public static final int character_counter_overflowed_content_description = 2131820582;
	public static final int character_counter_pattern = 2131820583;
	public static final int chip_text = 2131820584;
	public static final int clear_text_end_icon_content_description = 2131820585;
	/**
	 * deletion_action_delete at 2131820586 is followed by draft_created_text at 2131820615, the
	 * second-widest step in the class. The widest, 2131820647 to 2131820689, comes just before
	 * material_slider_range_end.
	 */
	public static final int deletion_action_delete = 2131820586;
	public static final int draft_created_text = 2131820615;
	public static final int error_icon_content_description = 2131820623;
	public static final int exposed_dropdown_menu_content_description = 2131820624;
	public static final int fab_transformation_scrim_behavior = 2131820625;
	public static final int fab_transformation_sheet_behavior = 2131820626;
	/**
	 * failure_ban_dialog_message, failure_ban_dialog_title and failure_toast hold the consecutive
	 * ids 2131820627 to 2131820629.
	 */
	public static final int failure_ban_dialog_message = 2131820627;
	public static final int failure_ban_dialog_title = 2131820628;
	public static final int failure_toast = 2131820629;
	/**
	 * file_provider_authority is a string id like the rest, so code reading it gets only this int
	 * and must resolve it through the resources to obtain the text.
	 */
	public static final int file_provider_authority = 2131820630;
	public static final int hide_bottom_view_on_scroll_behavior = 2131820631;
	public static final int icon_content_description = 2131820634;
	/**
	 * The image_desc_ values step by 3 and then by 2 (2131820635, 2131820638, 2131820640), so one
	 * cannot be reached from another by adding 1.
	 */
	public static final int image_desc_author_picture = 2131820635;
	public static final int image_desc_more = 2131820638;
	public static final int image_desc_user_picture = 2131820640;
	/**
	 * The image_failure_, image_selector_ and item_view_role_description ids run without a gap
	 * from 2131820641 to 2131820647.
	 */
	public static final int image_failure_file_size = 2131820641;
	public static final int image_failure_unknown_type = 2131820642;
	public static final int image_selector_chooser = 2131820643;
	public static final int image_selector_dialog_file = 2131820644;
	public static final int image_selector_dialog_photo = 2131820645;
	public static final int image_selector_dialog_remove = 2131820646;
	public static final int item_view_role_description = 2131820647;
	public static final int material_slider_range_end = 2131820689;
	public static final int material_slider_range_start = 2131820690;
	public static final int mtrl_badge_numberless_content_description = 2131820691;
	public static final int mtrl_chip_close_icon_content_description = 2131820692;
	public static final int mtrl_exceed_max_badge_number_content_description = 2131820693;
	public static final int mtrl_exceed_max_badge_number_suffix = 2131820694;
	/**
	 * The mtrl_picker_ block runs unbroken from 2131820695 to 2131820725: thirty-one names in
	 * thirty-one values.
	 */
	public static final int mtrl_picker_a11y_next_month = 2131820695;
	public static final int mtrl_picker_a11y_prev_month = 2131820696;
	public static final int mtrl_picker_announce_current_selection = 2131820697;
	public static final int mtrl_picker_cancel = 2131820698;
	public static final int mtrl_picker_confirm = 2131820699;
	public static final int mtrl_picker_date_header_selected = 2131820700;
	public static final int mtrl_picker_date_header_title = 2131820701;
	public static final int mtrl_picker_date_header_unselected = 2131820702;
	public static final int mtrl_picker_day_of_week_column_header = 2131820703;
	public static final int mtrl_picker_invalid_format = 2131820704;
	public static final int mtrl_picker_invalid_format_example = 2131820705;
	public static final int mtrl_picker_invalid_format_use = 2131820706;
	public static final int mtrl_picker_invalid_range = 2131820707;
	public static final int mtrl_picker_navigate_to_year_description = 2131820708;
	public static final int mtrl_picker_out_of_range = 2131820709;
	public static final int mtrl_picker_range_header_only_end_selected = 2131820710;
	public static final int mtrl_picker_range_header_only_start_selected = 2131820711;
	public static final int mtrl_picker_range_header_selected = 2131820712;
	public static final int mtrl_picker_range_header_title = 2131820713;
	public static final int mtrl_picker_range_header_unselected = 2131820714;
	public static final int mtrl_picker_save = 2131820715;
	public static final int mtrl_picker_text_input_date_hint = 2131820716;
	public static final int mtrl_picker_text_input_date_range_end_hint = 2131820717;
	public static final int mtrl_picker_text_input_date_range_start_hint = 2131820718;
	public static final int mtrl_picker_text_input_day_abbr = 2131820719;
	public static final int mtrl_picker_text_input_month_abbr = 2131820720;
	public static final int mtrl_picker_text_input_year_abbr = 2131820721;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820722;
	public static final int mtrl_picker_toggle_to_day_selection = 2131820723;
	public static final int mtrl_picker_toggle_to_text_input_mode = 2131820724;
	public static final int mtrl_picker_toggle_to_year_selection = 2131820725;
	/**
	 * no, ok and yes are spread out at 2131820729, 2131820733 and 2131820775, and cancel sits far
	 * earlier at 2131820580, so these answers do not form a contiguous range.
	 */
	public static final int no = 2131820729;
	public static final int ok = 2131820733;
	public static final int password_toggle_content_description = 2131820735;
	public static final int path_password_eye = 2131820736;
	public static final int path_password_eye_mask_strike_through = 2131820737;
	public static final int path_password_eye_mask_visible = 2131820738;
	public static final int path_password_strike_through = 2131820739;
	/**
	 * The profile_ ids are consecutive, 2131820766 to 2131820769, after a step of 27 from
	 * path_password_strike_through at 2131820739.
	 */
	public static final int profile_action_save = 2131820766;
	public static final int profile_action_share_title = 2131820767;
	public static final int profile_editor_bio = 2131820768;
	public static final int profile_editor_picture_dialog_title = 2131820769;
	public static final int search_menu_title = 2131820770;
	public static final int sharing_action_share = 2131820771;
	public static final int status_bar_notification_info_overflow = 2131820772;
	/**
	 * user_action_share_title at 2131820773 and profile_action_share_title at 2131820767 are
	 * separate resources, so changing one share title leaves the other as it is.
	 */
	public static final int user_action_share_title = 2131820773;
	public static final int user_banned = 2131820774;
	/**
	 * yes holds 2131820775, the largest value here, so every id in the class lies between
	 * 2131820544 and 2131820775.
	 */
	public static final int yes = 2131820775;
}
