/*
 * Backs a paged list of patient chat groups: it loads pages from the repository, merges them into
 * one LiveData list, lets the current user join a group and opens the team chat screen. Paging
 * state (current, hasMore, loadMoreStatus) comes from BaseLoadMoreViewModel. refreshList and
 * loadMore set the page, then call getUserChatGroupList_2, which feeds addAllItem. A successful
 * join flags the row through updateItem and sends its index through updateItemIndex, so the view
 * can redraw that single row.
 */
package com.dalsatec.patient.viewModel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.patient.DalsatecApplication
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseLoadMoreViewModel
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.bean.AddChatGroupReq
import com.dalsatec.patient.bean.Custom2
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.bean.UserChatGroupBean
import com.dalsatec.patient.bean.UserChatGroupMember
import com.dalsatec.patient.repo.UserChatGroupRepository
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.MyToast
import com.netease.yunxin.kit.corekit.route.XKitRouter

class UserChatGroupViewModel : BaseLoadMoreViewModel() {

    private val userChatGroupRepository: UserChatGroupRepository by lazy {
        UserChatGroupRepository()
    }

    private var _userChatGroupList = MutableLiveData<List<UserChatGroupBean>>()
    val userChatGroupList: LiveData<List<UserChatGroupBean>>
        get() = _userChatGroupList
    private val _updateItemIndex: MutableLiveData<Int> = MutableLiveData()

    val updateItemIndex: LiveData<Int> get() = _updateItemIndex

    fun getUserChatGroupList_2() {
        launch({
            val responseBody = userChatGroupRepository.getUserChatGroupList(current, size)
            val noMore = !checkHasMore(responseBody as PagesBody<Any>)
            addAllItem(responseBody.data as List<UserChatGroupBean>)
            // addAllItem has already posted FINISHED, so posting NO_MORE afterwards makes it the
            // last status observers receive for the final page.
            if (noMore) loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
        }, {
            // Steps the page back so a retry asks for the same page. For example, if loadMore
            // moved current from 2 to 3 and the call fails, current returns to 2. Page 1 is never
            // stepped below 1.
            if (current > 1) current--
            loadMoreStatus.postValue(LoadMoreStatus.ERROR)
        })
    }

    private fun addUserChatGroup(position: Int) {
        launch({
            _userChatGroupList.value?.let { userChatGroupList ->
                val userChatGroup = userChatGroupList[position]
                if (userChatGroup != null) {
                    val tid = userChatGroup.tid             // 需要加入的群消息Id
                    val current_accid = userChatGroup.owner  // 当前拥有群主权限的imAccId
                    // The account goes in as a one-element JSON array string holding only the
                    // logged-in user's IM account.
                    val accIds = "[\"${AccountManager.getInstance().currentUser.imAccId}\"]" //  需要拉入群聊的imAccId
                    val gid = userChatGroup.tid // 需要加入的群聊id
                    val current_accounts = AccountManager.getInstance().currentUser.imAccId // 我的IMaccount
                    val current_name = AccountManager.getInstance().currentUser.nickName // 我的昵称
                    val current_img = Custom2(AccountManager.getInstance().currentUser.avatarUrl) // 我的头像
                    val current_remark = AccountManager.getInstance().currentUser.remark
                        ?: ""    // 没有备注时传""

                    val addChatGroupReq = AddChatGroupReq(
                        0, accIds, "123", current_accid, tid, listOf(
                            UserChatGroupMember(
                                accid = current_accounts,
                                custom2 = current_img,
                                nick = current_name,
                                remark = current_remark,
                                tid = gid
                            )
                        )
                    )
                    // The repository reports success as a Boolean, and only true marks the row as
                    // joined.
                    if (userChatGroupRepository.addUserChatGroup(addChatGroupReq))
                        updateItem(position)
                }
            }
        }, {
            // Uses the exception's message when there is one, otherwise the fixed failure text.
            MyToast.showToast(it.message ?: "加入病友群失败")
        })
    }
    private fun updateItem(position: Int) {
        // The bean is changed in place and no new list is posted, so userChatGroupList observers
        // see nothing. The index posted below is what signals the change.
        _userChatGroupList.value?.get(position)?.alreadyGrouped =
            true
        _updateItemIndex.postValue(position)
    }

    private fun addAllItem(dataList: List<UserChatGroupBean>) {
        // Page 1 replaces the whole list, which is how refreshList clears old rows.
        if (current == 1)
            _userChatGroupList.postValue(dataList)
        else {
            // Later pages copy the current value and append to it. If no list has been set yet,
            // nothing is posted for this page.
            _userChatGroupList.value?.toMutableList()?.apply {
                addAll(dataList)
            }?.let {
                _userChatGroupList.postValue(it)
            }
        }
        loadMoreStatus.postValue(LoadMoreStatus.FINISHED)
    }

    fun refreshList() {
        current = 1
        getUserChatGroupList_2()
    }

    fun loadMore() {
        // When hasMore is false, no request is made and NO_MORE is sent again.
        if (hasMore) {
            current++
            getUserChatGroupList_2()
        } else
            loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
    }

    fun chatGroupClicked(position: Int) {
        val userGroupStatus =
            _userChatGroupList.value?.get(position)?.let {
                it.alreadyGrouped
            }
        // A row tap opens the chat only for groups the user has already joined.
        if (userGroupStatus != null && userGroupStatus) {
            openChatGroup(_userChatGroupList.value?.get(position)?.tid.toString())// 跳转病友群
        }
    }

    fun chatGroupItemClicked(view: View, position: Int) {
        when (view.id) {
            R.id.button_add -> {
                addUserChatGroup(position)// 加入病友群
            }

            R.id.img_arrow -> {
                openChatGroup(_userChatGroupList.value?.get(position)?.tid.toString())// 跳转病友群
            }
        }
    }

    private fun openChatGroup(accId: String?) {
        // A null or empty id stops navigation.
        if (accId.isNullOrEmpty())
            return
        // Routes to the team chat page, passing the group's tid as team_teamId with the
        // application context.
        XKitRouter.withKey("imkit://chat/teamChat.page")
            .withParam("team_teamId", accId)
            .withContext(DalsatecApplication.context)
            .navigate()
    }
}
