/*
 * Backs one tab of the doctor home pager: it loads a paged article feed from DoctorHomeRepository
 * and exposes it as LiveData. refreshList and loadMore set the inherited page counter and call
 * getHomeArticleList, whose result goes through addAllItem into articleList while loadMoreStatus
 * reports FINISHED, NO_MORE or ERROR. Clicks on a row open pages through MyFlutterBoostRouter.
 * Like and favorite toggles call the repository, then updateItem edits the cached row in place and
 * posts its tab and position on updateItemIndex so the view can redraw just that row.
 */
package com.dalsatec.doctor.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.doctor.repository.DoctorHomeRepository
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseLoadMoreViewModel
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.bean.ArticleType
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.bean.ReqArticleLike
import com.dalsatec.patient.bean.ReqFavoriteArticle
import com.dalsatec.patient.bean.enumeration.FollowEnum
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.util.UserTypeUtil

/**
 * tabId picks the feed: 0 loads home articles, 1 loads the follow feed, and any other value makes
 * getHomeArticleList send no request.
 */
class DoctorHomePagerViewModel(private val tabId: Int) : BaseLoadMoreViewModel() {

    private val homeRepository: DoctorHomeRepository by lazy { DoctorHomeRepository() }

    private var _articleList = MutableLiveData<List<ArticleData>>()
    val articleList: LiveData<List<ArticleData>>
        get() = _articleList

    /**
     * Each value is the (tabId, position) of a row changed in place, so an observer shared by
     * several tabs can tell which tab's list to refresh.
     */
    private val _updateItemIndex =
        MutableLiveData<Pair<Int, Int>>()

    val updateItemIndex: LiveData<Pair<Int, Int>>
        get() = _updateItemIndex

    fun getHomeArticleList() {
        when (tabId) {
            0 -> {
                // NO_MORE is posted after the FINISHED that addAllItem posts, so it is the status
                // observers end up with. On failure a page counter above 1 is stepped back: if
                // loadMore moved it from 2 to 3, a failed request leaves it at 2, and the next
                // loadMore asks for page 3 again.
                launch(block = {
                    val articleData =
                        homeRepository.getDoctorHomeArticle(
                            current = current,
                            size = size
                        )
                    val noMore = !checkHasMore(articleData as PagesBody<Any>)
                    addAllItem(articleData.data)
                    if (noMore) loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
                }, error = { throwable ->
                    if (current > 1) current--
                    loadMoreStatus.postValue(LoadMoreStatus.ERROR)
                })
            }
            // Same flow as tab 0, but against the follow feed, including the step back of the page
            // counter on error.
            1 -> {
                launch(block = {
                    val articleData =
                        homeRepository.getDoctorHomeFollow(
                            current = current,
                            size = size
                        )
                    val noMore = !checkHasMore(articleData as PagesBody<Any>)
                    addAllItem(articleData.data)
                    if (noMore) loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
                }, error = { throwable ->
                    if (current > 1) current--
                    loadMoreStatus.postValue(LoadMoreStatus.ERROR)
                })
            }
            else -> {

            }
        }
    }

    /**
     * Page 1 replaces the list, so a refresh drops old rows, while later pages are appended to a
     * copy of the current value. If no list is set yet on a later page, nothing is posted, yet
     * FINISHED is still sent.
     */
    private fun addAllItem(dataList: List<ArticleData>) {
        if (current == 1) {
            _articleList.postValue(dataList)
        } else {
            val list = _articleList.value?.toMutableList()
            list?.addAll(dataList)
            if (list != null) {
                _articleList.postValue(list)
            }
        }
        loadMoreStatus.postValue(LoadMoreStatus.FINISHED)
    }

    fun articleClicked(position: Int) {
        val item = this.articleList.value?.get(position) ?: return
        val loginType = UserTypeUtil.loginType

        // Article items open the article detail page and every other type opens the forum detail
        // page. Both append the id and login type to the base URL, so id 42 gives base +
        // "42&type=" + loginType.
        val url = if (item.type == ArticleType.Article) {
            H5Constants.h5ArticleDetail + item.id + "&type=$loginType"
        } else {
            H5Constants.h5ForumDetail + item.id + "&type=$loginType"
        }
        MyFlutterBoostRouter.openScheme(url = url, needDoctorAuth = true)
    }

    fun articleItemClicked(view: View, position: Int) {
        val item = this.articleList.value?.get(position)

        when (view.id) {
            R.id.group_user -> {
                if (item != null) {
                    val params = mapOf("doctorId" to item.authorId)
                    val author = item.author
                    if (author != null) {
                        // An author whose status is "Adopt_Manager" opens the manager detail page
                        // and any other author opens the doctor detail page, both with authorId as
                        // doctorId. A row without an author opens nothing.
                        if (author.status == "Adopt_Manager")
                            MyFlutterBoostRouter.openOptionsWithDoctorAuth("doctor/manager_detail_page", params)
                        else
                            MyFlutterBoostRouter.openOptionsWithDoctorAuth("doctor/doctor_detail_page", params)
                    }
                }
            }
            R.id.img_heart -> {
                doLike(position)

            }
            R.id.img_star -> {
                doFavorite(position)

            }
            R.id.layout_forward -> {
                // Forwarding uses the id of the nested articleSimpleInfo rather than the row's own
                // id, and returns early when there is none. The article URL is passed as a
                // parameter to a web view page whose scheme is the login type.
                val item = item?.articleSimpleInfo ?: return
                val params = mapOf(
                    "url" to H5Constants.h5ArticleDetail + item.id + "&type=${UserTypeUtil.loginType}"
                )
                MyFlutterBoostRouter.openScheme(
                    url = "${UserTypeUtil.loginType}://p/publicWebViewPage",
                    map = params,
                    needDoctorAuth = true
                )
            }
            R.id.quanzi_layout -> {
                // 跳转圈子
                val params = mapOf(
                    "circleId" to (item!!.circleId?.toInt() ?: 0),
                    "isIndexFlag" to true
                )
                MyFlutterBoostRouter.openScheme(
                    url = "doctor://p/circleDetailPage",
                    map = params
                )
            }
        }
    }

    /**
     * Sends the opposite of the row's current like state, where a missing row counts as id 0 and
     * not liked. The local row changes only when the repository reports success, and a failure
     * shows the exception message as a toast.
     */
    private fun doLike(position: Int) {
        launch({
            val data =  articleList.value?.get(position)
            val id = data?.id ?: 0
            val like = data?.isLike ?: false
            val req = ReqArticleLike(
                articleId = id,
                doLikeFlag = !like
            )
            if (homeRepository.doLikeFlag(req)){
                updateItem(position,like = !like)
            }
        }, {
            ToastUtils.showShort(it.message)
        })
    }

    private fun doFavorite(position: Int) {

        // Same pattern as doLike, applied to the favorite flag.
        launch({
            val data =  articleList.value?.get(position)
            val id = data?.id ?: 0
            val like = data?.isFavorite ?: false
            val req = ReqFavoriteArticle(
                doFavoriteFlag = !like,
                articleId = id
            )
            if(homeRepository.doCollectFlag(req)){
                updateItem(position,favorite = !like)
            }

        },{
            ToastUtils.showShort(it.message)
        })
    }

    private fun updateItem(
        position: Int,
        like: Boolean? = null, // 是否点赞
        follow: FollowEnum? = null, // 是否关注
        favorite: Boolean? = null // 是否收藏
    ) {
        val item = articleList.value?.get(position)
        if (item != null) {
            if (like != null) {
                item.isLike = like
                // Counts move by one in the new direction: likeCount 5 becomes 6 when liked and 4
                // when unliked.
                item.likeCount = item.likeCount + if (like) 1 else -1
            }
            if (follow != null) {
                item.followEnum = follow
            }
            if (favorite != null) {
                item.isFavorite = favorite
                item.favoriteCount = item.favoriteCount + if (favorite) 1 else -1
            }
        }
        // Posted even when no row exists at position, in which case nothing was changed.
        _updateItemIndex.postValue(Pair(this.tabId, position))
    }

    fun refreshList() {
        // Resetting to page 1 makes addAllItem replace the list instead of appending to it.
        current = 1
        getHomeArticleList()
    }

    fun loadMore() {
        // With no further pages, only NO_MORE is posted and no request goes out.
        if (hasMore) {
            ++current
            getHomeArticleList()
        } else {
            loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
        }
    }
}
