/*
 * Shows the user's chat groups in a paged list backed by an activity-scoped
 * UserChatGroupViewModel. initView builds the adapter, starts the first load, and observes the
 * group list and single-item updates. Load-more requests and item and child clicks go to the view
 * model, whose loadMoreStatus drives the adapter's load-more footer. EventBus registration in
 * beforeRegister and removal in beforeDestroy let a type-106 message refresh the list while the
 * fragment is registered.
 */
package com.dalsatec.patient.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.UserChatGroupAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.bean.UserChatGroupBean
import com.dalsatec.patient.databinding.FragmentPatientCircleChatBinding
import com.dalsatec.patient.util.EventMessage
import com.dalsatec.patient.viewModel.UserChatGroupViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PatientCircleChatFragment: BaseBindingFragment<FragmentPatientCircleChatBinding>() {
	/**
	 * Scoped to the host activity, so other fragments of that activity get the same instance and
	 * data; it is created on first access.
	 */
	val viewModel: UserChatGroupViewModel by lazy {
		ViewModelProvider(requireActivity()).get(UserChatGroupViewModel::class.java)
	}
	lateinit var userChatGroupAdapter: UserChatGroupAdapter
	
	override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPatientCircleChatBinding {
		return FragmentPatientCircleChatBinding.inflate(inflater, container, false)
	}
	
	override fun initView() {
		initRecyclerView()
		// The load starts before the observers below are attached; LiveData hands its latest value
		// to a new observer, so an early result still arrives.
		viewModel.getUserChatGroupList_2()
		// Observers are bound to this fragment's view lifecycle, so they receive updates only while
		// the view lives.
		viewModel.userChatGroupList.observe(viewLifecycleOwner) {
			// Replaces the adapter's whole data set instead of appending to it.
			userChatGroupAdapter.setNewInstance(it as MutableList<UserChatGroupBean>)
		}
		viewModel.updateItemIndex.observe(viewLifecycleOwner) {
			userChatGroupAdapter.notifyItemChanged(it)
		}
	}
	
	private fun initRecyclerView() {
		userChatGroupAdapter = UserChatGroupAdapter()
		userChatGroupAdapter.loadMoreModule.setOnLoadMoreListener {
			viewModel.loadMore()
		}
		// Maps each load-more status to the footer's complete, fail or end state; any other status
		// leaves the footer as it is.
		viewModel.loadMoreStatus.observe(viewLifecycleOwner) {
			when (it) {
				LoadMoreStatus.FINISHED -> {
					userChatGroupAdapter.loadMoreModule.loadMoreComplete()
				}
				LoadMoreStatus.ERROR -> {
					userChatGroupAdapter.loadMoreModule.loadMoreFail()
				}
				LoadMoreStatus.NO_MORE -> {
					userChatGroupAdapter.loadMoreModule.loadMoreEnd()
				}
				else -> {}
			}
		}
		// Child clicks are reported only for views with these ids.
		userChatGroupAdapter.addChildClickViewIds(R.id.button_add, R.id.img_arrow)
		userChatGroupAdapter.setOnItemChildClickListener { adapter, view, position ->
			viewModel.chatGroupItemClicked(view, position)
		}
		userChatGroupAdapter.setOnItemClickListener { adapter, view, position ->
			viewModel.chatGroupClicked(position)
		}
		binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
		binding.recyclerView.adapter = userChatGroupAdapter
	}
	
	fun refreshList() {
		viewModel.refreshList()
	}
	
	override fun beforeRegister() {
		// EventBus throws if the same subscriber registers twice, so this check keeps repeated
		// calls harmless.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}
		super.beforeRegister()
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onReceiveMsg(event: EventMessage) {
		// Events of any other type are ignored.
		if (event.type == 106) {
			viewModel.refreshList()
		}
	}
	
	override fun beforeDestroy() {
		EventBus.getDefault().unregister(this)
		super.beforeDestroy()
	}
}
