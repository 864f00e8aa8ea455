/*
 * Holds plural resource ids as constants, so a changed value would name a different plural
 * resource.
 */
package app.draft.binding;

public final class DraftPluralIds {
    public static final int draft_bottom_action_images_snackbar_multiple = 2131755008;
    public static final int mtrl_badge_content_description = 2131755009;
    public static final int post_comment_count = 2131755011;
}
