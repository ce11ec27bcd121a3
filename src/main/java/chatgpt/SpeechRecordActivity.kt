/*
 * Records speech from the microphone through a recognition client, while the same audio callbacks
 * write a 16 kHz mono 16-bit WAV file, then saves that file with its transcript and length as a
 * note for the current user. recordState drives the flow: onRecordClicked, or a granted
 * permission, calls setRecording(true) to move to 1, and stopping returns it to 0. The Recorder's
 * onFinish, posted to the main handler, then sets it to 2 and fills wavFile, audioTime and
 * transcript. saveRecording only inserts a note in state 2, so the naming dialogs opened after a
 * stop or on back depend on onFinish having already run. RecentTabsDialog sets picked, whose code
 * becomes the request language on the next start.
 */
package chatgpt

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.capture.MicAudioSource
import app.audio.wav.WavHeader
import app.core.sdk.error.ServiceException
import app.main.core.ui.BaseDialog
import app.model.Pair2
import app.model.Record
import app.settings.ConnectionConfig
import app.voice.recorder.data.OptionRepository
import app.voice.recorder.dialog.databinding.ActivitySpeechRecordBinding
import app.voice.recorder.dialog.event.RefreshEvent
import app.voice.recorder.dialog.ui.record.option.adapter.OptionAdapter
import app.voice.recorder.dialog.ui.record.option.adapter.model.OptionItem
import app.voice.recorder.dialog.util.FileNameUtils
import app.voice.recorder.log.event.ClickLogEvent
import app.voice.recorder.log.event.SelectLogEvent
import sdk.app.core.host.StringDecoder
import com.blankj.utilcode.util.ToastUtils
import com.melrodex.yuji.R
import ctt.cctc2o.callback.AudioListener
import ctt.cctc2o.callback.RecognitionListener
import framework.modules.common.services.SettingsStore
import org.greenrobot.eventbus.EventBus
import speech.asr.realtime.exception.ErrorDetail
import speech.asr.realtime.model.RecognitionRequest
import speech.asr.realtime.model.Result
import speech.asr.realtime.network.RecognitionClient
import speech.asr.realtime.sign.HmacSigner
import trade.chatgpt.matrix.main.datebase.AudioNote
import trade.chatgpt.matrix.main.datebase.AudioNoteManager
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 录音页：录音（麦克风经识别客户端，同时写成 16 kHz 单声道 WAV 文件）、识别、命名保存为当前用户的录音笔记
 */
class SpeechRecordActivity : AppCompatActivity() {
    lateinit var binding: ActivitySpeechRecordBinding
    /**
     * Every Recorder callback that touches activity fields or views posts here, so those fields
     * are only written on the main thread that also reads them.
     */
    val handler = Handler(Looper.getMainLooper())
    lateinit var audioNoteManager: AudioNoteManager

    // 识别语言与用户选的语言
    private var current: OptionItem = OptionRepository.allList()[0]
    /**
     * picked stays null until chosen in RecentTabsDialog; while null, the request language is null
     * and the label shows only current's title. current comes from the first entry of allList(),
     * which throws if that list is empty, and is not reassigned in this class.
     */
    private var picked: OptionItem? = null

    // 0 空闲，1 录音中，2 已录完未保存
    private var recordState = 0
    /**
     * Set by setRecording(true), closed and cleared by setRecording(false), cancelled and closed
     * in onDestroy.
     */
    private var client: RecognitionClient? = null
    /**
     * These three are copied from a finished Recorder in onFinish and read by saveRecording;
     * audioTime is in milliseconds.
     */
    private var wavFile: File? = null
    private var audioTime = 0L
    private var transcript = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeechRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // saveRecording inserts notes through this manager.
        audioNoteManager = AudioNoteManager(this)
        binding.tvOption.setOnClickListener { RecentTabsDialog().show() }
        binding.btnRecord.setOnClickListener { onRecordClicked() }
        refreshInfoUi()
    }

    override fun onDestroy() {
        // Drops pending posts, including Recorder results and the 500 ms delayed button update, so
        // none run against destroyed views.
        handler.removeCallbacksAndMessages(null)
        client?.cancelTask()
        client?.close()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back leaves directly only when idle. In state 1 it stops first, and in states 1 and 2 it
        // opens RenameDialog, whose cancel keeps the page open.
        if (recordState == 0) {
            super.onBackPressed()
            return
        }
        if (recordState == 1) {
            setRecording(false)
            updateRecordingState(false)
        }
        // After a stop here, state is 0 until onFinish's post sets 2, so a save tapped before then
        // returns false and the dialog stays open.
        RenameDialog(this).show()
    }

    fun onRecordClicked() {
        // Only state 1 stops; states 0 and 2 both start a new take. From 2, the unsaved take is
        // replaced once the new take finishes.
        if (recordState == 1) {
            setRecording(false)
            updateRecordingState(false)
            SaveNameDialog(this).show()
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            setRecording(true)
            updateRecordingState(true)
        } else {
            // Starting then continues in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked and only the first result counts; an empty array
        // (cancelled request) gives null, so nothing starts.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            setRecording(true)
            updateRecordingState(true)
        }
    }

    /**
     * These accessors let the inner dialogs read and change the selection.
     */
    fun getCurrentInfo(): OptionItem = current

    fun getUserInfo(): OptionItem? = picked

    fun setUserInfo(item: OptionItem?) {
        picked = item
    }

    fun getRecordState(): Int = recordState

    /**
     * 开始或停止录音；停止后录音在识别任务收尾时写完
     */
    fun setRecording(recording: Boolean) {
        if (recording) {
            // Each take gets a new file in filesDir named from the current time; the Recorder is
            // passed as both audio and recognition listener below.
            val recorder = Recorder(File(filesDir, FileNameUtils.fromTime(System.currentTimeMillis()) + ".wav"))
            // State is set to 1 before starting, so a late onFinish from an earlier take sees 1
            // and leaves its results unapplied.
            recordState = 1
            val config = ConnectionConfig.Builder().build()
            config.engine = current.code
            // Null when nothing is picked.
            config.language = picked?.code
            val recognitionClient = RecognitionClient(Record(0, 0, "", "", ""), Pair2(config.timeoutMs, 0, config.timeoutMs), HmacSigner(""))
            client = recognitionClient
            recognitionClient.start(RecognitionRequest(MicAudioSource()), recorder, recorder, config)
        } else {
            client?.close()
            client = null
            // Only 1 is reset, so stopping in state 2 keeps the finished take; state 2 itself
            // comes later from onFinish.
            if (recordState == 1) recordState = 0
        }
    }

    fun updateRecordingState(recording: Boolean) {
        // Only the button's look changes; callers call setRecording separately to change
        // recordState.
        binding.btnRecord.isSelected = recording
        binding.btnRecord.setText(if (recording) R.string.voice_stop else R.string.voice_record)
    }

    /**
     * Stores the choice as picked and records it in the repository's recent list.
     */
    fun onSaveComplete(item: OptionItem) {
        setUserInfo(item)
        OptionRepository.addRecent(item)
    }

    /**
     * The label is current's title alone, or current's title joined to picked's title by a
     * StringDecoder string.
     */
    fun refreshInfoUi() {
        var optionText = getCurrentInfo().title()
        if (getUserInfo() != null) {
            optionText = getCurrentInfo().title() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    getUserInfo()?.title()
        }
        binding.tvOption.text = optionText
    }

    /**
     * 把录好的录音以 name 为标题存为当前用户的笔记；没有录完的录音时返回 false
     */
    fun saveRecording(name: String): Boolean {
        val file = wavFile
        // Returns false while idle or recording, which includes a stop whose onFinish has not yet
        // been posted.
        if (recordState != 2 || file == null) return false
        // Both the file path and its file Uri are stored; audioTime is milliseconds and the
        // timestamp is the save time.
        val note = AudioNote(SettingsStore.getInstance().userId, name, file.path, Uri.fromFile(file).toString(),
            audioTime, transcript, null, System.currentTimeMillis())
        // The note's language comes from current, not from picked.
        note.language = current.code
        audioNoteManager.insertNote(note)
        // Resetting to 0 makes a second save of the same take return false.
        recordState = 0
        return true
    }

    /**
     * 一次录音的回调：音频块追加到 WAV 文件，停止时写入文件头；识别出的文字记下，录完交给页面
     */
    inner class Recorder(val file: File) : AudioListener, RecognitionListener {
        /**
         * out is open only between onStart and onStop; dataSize counts PCM bytes after the header;
         * text collects final results.
         */
        var out: RandomAccessFile? = null
        var dataSize = 0
        val text = StringBuilder()

        override fun onStart(req: RecognitionRequest) {
            // Truncates any old contents and writes 44 zero bytes, so audio starts at offset 44;
            // onStop overwrites them with the real header.
            out = RandomAccessFile(file, "rw").apply { setLength(0); write(ByteArray(44)) }
            dataSize = 0
        }

        override fun onAudioChunk(data: ShortArray, size: Int) {
            // Each sample becomes 2 little-endian bytes, as WAV PCM needs; only the first size
            // entries of data are used. For example, 1600 samples give 3200 bytes, 100 ms at 16
            // kHz.
            val bytes = ByteBuffer.allocate(size * 2).order(ByteOrder.LITTLE_ENDIAN)
            bytes.asShortBuffer().put(data, 0, size)
            out?.write(bytes.array())
            dataSize += size * 2
        }

        override fun onVolume(req: RecognitionRequest, value: Int) {
        }

        /**
         * 16000 Hz × 1 channel × 2 bytes gives byteRate 32000 and blockAlign 2. riffSize is the
         * 44-byte header minus the 8 bytes of RIFF id and size field, plus data, so 320000 data
         * bytes give 320036.
         */
        override fun onStop() {
            val header = WavHeader()
            header.fmtSize = 16
            header.audioFormat = 1
            header.numChannels = 1
            header.sampleRate = 16000
            header.bitsPerSample = 16
            header.blockAlign = 2
            header.byteRate = 32000
            header.dataSize = dataSize
            header.riffSize = 36 + dataSize
            // Seeking to 0 replaces the placeholder; out is then nulled, so writes after a stop
            // are skipped.
            out?.apply { seek(0); write(header.toBytes()); close() }
            out = null
        }

        override fun onFinish(req: RecognitionRequest) {
            // 32000 bytes per second is 32 bytes per millisecond, so 320000 bytes give 10000 ms.
            val time = dataSize / 32L
            handler.post {
                // If a new take has started meanwhile, this take's results are dropped and the
                // newer Recorder fills the fields.
                if (recordState != 1) {
                    wavFile = file
                    audioTime = time
                    transcript = text.toString()
                    recordState = 2
                }
            }
        }

        override fun onResult(req: RecognitionRequest, data: Result, seq: Int) {
            // Final results are joined with no separator; partial results are ignored below.
            text.append(data.text)
        }

        override fun onPartialResult(req: RecognitionRequest, data: Result, seq: Int) {
        }

        override fun onFailure(req: RecognitionRequest, data: String) {
            // Only a toast; state and button are left unchanged.
            handler.post { ToastUtils.showShort(data) }
        }

        override fun onRecognitionError(req: RecognitionRequest?, e: ServiceException, errorDetail: ErrorDetail?, message: String?) {
            // An error resets state to 0 and the button, without closing the client or touching
            // the saved-take fields.
            handler.post {
                recordState = 0
                updateRecordingState(false)
                ToastUtils.showShort(message)
            }
        }
    }

    companion object {
        /**
         * Opens this page with the caller's value under the "from" extra.
         */
        fun start(activity: Activity, from: String) {
            activity.startActivity(Intent(activity, SpeechRecordActivity::class.java).putExtra("from", from))
        }
    }

    /**
     * Two tabs share one RecyclerView, switching between a recent-options adapter and an
     * all-options adapter; onShown marks the current selections.
     */
    inner class RecentTabsDialog : BaseDialog(this@SpeechRecordActivity) {
        var recentAdapter: OptionAdapter? = null
        var allAdapter: OptionAdapter? = null

        override fun createContentView(): View {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.dialog_option_tabs, null)

            // 关闭按钮
            val closeBtn = view.findViewById<ImageView>(R.id.iv_close)
            closeBtn.setOnClickListener(View.OnClickListener { v: View? -> dismiss() })
            val tabContainer = view.findViewById<View>(R.id.tab_container)
            val tabRecent = view.findViewById<TextView>(R.id.tab_recent)
            val tabOther = view.findViewById<TextView>(R.id.tab_other)

            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(context)

            // The recent adapter starts with current marked. A pick sets picked, closes the
            // dialog, rebuilds the label the same way refreshInfoUi does and stops a running take,
            // but does not add to recent.
            recentAdapter = OptionAdapter(
                getCurrentInfo(),
                false,
                { item: OptionItem ->
                    setUserInfo(item)

                    // 选择完，关闭弹窗
                    dismiss()

                    var optionText = getCurrentInfo().title()
                    if (getUserInfo() != null) {
                        optionText = getCurrentInfo().title() +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                getUserInfo()?.title()
                    }
                    binding.tvOption.text = optionText

                    // 判断录制状态
                    if (getRecordState() == 1) {
                        setRecording(false)
                        // recordState resets at once inside setRecording; the button follows 500
                        // ms later, and onDestroy removes this post if it is still pending.
                        handler.postDelayed({ updateRecordingState(false) }, 500L)
                    }

                    // 记录日志
                    val logInfo = SelectLogEvent()
                    // Reports the selection with current's title as the value.
                    logInfo.setName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    logInfo.setValue(getCurrentInfo().title())
                    logInfo.build().report()
                }
            )
            // The all adapter starts with picked marked; a pick also adds it to recent through
            // onSaveComplete, but a running take keeps going.
            allAdapter = OptionAdapter(
                getUserInfo(),
                true,
                { item: OptionItem ->
                    onSaveComplete(item)
                    refreshInfoUi()
                    dismiss()
                }
            )

            // The recent tab is shown first.
            recyclerView.adapter = recentAdapter

            tabRecent.isSelected = true

            // Both lists are loaded once when the view is built.
            recentAdapter?.setList(OptionRepository.recentList())
            allAdapter?.setList(OptionRepository.allList())

            tabRecent.setOnClickListener(View.OnClickListener { v: View? ->
                tabRecent.isSelected = true
                tabOther.isSelected = false
                recyclerView.adapter = recentAdapter
            })
            tabOther.setOnClickListener(View.OnClickListener { v: View? ->
                tabOther.isSelected = true
                tabRecent.isSelected = false
                recyclerView.adapter = allAdapter
            })
            // Tapping outside the content dismisses the dialog.
            tabContainer.setOnClickListener(View.OnClickListener { v: View? -> dismiss() })

            return view
        }

        /**
         * Runs after display; picked is marked only when non-null.
         */
        override fun onShown() {
            val currentInfo = getCurrentInfo()
            val nAdapter = recentAdapter
            nAdapter?.setSelectedItem(currentInfo)

            val userInfo = getUserInfo()
            if (userInfo != null) {
                val lAdapter = allAdapter
                lAdapter?.setSelectedItem(userInfo)
            }
        }
    }

    /**
     * 重命名弹窗
     */
    class RenameDialog(val activity: SpeechRecordActivity) : BaseDialog(activity) {
        /**
         * The name field is prefilled with a time-based name and the cursor placed at its end.
         */
        override fun createContentView(): View {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.dialog_file_name, null)


            // 定义文件名
            val fileName = FileNameUtils.fromTime(System.currentTimeMillis())

            // 设置文件名输入框
            val et_file_name = view.findViewById<EditText>(R.id.et_file_name)
            et_file_name.setText(fileName)
            et_file_name.setSelection(fileName.length)

            // 取消按钮
            val btn_cancel = view.findViewById<TextView>(R.id.btn_cancel)
            // Cancel only closes the dialog, leaving the page open with the take unsaved.
            btn_cancel.setOnClickListener(View.OnClickListener { v: View? -> onCancelClicked(this) })

            // 保存按钮
            val btn_save = view.findViewById<TextView>(R.id.btn_save)
            btn_save.setOnClickListener(View.OnClickListener { v: View? ->
                onSaveClicked(
                    activity,
                    et_file_name,
                    this
                )
            })

            return view
        }

        companion object {
            private fun onCancelClicked(settingDialog: RenameDialog) {
                // 关闭弹窗
                settingDialog.dismiss()
                // 记录日志
                val logInfo = ClickLogEvent()
                logInfo.setName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                logInfo.setDesc(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                logInfo.build().report()
            }

            private fun onSaveClicked(
                mActivity: SpeechRecordActivity,
                et_file_name: EditText,
                settingDialog: RenameDialog
            ) {
                // An empty name does nothing and shows no message.
                if (TextUtils.isEmpty(et_file_name.text)) return
                // 保存文件
                if (mActivity.saveRecording(
                        et_file_name.text.toString()
                    )
                ) {
                    // A failed save returns with the dialog still open, so the steps below only
                    // follow a stored note.
                    settingDialog.dismiss()
                } else {
                    return
                }


                // 关闭页面
                mActivity.finish()

                // 发送事件通知
                EventBus.getDefault().post(
                    RefreshEvent(
                        1
                    )
                )

                // 记录日志
                val logInfo = ClickLogEvent()
                logInfo.setName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                logInfo.setDesc(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                logInfo.build().report()
            }
        }
    }

    /**
     * 保存文件命名弹窗
     */
    class SaveNameDialog(val mActivity: SpeechRecordActivity) : BaseDialog(
        mActivity
    ) {
        /**
         * Same layout and prefilled name as RenameDialog, but cancel leaves the page.
         */
        override fun createContentView(): View {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.dialog_file_name, null)


            // 定义文件名
            val fileName = FileNameUtils.fromTime(System.currentTimeMillis())

            // 设置文件名输入框
            val et_file_name = view.findViewById<EditText>(R.id.et_file_name)
            et_file_name.setText(fileName)
            et_file_name.setSelection(fileName.length)

            // 取消按钮
            val btn_cancel = view.findViewById<TextView>(R.id.btn_cancel)
            val finalMActivity = mActivity
            btn_cancel.setOnClickListener(View.OnClickListener { v: View? ->
                onCancelClicked(
                    this,
                    finalMActivity
                )
            })

            // 保存按钮
            val btn_start = view.findViewById<TextView>(R.id.btn_save)
            val finalMActivity1 = mActivity
            btn_start.setOnClickListener(View.OnClickListener { v: View? ->
                onSaveClicked(
                    et_file_name,
                    finalMActivity1,
                    this
                )
            })

            return view
        }

        companion object {
            /**
             * Closes the dialog and the page without saving a note.
             */
            private fun onCancelClicked(settingDialog: SaveNameDialog, mActivity: SpeechRecordActivity) {
                // 关闭弹窗
                settingDialog.dismiss()

                // 关闭页面
                mActivity.finish()

                // 记录日志
                val logInfo = ClickLogEvent()
                logInfo.setName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                logInfo.setDesc(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                logInfo.build().report()
            }

            private fun onSaveClicked(
                et_file_name: EditText,
                mActivity: SpeechRecordActivity,
                settingDialog: SaveNameDialog
            ) {
                val fileName = et_file_name.text
                // An empty name shows a centered toast instead of saving.
                if (fileName != null && !TextUtils.isEmpty(fileName.toString())) {
                    // 保存文件
                    if (mActivity.saveRecording(
                            et_file_name.text.toString()
                        )
                    ) {
                        // The dialog closes only when saveRecording returns true; otherwise it
                        // stays open and nothing below runs.
                        settingDialog.dismiss()
                    } else {
                        return
                    }
                } else {
                    val toast = ToastUtils.make()
                    toast.setMode(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    toast.setGravity(Gravity.CENTER, -1, -1)
                    toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }


                // 关闭页面
                mActivity.finish()

                // 发送事件通知
                EventBus.getDefault().post(
                    RefreshEvent(
                        1
                    )
                )

                // 记录日志
                val logInfo = ClickLogEvent()
                logInfo.setName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                logInfo.setDesc(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                logInfo.build().report()
            }
        }
    }
}
