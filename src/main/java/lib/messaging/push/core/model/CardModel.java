package lib.messaging.push.core.model;

/**
 * The notification card of a push message (smallest form for the start; the push part's).
 */
public class CardModel {
}
