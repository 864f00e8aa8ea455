package app.post.databinding;

/**
 * Integer resource ids. The two values are two apart, not adjacent.
 */
public final class IntegerRes {
    public static final int mtrl_badge_content_description = 2131755009;
    public static final int post_comment_count = 2131755011;
}
