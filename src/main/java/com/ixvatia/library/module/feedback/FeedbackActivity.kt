/*
 * Hosts the feedback form. Tapping the toolbar's send item checks the content field, logs a
 * statistics event and hands the content and trimmed contact text to the presenter. On success the
 * presenter calls feedbackOk, which toasts any non-empty message and closes the screen.
 */
package com.ixvatia.library.module.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.ixvatia.library.databinding.ActivityFeedbackBinding
import com.ixvatia.library.manager.StatisticsManager
import com.ixvatia.library.ui.ToolbarHelper
import com.ixvatia.library.utils.ToastUtil
import com.ixvatia.library.view.BaseActivity

class FeedbackActivity : BaseActivity<FeedBackContract.Presenter?>(), FeedBackContract.View {


    var toolbarHolder: ToolbarHelper.ToolbarHolder? = null

    private lateinit var binding: ActivityFeedbackBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and the menu listener reads it, so it is assigned here before the
        // listener is attached.
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbarHolder = ToolbarHelper(this)
            .title("问题/意见反馈")
            .canBack(true)
            .build()
        toolbarHolder?.toolbar?.setOnMenuItemClickListener(onMenuItemClick)
        binding.tvContent.setHint("请向我们提出您宝贵的意见，我们会对虚心采纳，并进行改进。")
        binding.tvContent.setNumLength(0, 500)
    }

    override fun createPresenter(): FeedBackContract.Presenter {
        return FeedBackPresenter()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the only menu item, so getItem(0) on the next line refers to it.
        menu.add(Menu.FIRST, Menu.FIRST, 1, "发送")
        menu.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    private val onMenuItemClick =
        Toolbar.OnMenuItemClickListener {
            val content = binding.tvContent.edittextStr
            // Empty content returns false without submitting; whitespace-only text has length, so
            // it passes this check.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("反馈内容不能为空")
                return@OnMenuItemClickListener false
            }

            //发送
            StatisticsManager.onEventObject(provideContext(), "feedback_submit", null)
            presenter!!.submitFeedback(
                binding.tvContent.edittextStr,
                binding.tvContactway.text.toString().trim { it <= ' ' }
            )
            true
        }


    override fun feedbackOk(message: String?) {
        //反馈成功
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message)
        }
        finish()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context?): Intent {
            return Intent(context, FeedbackActivity::class.java)
        }
    }
}
