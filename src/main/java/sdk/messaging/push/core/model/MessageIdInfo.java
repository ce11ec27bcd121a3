package sdk.messaging.push.core.model;

/**
 * The handler id that a message id starts with ("<id>_..." or the whole id): the handler whose ids name it receives
 * the message.
 */
public class MessageIdInfo {
    private final int id;

    public MessageIdInfo(int id) {
        this.id = id;
    }

    public static MessageIdInfo parse(String messageId) {
        if (messageId == null) {
            return null;
        }
        // Example: "12_abc" and "12" both give 12.
        int end = messageId.indexOf('_');
        try {
            // A part that is not an int, such as "x_1" or one beyond int range, gives null.
            return new MessageIdInfo(Integer.parseInt(end < 0 ? messageId : messageId.substring(0, end)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public int getId() {
        return id;
    }
}
