package com.dalsatec.patient.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsatec.patient.im.ConversationPatientFragment
import com.dalsatec.patient.ui.fragment.PatientCircleChatFragment

class MessageViewPagerAdapter(private val fragment: Fragment, private val tabList: List<String>) :
    FragmentStateAdapter(fragment) {
    /**
     * The latest page created at each position, so refreshFragment reaches the live one when the
     * pager has not been restored. createFragment builds a new page on every request.
     */
    private val pageFragments = mutableListOf<Fragment>(
        ConversationPatientFragment(),
        PatientCircleChatFragment()
    )

    override fun getItemCount(): Int {
        return tabList.size
    }

    override fun createFragment(position: Int): Fragment {
        // 根据不同的位置返回不同的Fragment
        val fragment = if (position == 0) ConversationPatientFragment() else PatientCircleChatFragment()
        if (position < pageFragments.size) pageFragments[position] = fragment
        return fragment
    }

    fun refreshFragment(index: Int) {
        try {
            // Indexes outside the stored pages are ignored. Only PatientCircleChatFragment has a
            // refresh.
            if (pageFragments.size == 0 || pageFragments.size <= index) {
                return
            } else {
                // After a restore the pager shows the pages the system rebuilt (tagged "f" + item
                // id), which createFragment never saw.
                val page = fragment.childFragmentManager.findFragmentByTag("f" + getItemId(index)) ?: pageFragments[index]
                if (page is PatientCircleChatFragment) {
                    page.refreshList()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
