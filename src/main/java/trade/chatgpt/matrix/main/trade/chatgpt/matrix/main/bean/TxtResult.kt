/*
 * Serializable text slice mapped by Gson, with index, slice type, text and word count. Its start
 * and end times are var, so they can be changed after parsing.
 */
package trade.chatgpt.matrix.main.trade.chatgpt.matrix.main.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TxtResult (
    @SerializedName ("end_time") var endTime:Long,
    @SerializedName("index") val index:Int,
    @SerializedName ("slice_type") val sliceType:Int,
    @SerializedName ("start_time") var startTime:Long,
    @SerializedName ("voice_text_str") val voiceTextStr:String,
    @SerializedName ("word_size") val wordSize:Int

) : Serializable {

}
