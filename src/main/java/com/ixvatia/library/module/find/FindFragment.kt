/*
 * Lists the items of one category and opens a web view when a web-type item is tapped. newInstance
 * puts the category id in the arguments, onCreate reads it, and createPresenter passes it to the
 * list presenter. The setter overrides add a left-margin decoration and register this fragment as
 * the item click handler.
 */
package com.ixvatia.library.module.find

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixvatia.library.R
import com.ixvatia.library.module.webview.WebViewBean
import com.ixvatia.library.module.webview.YSWebviewActivity
import com.ixvatia.library.utils.StringUtil
import com.ixvatia.library.view.BaseListContract
import com.ixvatia.library.view.BaseListFragment

class FindFragment : BaseListFragment<BaseListContract.Presenter<*>?>(), BaseListContract.View,
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Stays 0 until onCreate reads the argument, so a presenter created before then would get 0.
     */
    private var categoryId = 0
    override val layoutId: Int
        get() = R.layout.fragment_find

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, and a missing key
        // reads as 0.
        categoryId = requireArguments().getInt(ARG_PARAM1)
    }

    override fun setRecyclerView(recyclerView: RecyclerView) {
        super.setRecyclerView(recyclerView)
        StringUtil.addItemDecorationMarginL(activity, recyclerView, 14)
    }

    override fun createPresenter(): BaseListContract.Presenter<*> {
        return FindFragmentPresenter(categoryId, 10)
    }


    override fun setAdapter(adapter: BaseQuickAdapter<*, *>) {
        super.setAdapter(adapter)
        adapter.setOnItemClickListener(this)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A null item does nothing, while an item that is not a FindBean makes the cast throw.
        val dataBean: FindBean? = adapter.getItem(position) as FindBean?
        if (dataBean != null) {
            // Only the two webview spellings open a page, built from description, url and img;
            // "knowage" and any other cmd do nothing.
            when (dataBean.cmd) {
                "knowage" -> {
                }

                "webView", "webview" -> startActivity(
                    YSWebviewActivity.newIntent(
                        activity,
                        WebViewBean(dataBean.description, dataBean.url, dataBean.img)
                    )
                )
            }
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * @param categoryId the category whose items are listed
         * @return A new instance of FindFragment.
         */
        @JvmStatic
        fun newInstance(categoryId: Int): FindFragment {
            val fragment = FindFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, categoryId)
            fragment.arguments = args
            return fragment
        }
    }
}
