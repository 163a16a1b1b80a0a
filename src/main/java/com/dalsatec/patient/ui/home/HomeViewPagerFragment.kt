/*
 * Shows one tab's article feed in a RecyclerView, backed by a HomePagerViewModel built for that
 * tab's id. initView reads the tab id, sets up the adapter, requests the first page, then observes
 * the view model. List updates replace the adapter data, load-more status drives the adapter
 * footer, and change events refresh single rows, while clicks and load-more requests flow back to
 * the view model.
 */
package com.dalsatec.patient.ui.home

import android.os.Bundle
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
import com.dalsatec.patient.viewModel.HomePagerViewModel
import com.dalsatec.patient.viewModel.HomePagerViewModelFactory

class HomeViewPagerFragment : BaseBindingFragment<FragmentRecyclerViewBinding>() {

    //当前tab
    private var tabId = 0

    lateinit var articleItemAdapter: ArticleItemAdapter

    companion object {
        const val ARG_OBJECT = "tabId"
    }

    /**
     * The factory receives tabId only when this lazy is first read, so tabId must be assigned
     * before any access; a read before initView would build the view model for tab 0.
     */
    val viewModel by lazy {
        ViewModelProvider(this,HomePagerViewModelFactory(tabId)).get(HomePagerViewModel::class.java)
    }

    fun refreshList() {
        Log.d("TAG", "refreshList: 刷新子fragment")
        viewModel.refreshList()
    }

    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecyclerViewBinding {
        return FragmentRecyclerViewBinding.inflate(inflater,container,false)
    }

    override fun initView() {
        // Missing arguments or a missing key both give tab 0; this assignment comes before
        // initRecyclerView reads viewModel, which fixes the id the view model is built with.
        tabId = arguments?.getInt(ARG_OBJECT,0) ?: 0

        //显示列表
        initRecyclerView()

        //获取数据
        viewModel.getHomeArticleList()

        //展示列表
        viewModel.articleList.observe(viewLifecycleOwner){
            articleItemAdapter.setNewInstance(it as MutableList<ArticleData>)
        }

        //局部对某条条目刷新
        viewModel.updateItemIndex.observe(viewLifecycleOwner){
            // Events carry a pair of tab id and row position; only events for this tab are
            // applied, so a pair (2, 5) refreshes row 5 only in the fragment for tab 2.
            if (isAdded && it.first == tabId) articleItemAdapter.notifyItemChanged(it.second)
        }
    }

    private fun initRecyclerView(){
        articleItemAdapter = ArticleItemAdapter()

        //加载更多监听
        articleItemAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.loadMoreStatus.observe(viewLifecycleOwner){
            // Any other status leaves the load-more footer as it is.
            when(it){
                LoadMoreStatus.FINISHED -> articleItemAdapter.loadMoreModule.loadMoreComplete()
                LoadMoreStatus.ERROR -> articleItemAdapter.loadMoreModule.loadMoreFail()
                LoadMoreStatus.NO_MORE -> articleItemAdapter.loadMoreModule.loadMoreEnd(false)
                else -> {}
            }
        }

        //条目点击
        articleItemAdapter.addChildClickViewIds(R.id.group_user,
            R.id.group_user_article,R.id.follow_bg,R.id.img_star,R.id.img_heart,
            R.id.layout_forward,R.id.quanzi_layout
        )
        // Taps on the whole row and on the registered child views both hand the adapter position
        // to the view model, which decides what each tap does.
        articleItemAdapter.setOnItemClickListener { _, _, position ->
            viewModel.articleClicked(position)
        }
        articleItemAdapter.setOnItemChildClickListener { _, view, position ->
            viewModel.articleItemClicked(view,position)
        }

        //设置布局
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = articleItemAdapter
        }
    }

}
