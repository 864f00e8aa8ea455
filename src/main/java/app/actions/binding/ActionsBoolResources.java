/*
 * Integer handles for six boolean resources, one constant per name, with values consecutive from
 * 2131034112 to 2131034117 in declaration order.
 */
package app.actions.binding;

public final class ActionsBoolResources {
  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_allow_stacked_button_bar = 2131034113;

  public static final int abc_config_actionMenuItemAllCaps = 2131034114;

  public static final int home_show_full_area_selector = 2131034115;

  public static final int home_show_full_menu = 2131034116;

  public static final int mtrl_btn_textappearance_all_caps = 2131034117;
}
