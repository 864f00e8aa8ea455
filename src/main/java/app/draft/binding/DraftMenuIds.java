package app.draft.binding;

/**
 * Menu resource ids, which must equal those in the app's generated resources. Gaps in the
 * sequence, such as …404 and …407, are ids that this class does not list. A changed value would
 * point at a different menu.
 */
public final class DraftMenuIds {
    /**
     * A new entry must take its value from the generated resources, not the next free number.
     */
    public static final int actions_fragment_area_selector = 2131558400;
    public static final int actions_fragment_deletion = 2131558401;
    public static final int actions_fragment_draft = 2131558402;
    public static final int actions_fragment_flagging = 2131558403;
    /**
     * The value skips from 2131558403 to 2131558405 here, and again before 2131558408.
     */
    public static final int actions_fragment_post = 2131558405;
    public static final int actions_fragment_post_comment = 2131558406;
    public static final int actions_fragment_sharing = 2131558408;
    public static final int bottom_actions_fragment_draft = 2131558409;
    public static final int bottom_actions_fragment_draft_selection = 2131558410;
}
