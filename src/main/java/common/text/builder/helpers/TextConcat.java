package common.text.builder.helpers;

/**
 * Joins a message with the text of a value.
 */
public final class TextConcat {
    private TextConcat() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
