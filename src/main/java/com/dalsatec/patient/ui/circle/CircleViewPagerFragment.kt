/*
 * Shows one tab's paged list of forum articles in a RecyclerView, backed by a view model built for
 * that tab's id. initView first reads the tab id from the arguments. It then builds the adapter
 * and its listeners, asks the view model for the first page, and observes the list and the
 * per-item change events. The view model is created lazily from tabId, so tabId must be assigned
 * before the view model is first used. Load-more requests, clicks and refreshes all go to that
 * view model, and its LiveData drives the adapter in return.
 */
package com.dalsatec.patient.ui.circle

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.ArticleItemAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.databinding.FragmentRecyclerViewBinding
import com.dalsatec.patient.viewModel.CirclePagerViewModel
import com.dalsatec.patient.viewModel.CirclePagerViewModelFactory

class CircleViewPagerFragment : BaseBindingFragment<FragmentRecyclerViewBinding>() {
    private var tabId: Int = 0
    /**
     * Created on first access with whatever tabId holds at that moment, so an access before
     * initView reads the arguments would build it with the default id 0.
     */
    val viewModel: CirclePagerViewModel by lazy {
        ViewModelProvider(this, CirclePagerViewModelFactory(tabId)).get(CirclePagerViewModel::class.java)
    }
    lateinit var articleItemAdapter: ArticleItemAdapter
    /**
     * Delegates to the view model, and any new list comes back through the articleList observer
     * set up in initView.
     */
    fun refreshList(){
        Log.d("TAG", "refreshList: 刷新子fragment")
        viewModel.refreshList()
    }
    companion object {
        const val ARG_OBJECT = "object"
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecyclerViewBinding {
        return FragmentRecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        arguments?.let {
            // A missing key yields 0, the same as the field's default.
            tabId = it.getInt(ARG_OBJECT)
        }
        Log.d("TAG", "initView: tabId=$tabId")
        // The adapter is set inside initRecyclerView, which runs before the observers below
        // because they dereference the lateinit articleItemAdapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // 初始化RecyclerView
        initRecyclerView()
        viewModel.getForumArticleList()
        // Observers use the fragment's view lifecycle as their owner, so they stay subscribed only
        // while this fragment's view exists.
        viewModel.articleList.observe(
            viewLifecycleOwner
        ) { itemList ->
            articleItemAdapter.setNewInstance(itemList as MutableList<ArticleData>)
        }
        viewModel.updateItemIndex.observe(viewLifecycleOwner) {
            if (isAdded) {
                // Events carry a tab id and an item position. An event for another tab, such as
                // (2, 5) while tabId is 1, is ignored, and a matching one redraws only row 5.
                if (it.first == tabId) {
                    articleItemAdapter.notifyItemChanged(it.second)
                }
            }

        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        articleItemAdapter = ArticleItemAdapter()
        articleItemAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.loadMoreStatus.observe(viewLifecycleOwner) {
            // Maps the view model's load-more state onto the adapter's footer, and the loading
            // state needs no action.
            when (it) {
                LoadMoreStatus.FINISHED -> {
                    articleItemAdapter.loadMoreModule.loadMoreComplete()
                }
                LoadMoreStatus.ERROR -> {
                    articleItemAdapter.loadMoreModule.loadMoreFail()
                }
                LoadMoreStatus.NO_MORE -> {
                    articleItemAdapter.loadMoreModule.loadMoreEnd(false)
                }
                else -> { //加载中状态不处理

                }
            }
        }
        // Only taps on these child views reach the child click listener, which forwards this tab's
        // id, the tapped view and the row position.
        articleItemAdapter.addChildClickViewIds(
            R.id.group_user,
            R.id.follow_bg,
            R.id.img_star,
            R.id.img_heart,
            R.id.quanzi_layout
        )
        articleItemAdapter.setOnItemClickListener { adapter, view, i ->
            viewModel.articleClicked(i)
        }
        articleItemAdapter.setOnItemChildClickListener { adapter, view, i ->
            viewModel.articleItemClicked(tabId, view, i)
        }
        binding.recyclerView.adapter = articleItemAdapter
    }
}
