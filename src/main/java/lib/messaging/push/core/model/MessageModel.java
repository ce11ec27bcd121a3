package lib.messaging.push.core.model;

/**
 * A push message (smallest form for the start; the push part's).
 */
public class MessageModel {
}
