package app.messaging.push.core.model;

import android.app.Notification;

/**
 * The card of a push message, what CardParser reads from its body: how the notification looks (style, title, texts,
 * pictures) and what a tap on it does (the main action's uri).
 */
public class CardModel {
    /**
     * Fields keep 0, false or null when CardParser doesn't set them, and the getters return those
     * defaults.
     */
    private int messageType;
    private int cardStyle;
    private int feedbackProb;
    private boolean replaceOld;
    private int id;
    private String arg1;
    private String arg2;
    private String extra;
    private String icon;
    private String title;
    private String button;
    private String actionButton;
    private String actionMain;
    private int weakNotification;
    private String subTitle;
    private String bigImage;
    private String tag;
    private String description;

    public void setMessageType(int messageType) { this.messageType = messageType; }

    public void setCardStyle(int cardStyle) { this.cardStyle = cardStyle; }

    public void setFeedbackProb(int feedbackProb) { this.feedbackProb = feedbackProb; }

    public void setReplaceOld(boolean replaceOld) { this.replaceOld = replaceOld; }

    public void setId(int id) { this.id = id; }

    public void setArg1(String arg1) { this.arg1 = arg1; }

    public void setArg2(String arg2) { this.arg2 = arg2; }

    public void setExtra(String extra) { this.extra = extra; }

    public void setIcon(String icon) { this.icon = icon; }

    public void setTitle(String title) { this.title = title; }

    public void setButton(String button) { this.button = button; }

    public void setActionButton(String actionButton) { this.actionButton = actionButton; }

    public void setActionMain(String actionMain) { this.actionMain = actionMain; }

    public void setWeakNotification(int weakNotification) { this.weakNotification = weakNotification; }

    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }

    public void setBigImage(String bigImage) { this.bigImage = bigImage; }

    public void setTag(String tag) { this.tag = tag; }

    public void setDescription(String description) { this.description = description; }

    public int getType() { return messageType; }

    public int getStyle() { return cardStyle; }

    /** The notification's id, which also picks its channel. */
    public int getNotifyId() { return id; }

    public String getTitle() { return title; }

    /**
     * The collapsed text is subTitle; the expanded text is description.
     */
    public String getContent() { return subTitle; }

    public String getExpandedContent() { return description; }

    public String getIconUrl() { return icon; }

    public String getPictureUrl() { return bigImage; }

    /** What a tap does: an xapplink:, store, web or other uri. */
    public String getUri() { return actionMain; }

    /**
     * Same field as getUri: one actionMain serves both.
     */
    public String getUrl() { return actionMain; }

    /** A weak notification comes in quietly; the others are high priority, shown heads-up. */
    public int getPriority() {
        // Only exactly 1 is weak; 0 and any other value give PRIORITY_HIGH. From API 26 the
        // channel's importance governs this instead.
        return weakNotification == 1 ? Notification.PRIORITY_LOW : Notification.PRIORITY_HIGH;
    }
}
