/*
 * A list fragment inflates layoutId and, once BaseFragment has created the presenter, takes the
 * RecyclerView, starts the presenter and loads page 1 with the loading dialog. The presenter later
 * hands back its adapter through setAdapter, which attaches it and ties load-more to loadMoreData.
 */
package com.ixvatia.library.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixvatia.library.R

/**
 * A list screen: inflates layoutId, takes its RecyclerView (id recyclerView), then starts the
 * presenter and loads the first page.
 */
abstract class BaseListFragment<P : BaseListContract.Presenter<*>?> : BaseFragment<P>(), BaseListContract.View {
    abstract val layoutId: Int
    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws when the layout has no recyclerView id; super runs first so the
        // presenter used below exists.
        setRecyclerView(ViewCompat.requireViewById(view, R.id.recyclerView))
        presenter?.start()
        presenter?.loadData(true)
    }

    /**
     * Overrides must call super: the private field is set only here, and setAdapter attaches to
     * it.
     */
    open fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun setAdapter(adapter: BaseQuickAdapter<*, *>) {
        recyclerView?.adapter = adapter
        // The listener fires as the list nears its end and asks the presenter for the next page.
        adapter.setOnLoadMoreListener({ presenter?.loadMoreData() }, recyclerView)
    }
}
