/*
 * Holds two int constants that javac inlines into any class reading them.
 */
package app.resources.ids;

public final class MiscIds {
    public static final int mtrl_badge_content_description = 2131755009;

    public static final int posts_action_mode_selection_title = 2131755012;
}
