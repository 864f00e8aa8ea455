/*
 * Holds three int constants. One of them is a blank final set in the static block, so it is not a
 * compile-time constant.
 */
package app.notifications.binding;

public final class PostCommentIds {
    public static final int mtrl_badge_content_description = 2131755009;

    /**
     * Since it is assigned in the static block, code in other classes reads this value from this
     * class at run time instead of having it copied in at compile time.
     */
    public static final int notifications_item_comment_count;

    public static final int post_comment_count = 2131755011;

    static {
        notifications_item_comment_count = 2131755010;
    }

}
