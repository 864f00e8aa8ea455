package app.actions.binding;

/**
 * Integer ids for this module's fragment menus.
 */
public final class ActionsFragmentIds {
  /**
   * The values are not contiguous (for example 2131558401 then 2131558403), so do not assume id +
   * 1 is the next menu.
   */
  public static final int actions_fragment_area_selector = 2131558400;

  public static final int actions_fragment_deletion = 2131558401;

  public static final int actions_fragment_flagging = 2131558403;

  public static final int actions_fragment_post = 2131558405;

  public static final int actions_fragment_post_comment = 2131558406;

  public static final int actions_fragment_sharing = 2131558408;
}
