package chatgpt

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.core.ui.BaseDialog
import app.voice.recorder.data.OptionRepository
import app.voice.recorder.dialog.R
import app.voice.recorder.dialog.event.RefreshEvent
import app.voice.recorder.dialog.ui.record.option.adapter.OptionAdapter
import app.voice.recorder.dialog.ui.record.option.adapter.model.OptionItem
import app.voice.recorder.dialog.util.FileNameUtils
import app.voice.recorder.log.event.ClickLogEvent
import app.voice.recorder.log.event.SelectLogEvent
import sdk.app.core.host.StringDecoder
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class SpeechRecordActivity {
    inner class RecentTabsDialog : BaseDialog(this@SpeechRecordActivity) {
        var recentAdapter: OptionAdapter? = null
        var allAdapter: OptionAdapter? = null

        override fun createContentView(): View {
            val view: View = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_option_tabs, null)

            // 关闭按钮
            val closeBtn = view.findViewById<ImageView>(R.id.iv_close)
            closeBtn.setOnClickListener(View.OnClickListener { v: View? -> dismiss() })
            val tabContainer = view.findViewById<View>(R.id.tab_container)
            val tabRecent = view.findViewById<TextView>(R.id.tab_recent)
            val tabOther = view.findViewById<TextView>(R.id.tab_other)

            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(mContext)

            recentAdapter = OptionAdapter(
                getCurrentInfo(),
                false,
                { item: OptionItem ->
                    setUserInfo(item)

                    // 选择完，关闭弹窗
                    dismiss()

                    var string = getCurrentInfo().title()
                    if (getUserInfo() != null) {
                        string = getCurrentInfo().title() +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                getUserInfo()?.title()
                    }
                    binding.tvOption.text = string

                    // 判断录制状态
                    if (getRecordState() == 1) {
                        setRecording(false)
                        handler.postDelayed({ updateRecordingState(false) }, 500L)
                    }

                    // 记录日志
                    val logInfo = SelectLogEvent()
                    logInfo.setName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    logInfo.setValue(getCurrentInfo().title())
                    logInfo.build().report()
                }
            )
            allAdapter = OptionAdapter(
                getUserInfo(),
                true,
                { item: OptionItem ->
                    onSaveComplete(item)
                    refreshInfoUi()
                    dismiss()
                }
            )

            recyclerView.adapter = recentAdapter

            tabRecent.isSelected = true

            recentAdapter?.a1(OptionRepository.recentList())
            allAdapter?.a1(OptionRepository.allList())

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
            tabContainer.setOnClickListener(View.OnClickListener { v: View? -> dismiss() })

            return view
        }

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
        override fun createContentView(): View {
            val view: View = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_file_name, null)


            // 定义文件名
            val fileName = FileNameUtils.fromTime(System.currentTimeMillis())

            // 设置文件名输入框
            val et_file_name = view.findViewById<EditText>(R.id.et_file_name)
            et_file_name.setText(fileName)
            et_file_name.setSelection(fileName.length)

            // 取消按钮
            val btn_cancel = view.findViewById<TextView>(R.id.btn_cancel)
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
                // 保存文件
                if (mActivity.saveRecording(
                        et_file_name.text.toString()
                    )
                ) {
                    settingDialog.dismiss()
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
        override fun createContentView(): View {
            val view: View = LayoutInflater.from(mContext)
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
                val s = et_file_name.text
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    // 保存文件
                    if (mActivity.saveRecording(
                            et_file_name.text.toString()
                        )
                    ) {
                        settingDialog.dismiss()
                    }
                } else {
                    val utils = ToastUtils.make()
                    utils.setMode(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    utils.setGravity(Gravity.CENTER, -1, -1)
                    utils.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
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
