package app.post.databinding;

/**
 * Menu resource ids, in the same rising order as the other tables, with gaps between entries.
 */
public final class MenuRes {
    /**
     * The names shared with DraftMenuIds carry the same values there, so both tables change
     * together.
     */
    public static final int actions_fragment_area_selector = 2131558400;
    public static final int actions_fragment_deletion = 2131558401;
    public static final int actions_fragment_flagging = 2131558403;
    public static final int actions_fragment_post = 2131558405;
    public static final int actions_fragment_post_comment = 2131558406;
    public static final int actions_fragment_sharing = 2131558408;
}
