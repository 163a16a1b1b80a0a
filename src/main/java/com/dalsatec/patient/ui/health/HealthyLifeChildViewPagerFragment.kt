/*
 * Shows one tab's article list. The tab name comes from the fragment arguments and goes to a
 * per-fragment HealthPagerViewModel through its factory. initView sets tabName first, then builds
 * the adapter and observes articles, per-tab item updates and load-more status; clicks reach the
 * view model together with the tab name. A sticky EventBus "patientHealthRefresh" message reloads
 * the list, with registration and removal tied to beforeRegister and beforeDestroy.
 */
package com.dalsatec.patient.ui.health

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.boost.MessageEvent
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.ArticleItemAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.databinding.FragmentRecyclerViewBinding
import com.dalsatec.patient.viewModel.HealthPagerViewModel
import com.dalsatec.patient.viewModel.HealthPagerViewModelFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HealthyLifeChildViewPagerFragment: BaseBindingFragment<FragmentRecyclerViewBinding>() {
    companion object {
        const val ARG_OBJECT = "object"
        
    }
	lateinit var tabName: String
    /**
     * Built on first access from tabName, so it must not be touched until initView has assigned
     * tabName, or the lateinit read throws.
     */
    val viewModel by lazy {
		ViewModelProvider(this, HealthPagerViewModelFactory(tabName))
			.get(HealthPagerViewModel::class.java)
	}
    lateinit var articleItemAdapter: ArticleItemAdapter
	
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecyclerViewBinding {
        return FragmentRecyclerViewBinding.inflate(inflater, container, false)
    }
	
	override fun beforeRegister() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}
		super.beforeRegister()
	}
	
	/**
	 * Because this subscription is sticky, the last posted MessageEvent is also delivered at
	 * registration, not only events posted afterwards.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	fun onReceiveMsg(event: MessageEvent) {
		Log.d("TAG", "onReceiveMsg: $event")
		if (event.message == "patientHealthRefresh") {
			viewModel.refreshList()
		}
	}
	
	override fun beforeDestroy() {
		EventBus.getDefault().unregister(this)
		super.beforeDestroy()
	}
	
    override fun initView() {
		// With no arguments, tabName becomes "0"; with arguments that lack the key, it becomes ""
		// from the default.
		tabName = arguments?.getString(ARG_OBJECT, "") ?: "0"
        initRecyclerView()
        viewModel.article.observe(viewLifecycleOwner) { itemList ->
            articleItemAdapter.setNewInstance(itemList as MutableList<ArticleData>)
        }
        viewModel.updateItemIndex.observe(viewLifecycleOwner) {
			// The index pair carries its tab, so only the matching tab redraws; isAdded skips a
			// detached fragment.
			if (isAdded && it.first == tabName) {
				articleItemAdapter.notifyItemChanged(it.second)
			}
        }
    }
    
    private fun initRecyclerView() {
        articleItemAdapter = ArticleItemAdapter().apply {
			// This view is shown in place of rows while the list is empty.
			setEmptyView(R.layout.empty_view)
            loadMoreModule.setOnLoadMoreListener {
                viewModel.loadMore()
            }
            // Maps the view model's load-more status onto the footer as complete, fail or end; any
            // other status leaves the footer unchanged.
            viewModel.loadMoreStatus.observe(viewLifecycleOwner) {
                when (it) {
                    LoadMoreStatus.FINISHED -> {
                        loadMoreModule.loadMoreComplete()
                    }
                    LoadMoreStatus.ERROR -> {
                        loadMoreModule.loadMoreFail()
                    }
                    LoadMoreStatus.NO_MORE -> {
                        loadMoreModule.loadMoreEnd()
                    }
                    else -> {}
                }
            }
            // Child clicks are reported only for views with these ids.
            addChildClickViewIds(R.id.group_user, R.id.follow_bg, R.id.img_star, R.id.img_heart, R.id.quanzi_layout)
            // Passing tabName tells the view model which tab the clicked position belongs to.
            setOnItemClickListener { adapter, view, position ->
                viewModel.articleClicked(tabName, position)
            }
            setOnItemChildClickListener { adapter, view, position ->
                viewModel.articleItemClicked(tabName, view, position)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = articleItemAdapter
		
    }
    
}
