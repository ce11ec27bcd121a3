/*
 * Builds a CardModel from a card's JSON text. The common fields are read first, and card_style
 * then picks the rest. Style 3 reads only arg1, arg2 and extra; every other style reads icon,
 * title, actions, extra and weak_notification, with style 1 adding subtitle, big image, tag and
 * description and style 2 adding description. Any exception makes the method return null instead
 * of a half-filled card.
 */
package app.messaging.push.core.parser;

import android.text.TextUtils;

import org.json.JSONObject;

import app.messaging.push.core.model.CardModel;

public class CardParser {


    public static CardModel parseCard(String data) {

        CardModel cardModel = new CardModel();
        try {
            JSONObject json = new JSONObject(data);
            // optInt gives 0 for a missing or non-numeric field, so absent numbers never fail the
            // parse.
            int messageType = json.optInt("message_type");
            cardModel.setMessageType(messageType);
            int cardStyle = json.optInt("card_style");
            cardModel.setCardStyle(cardStyle);
            cardModel.setFeedbackProb(json.optInt("feedback_prob"));
            // replace_old defaults to true when absent, while the numeric fields default to 0.
            cardModel.setReplaceOld(json.optBoolean("replace_old", true));
            cardModel.setId(json.optInt("id"));

            if (cardStyle == 3) {
                cardModel.setArg1(json.optString("arg1"));
                cardModel.setArg2(json.optString("arg2"));
                cardModel.setExtra(json.optString("extra"));
            } else {
                cardModel.setIcon(json.optString("icon"));
                cardModel.setTitle(json.optString("title"));
                String button = json.optString("button");
                // action_button is read only when a button label is present; otherwise both stay
                // unset.
                if (!TextUtils.isEmpty(button)) {
                    cardModel.setButton(button);
                    String actionButton = json.optString("action_button");
                    cardModel.setActionButton(actionButton);
                }
                String actionMain = json.optString("action_main");
                cardModel.setActionMain(actionMain);
                String extra = json.optString("extra");
                cardModel.setExtra(extra);
                int weakNotification = json.optInt("weak_notification");
                cardModel.setWeakNotification(weakNotification);
                if (cardStyle == 1) {
                    cardModel.setSubTitle(json.optString("sub_title"));
                    cardModel.setBigImage(json.optString("big_image"));
                    // A style 1 card gets a tag only when it has no button.
                    if (TextUtils.isEmpty(button)) {
                        cardModel.setTag(json.optString("tag"));
                    }
                    cardModel.setDescription(json.optString("description"));
                } else if (cardStyle == 2) {
                    cardModel.setDescription(json.optString("description"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            cardModel = null;
        }
        return cardModel;
    }

}
