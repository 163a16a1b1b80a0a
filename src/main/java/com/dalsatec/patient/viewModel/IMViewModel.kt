/*
 * Connects the app's backend with the NetEase IM SDK. Network calls go through the inherited
 * launch helper to IMRepository, and their results are posted into LiveData fields; each call of a
 * given method returns the same instance. Cloud sessions are fetched page by page. For each
 * session with no local recent contact, the server's last message is saved locally, and an empty
 * recent contact is created once that save succeeds. Message history is backfilled by first
 * walking local storage back to its oldest message, then pulling older server messages in batches
 * of 100 while a batch comes back full.
 */
package com.dalsatec.patient.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.GroupTargetBean
import com.dalsatec.patient.bean.GroupTargetReq
import com.dalsatec.patient.im.bean.CloudSessionBean
import com.dalsatec.patient.repo.IMRepository
import com.dalsatec.patient.util.AccountManager
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment
import com.netease.nimlib.session.IMMessageImpl
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

class IMViewModel : BaseViewModel() {
    private val TAG = "IMViewModel"
    /**
     * Created on first use, so the repository is built only when a request method first runs.
     */
    private val repository by lazy {
        IMRepository()
    }

    /**
     * Shared by every sendOnlineConsultingData call, so all callers observe one instance and a
     * later request's outcome replaces an earlier one's.
     */
    private val result = MutableLiveData<Boolean>()

    /** The request runs in the background; the returned data gets whether it succeeded. */
    fun sendOnlineConsultingData(): LiveData<Boolean> {
        launch({
            result.postValue(repository.sendOnlineConsultingData())
        }, {
            // The second block posts false, so observers also get a value on that path.
            result.postValue(false)
        })
        return result
    }

    /**
     * Written by both the patient and the doctor lookups, so observers of either method see
     * whichever response posts last.
     */
    private val _groupTargetList = MutableLiveData<List<GroupTargetBean>>()

    fun getPatientGroupTargetByIds(ids: MutableList<Int>): LiveData<List<GroupTargetBean>> {
        launch {
            _groupTargetList.postValue(
                repository.getPatientGroupTargetByIds(
                    GroupTargetReq(ids)
                )
            )
        }
        return _groupTargetList
    }

    fun getDoctorGroupTargetByIds(ids: MutableList<Int>): LiveData<List<GroupTargetBean>> {
        launch {
            _groupTargetList.postValue(
                repository.getDoctorGroupTargetByIds(
                    GroupTargetReq(ids)
                )
            )
        }
        return _groupTargetList
    }


    private val _cloudSessionList = MutableLiveData<List<CloudSessionBean>>()

    /**
     * lastTime is null for the first page. Later pages pass the updateTime of the previous page's
     * last session as a cursor. Each page is posted on its own and replaces the previous value
     * rather than appending to it.
     */
    fun getCloudSessionList(lastTime: Long? = null): LiveData<List<CloudSessionBean>> {
        launch {
            val cloudSessionList = repository.getCloudSessionList(lastTime)
            // Local recent contacts are requested before the page is posted, so creating them is
            // already under way when observers react.
            for (i in cloudSessionList) {
                createEmptyRecentContact(i)
            }
            _cloudSessionList.postValue(cloudSessionList)
            // A full page means there may be more sessions older than the last one
            if (cloudSessionList.size == 20) {
                // Example: pages of 20, 20 and 7 sessions make three requests and three posts. A
                // final page of exactly 20 triggers one more request, which may return nothing.
                getCloudSessionList(cloudSessionList.last().updateTime)
            }
        }
        return _cloudSessionList
    }

    /**
     * Group data wins: a session with both groupVO and user becomes a Team keyed by tid. A session
     * with neither leaves accId empty and the type None, so nothing is written.
     */
    private fun createEmptyRecentContact(cloudSessionBean: CloudSessionBean) {
        var accId = ""
        var sessionType = SessionTypeEnum.None
        if (cloudSessionBean.groupVO != null) {
            accId = cloudSessionBean.tid.toString()
            sessionType = SessionTypeEnum.Team
        } else if (cloudSessionBean.user != null) {
            accId = cloudSessionBean.accid.toString()
            sessionType = SessionTypeEnum.P2P
        }
        if (accId.isNotEmpty() && sessionType != SessionTypeEnum.None) {
            // Only sessions unknown locally get a rebuilt last message, so existing local contacts
            // are left untouched.
            val onResult = queryRecentContactsExistence(accId, sessionType)
            if (!onResult) {
                insertLastMessage(
                    cloudSessionBean.lastMsg,
                    accId,
                    sessionType,
                    cloudSessionBean.updateTime,
                    true
                )
            }
        }
    }


    private fun queryRecentContactsExistence(
        contactId: String,
        sessionTypeEnum: SessionTypeEnum
    ): Boolean {
        // A null result from the SDK means no recent contact exists for this id and session type.
        val queryContact = NIMClient.getService(MsgService::class.java)
            .queryRecentContact(contactId, sessionTypeEnum)
        return queryContact != null
    }

    /**
     * Rebuilds the server's last message as a local IMMessage, so the session has a stored latest
     * message without fetching history.
     */
    private fun insertLastMessage(
        lastMsg: CloudSessionBean.LastMsg,
        contactId: String,
        sessionTypeEnum: SessionTypeEnum,
        updateTime: Long? = null,
        createContact: Boolean = false
    ) {
        val msg = IMMessageImpl()
        msg.apply {
            sessionId = contactId
            sessionType = sessionTypeEnum
            messageId = lastMsg.msgIdServer
            msgType = lastMsg.type
            attachStr = lastMsg.attach
            content = lastMsg.body
            time = lastMsg.time.toLong()
            // Direction follows the sender: anything not sent by the logged-in user's IM account
            // is marked incoming.
            direct = if (lastMsg.from != AccountManager.getInstance().currentUser.imAccId) {
                MsgDirectionEnum.In
            } else {
                MsgDirectionEnum.Out
            }
            setHasSendAck(false)
            status = MsgStatusEnum.success
            // The server message id also serves as the local uuid, so repeated inserts of one
            // server message carry the same uuid.
            uuid = lastMsg.msgIdServer.toString()
            fromAccount = lastMsg.from
            // Unread counting is turned off so the inserted message does not raise the session's
            // unread count.
            config = CustomMessageConfig().apply {
                enableUnreadCount = false
            }
        }
        val saveRet: InvocationFuture<Void> =
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(msg, false)
        saveRet.setCallback(object : RequestCallback<Void?> {
            override fun onSuccess(param: Void?) {
                Log.d(TAG, "onSuccess: $param")
                // The empty recent contact is created only after the message is stored, and only
                // when requested with a known timestamp. A failed save is just logged, and no
                // contact is created.
                if (createContact && updateTime != null) {
                    NIMClient.getService(MsgService::class.java)
                        .createEmptyRecentContact(
                            contactId,
                            sessionTypeEnum,
                            0,
                            updateTime,
                            true,
                            true
                        )
                }
            }

            override fun onFailed(errorCode: Int) {
                Log.e(TAG, "onFailed: $errorCode")
            }

            override fun onException(exception: Throwable) {
                Log.e(TAG, "onException: $exception")
            }
        })
    }


    /**
     * Walks local storage backwards in blocks of 100 to find the oldest stored message. Example:
     * 250 local messages give blocks of 100, 100 and 50, and the first message of the 50-block is
     * returned. With no local messages, the empty anchor at time (or now) is returned.
     */
    private fun queryLocalMessageExBlock(
        contactId: String,
        sessionTypeEnum: SessionTypeEnum,
        time: Long? = null
    ): IMMessage {
        var firstMessage = MessageBuilder.createEmptyMessage(
            contactId,
            sessionTypeEnum,
            time ?: System.currentTimeMillis()
        )
        val queryMessageListExBlock = NIMClient.getService(MsgService::class.java)
            .queryMessageListExBlock(firstMessage, QueryDirectionEnum.QUERY_OLD, 100, true)
        if (queryMessageListExBlock.size > 0) {
            if (queryMessageListExBlock.size == 100) {
                // A full block may have more behind it, so the search restarts from the time of
                // this block's first message.
                firstMessage = queryLocalMessageExBlock(contactId, sessionTypeEnum, queryMessageListExBlock.first().time)
            } else {
                firstMessage = queryMessageListExBlock.first()
            }
        }
        return firstMessage
    }

    private fun getSixMonthsAgo(timestamp: Long): Long {
        val date = Date(timestamp)
        val localDateTime = Instant.ofEpochMilli(date.time)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
        // Subtracts calendar months in the device's zone, and the day is clamped to the target
        // month's length: 31 August yields 28 or 29 February.
        val sixMonthsAgo = localDateTime.minus(6, ChronoUnit.MONTHS)
        return sixMonthsAgo.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }


    /**
     * Pulls from the oldest local message back at most six months, 100 messages per request,
     * limited to the types listed below.
     */
    fun pullMessageHistoryExType(contactId: String, sessionTypeEnum: SessionTypeEnum) {
        val firstMessage = queryLocalMessageExBlock(contactId, sessionTypeEnum)
        Log.d(
            TAG,
            "IMViewModel firstMessage: ${firstMessage.sessionId}-${firstMessage.content}-${firstMessage.time}"
        )
        // 选择的消息类型
        val types = arrayOf(
            MsgTypeEnum.text, MsgTypeEnum.image, MsgTypeEnum.audio,
            MsgTypeEnum.video, MsgTypeEnum.location, MsgTypeEnum.file,
            MsgTypeEnum.notification, MsgTypeEnum.tip, MsgTypeEnum.custom
        )
        val pullTimeSpan = getSixMonthsAgo(firstMessage.time)
        NIMClient.getService(MsgService::class.java)
            .pullMessageHistoryExType(firstMessage, pullTimeSpan, 100, QueryDirectionEnum.QUERY_OLD, types,true,false){
                // The filter returns true only for team-update notifications whose updated fields
                // include the team Extension. Every other message gets false.
                if (it.attachment != null && it.attachment is UpdateTeamAttachment) {
                    val attachment = it.attachment as UpdateTeamAttachment
                    val fieldSet = attachment.updatedFields.entries
                    var isTarget = false
                    for (entry in fieldSet) {
                        if (entry.key == TeamFieldEnum.Extension ) {
                            isTarget = true
                            break
                        }
                    }
                    isTarget
                } else {
                    false
                }
            }
            .setCallback(object : RequestCallback<List<IMMessage?>?> {
                override fun onSuccess(imMessages: List<IMMessage?>?) {
                    Log.d(TAG, "IMViewModel pull onSuccess: ${imMessages?.size}")
                    // A full batch of 100 suggests more history, so the whole method runs again.
                    // It re-derives the anchor from local storage, so each round starts from
                    // whatever is then the oldest stored message.
                    if (imMessages != null && imMessages.size == 100) {
                        pullMessageHistoryExType(contactId, sessionTypeEnum)
                    }
                }

                override fun onFailed(errorCode: Int) {
                    Log.e(TAG, "IMViewModel pull onFailed: $errorCode")
                }

                override fun onException(exception: Throwable?) {
                    Log.e(TAG, "IMViewModel pull onException: $exception")
                }
            })


    }

}
