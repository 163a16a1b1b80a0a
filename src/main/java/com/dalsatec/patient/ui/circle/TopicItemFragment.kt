package com.dalsatec.patient.ui.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.patient.adapter.CircleTopicAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.Topic
import com.dalsatec.patient.databinding.FragmentTopicItemBinding
import com.dalsatec.patient.viewModel.TopicViewModel
import com.dalsatec.patient.viewModel.TopicViewModelFactory

/**
 * One tab of the hot-topic pager: the ranked topic list for one label ("" for the square, or
 * Recommend, New, Hot), with pull to refresh.
 */
class TopicItemFragment : BaseBindingFragment<FragmentTopicItemBinding>() {

    companion object {
        const val ARG_LABEL = "label"

        fun newInstance(label: String) = TopicItemFragment().apply {
            arguments = Bundle().apply { putString(ARG_LABEL, label) }
        }
    }

    private var label = ""

    /**
     * Lazy, so the factory reads label on first access, after initView has read the arguments.
     */
    val viewModel by lazy {
        ViewModelProvider(this, TopicViewModelFactory(label)).get(TopicViewModel::class.java)
    }

    private lateinit var topicAdapter: CircleTopicAdapter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTopicItemBinding {
        return FragmentTopicItemBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        label = arguments?.getString(ARG_LABEL, "") ?: ""
        // Only the square mixes labels, so only there each topic shows its label tag.
        topicAdapter = CircleTopicAdapter(showIcon = label.isEmpty())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = topicAdapter
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshCall()
        }
        viewModel.topicList.observe(viewLifecycleOwner) {
            topicAdapter.setNewInstance(it as MutableList<Topic>)
        }
        viewModel.refreshStatus.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }
        viewModel.refreshCall()
    }
}
