/*
 * Shows the articles of one medical center column, using a MedicalCenterViewPagerViewModel created
 * for this fragment with the columnId argument. The adapter is configured before any observer, so
 * the lateinit field is ready. The list, single-item and load-more LiveData streams then drive the
 * adapter, and the first fetch is requested last.
 */
package com.dalsatec.doctor.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.doctor.viewmodel.MedicalCenterViewPagerViewModel
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.ArticleItemAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.databinding.FragmentRecyclerViewBinding

/**
 * The article list of one medical center column (argument "object" = columnId, 0 for "推荐").
 */
class MedicalCenterChildViewPagerFragment : BaseBindingFragment<FragmentRecyclerViewBinding>() {

    companion object {
        const val ARG_OBJECT = "object"
    }

    /**
     * A missing bundle or key falls back to 0.
     */
    private val columnId: Int get() = arguments?.getInt(ARG_OBJECT, 0) ?: 0

    val viewModel by lazy {
        // columnId is passed only when this fragment's model is first created.
        ViewModelProvider(this, viewModelFactory { initializer { MedicalCenterViewPagerViewModel(columnId) } })[MedicalCenterViewPagerViewModel::class.java]
    }

    lateinit var articleItemAdapter: ArticleItemAdapter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecyclerViewBinding {
        return FragmentRecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        articleItemAdapter = ArticleItemAdapter().apply {
            // Shown whenever the adapter's list is empty, such as for a column with no articles.
            setEmptyView(R.layout.empty_view)
            loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
            // Only these three child views reach articleItemClicked; every other tap on a row goes
            // to articleClicked.
            addChildClickViewIds(R.id.group_user, R.id.img_star, R.id.img_heart)
            setOnItemClickListener { _, _, position -> viewModel.articleClicked(position) }
            setOnItemChildClickListener { _, view, position -> viewModel.articleItemClicked(view, position) }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = articleItemAdapter

        viewModel.loadMoreStatus.observe(viewLifecycleOwner) {
            when (it) {
                LoadMoreStatus.FINISHED -> articleItemAdapter.loadMoreModule.loadMoreComplete()
                LoadMoreStatus.ERROR -> articleItemAdapter.loadMoreModule.loadMoreFail()
                LoadMoreStatus.NO_MORE -> articleItemAdapter.loadMoreModule.loadMoreEnd()
                else -> {}
            }
        }
        viewModel.articleList.observe(viewLifecycleOwner) {
            articleItemAdapter.setNewInstance(it.toMutableList())
        }
        viewModel.updateItemIndex.observe(viewLifecycleOwner) {
            // Unlike the workbench feed, the update is a plain position with no tab id, and it is
            // applied as is.
            articleItemAdapter.notifyItemChanged(it)
        }
        // Requested after the observers are attached. A later observer would still get the latest
        // value from LiveData.
        viewModel.getArticleList()
    }
}
