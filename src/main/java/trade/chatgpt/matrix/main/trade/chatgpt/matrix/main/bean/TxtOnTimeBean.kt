/*
 * Serializable response, mapped by Gson from snake_case keys, that carries a code, message,
 * message and voice identifiers, and one TxtResult.
 */
package trade.chatgpt.matrix.main.trade.chatgpt.matrix.main.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TxtOnTimeBean (
    @SerializedName("code") val code:Int,
    @SerializedName ("message") val message:String,
    @SerializedName ("message_id") val messageId:String,
    @SerializedName ("result") val result:TxtResult,
    @SerializedName ("voice_id") val voiceId:String
) : Serializable
