/*
 * Shows one paged article feed in a RecyclerView, backed by a DoctorHomePagerViewModel built for
 * this fragment with the tabId argument. The view model drives the adapter through three LiveData
 * streams: the full list, single-item updates and load-more state. The adapter sends load-more,
 * item and child clicks back to the view model. refreshList and scrollToTop let outside code
 * trigger a reload or jump to the first row.
 */
package com.dalsatec.doctor.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.doctor.viewmodel.DoctorHomePagerViewModel
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.ArticleItemAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.databinding.FragmentRecyclerViewBinding

/**
 * One article page of the doctor workbench (argument "tabId": 0 recommended, 1 followed).
 */
class DoctorHomeViewPagerFragment : BaseBindingFragment<FragmentRecyclerViewBinding>() {

    /** Read from the arguments, so refreshList works even before the view exists. */
    private val tabId: Int get() = arguments?.getInt(ARG_OBJECT, 0) ?: 0

    /**
     * This lateinit field is assigned in initRecyclerView, which must run before any observer
     * touches it.
     */
    lateinit var articleItemAdapter: ArticleItemAdapter

    companion object {
        const val ARG_OBJECT = "tabId"
    }

    val viewModel by lazy {
        // The factory passes tabId only when this fragment's model is first created; later
        // argument changes do not reach it.
        ViewModelProvider(this, viewModelFactory { initializer { DoctorHomePagerViewModel(tabId) } })[DoctorHomePagerViewModel::class.java]
    }

    fun refreshList() {
        viewModel.refreshList()
    }

    /**
     * Needs the view, so calling it before initView or after the view is destroyed fails on
     * binding.
     */
    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecyclerViewBinding {
        return FragmentRecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // This runs first because the observers below use articleItemAdapter. Requesting the list
        // before observing is fine, because LiveData hands a new observer its latest value.
        initRecyclerView()
        viewModel.getHomeArticleList()

        viewModel.articleList.observe(viewLifecycleOwner) {
            articleItemAdapter.setNewInstance(it.toMutableList<ArticleData>())
        }
        viewModel.updateItemIndex.observe(viewLifecycleOwner) {
            // Each update is a pair of tab id and position, and only the page whose tabId matches
            // redraws the row. For example, (1, 4) redraws row 4 on the followed page only.
            if (it.first == tabId) articleItemAdapter.notifyItemChanged(it.second)
        }
    }

    private fun initRecyclerView() {
        articleItemAdapter = ArticleItemAdapter()
        articleItemAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.loadMoreStatus.observe(viewLifecycleOwner) {
            when (it) {
                LoadMoreStatus.FINISHED -> articleItemAdapter.loadMoreModule.loadMoreComplete()
                LoadMoreStatus.ERROR -> articleItemAdapter.loadMoreModule.loadMoreFail()
                LoadMoreStatus.NO_MORE -> articleItemAdapter.loadMoreModule.loadMoreEnd(false)
                else -> {}
            }
        }
        // Taps on these child views go to the child click listener, where articleItemClicked
        // receives the tapped view to tell them apart. Taps elsewhere on the row go to
        // articleClicked.
        articleItemAdapter.addChildClickViewIds(
            R.id.group_user, R.id.img_star, R.id.img_heart, R.id.layout_forward, R.id.quanzi_layout
        )
        articleItemAdapter.setOnItemClickListener { _, _, position ->
            viewModel.articleClicked(position)
        }
        articleItemAdapter.setOnItemChildClickListener { _, view, position ->
            viewModel.articleItemClicked(view, position)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = articleItemAdapter
    }
}
