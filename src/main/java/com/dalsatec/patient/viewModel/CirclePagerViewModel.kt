/*
 * Loads one tab of forum articles page by page and handles taps on them. The constructor's tab
 * index sets the sort order of every page request. Each result either replaces the list (first
 * page) or is appended to it, and the load-more status is posted afterwards. Taps open pages
 * through MyFlutterBoostRouter, using the login type read when the view model is created. Like,
 * favorite and follow taps send requests; on success the item is edited in place and its tab and
 * position are posted on updateItemIndex so a single row can be redrawn.
 */
package com.dalsatec.patient.viewModel

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseLoadMoreViewModel
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.bean.ArticlePageReq
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.bean.ReqFollow
import com.dalsatec.patient.bean.ReqLike
import com.dalsatec.patient.bean.enumeration.FollowEnum
import com.dalsatec.patient.bean.enumeration.UserType
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.repo.CircleRepository
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.UserTypeUtil

class CirclePagerViewModel(private val tabId: Int) : BaseLoadMoreViewModel() {
    private val circleRepository by lazy {
        CircleRepository()
    }

    /**
     * Read once at construction and used both as the route scheme and as the type parameter of the
     * detail URL, so a later change of login type is not seen here.
     */
    private var loginType = UserTypeUtil.getLoginType()

    private var _articleList = MutableLiveData<List<ArticleData>>()
    val articleList: LiveData<List<ArticleData>>
        get() = _articleList

    fun getForumArticleList() {
        Log.d("TAG", "getForumArticleList: $tabId")
        // Tab 0 asks for "New", 1 for "Recommend" with the third flag set, and 2 for "Hot". Any
        // other tab throws here, before a request is launched, so the exception reaches the
        // caller.
        val req = when (tabId) {
            0 -> ArticlePageReq(AccountManager.getInstance().userIdInt.toInt(), false, false, "New", current)
            1 -> ArticlePageReq(AccountManager.getInstance().userIdInt.toInt(), false, true, "Recommend", current)
            2 -> ArticlePageReq(AccountManager.getInstance().userIdInt.toInt(), false, false, "Hot", current)

            else -> {
                throw IllegalArgumentException("position is illegal")
            }
        }

        // On failure the page counter steps back when it is above 1, so a retry asks for the same
        // page. For example, loadMore moving from 2 to 3 and failing leaves the counter at 2.
        launch(
            {
                val data = circleRepository.getForumArticleList(req)
                addAllItem(data.data)
                // This check runs after addAllItem has posted FINISHED, so when no further pages
                // exist, NO_MORE is the last status posted.
                @Suppress("UNCHECKED_CAST")
                if (!checkHasMore(data as PagesBody<Any>)) {
                    loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
                }
            },
            error = {
                if (current > 1) current--
                loadMoreStatus.postValue(LoadMoreStatus.ERROR)
            }
        )
    }

    private fun addAllItem(dataList: List<ArticleData>) {
        // Page 1 replaces the whole list, which is how refreshList drops older pages. Later pages
        // are appended to a copy of the current value; if there is no value yet, nothing is posted
        // for that page.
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

    /**
     * Opens the article detail web page.
     */
    fun articleClicked(position: Int) {
        // Does nothing when no list has been loaded. The URL is the forum detail base followed by
        // the article id and the login type.
        val articleData = articleList.value?.get(position) ?: return
        MyFlutterBoostRouter.openScheme("${loginType}://p/publicWebViewPage", mapOf("url" to "${ H5Constants.h5ForumDetail}${articleData.id}&type=$loginType" ))
    }


    fun articleItemClicked(tabId: Int, view: View, position: Int) {
        val articleData = articleList.value?.get(position)
        when (view.id) {
            R.id.group_user -> { // opens the author's home page or detail page
                // With no article loaded, nothing opens. Patients go to their home page. Doctors
                // and students go to the manager page when the author's status is "Adopt_Manager",
                // otherwise to the doctor page, and nothing opens when author is null. Other user
                // types are ignored.
                articleData?.let { articleData ->
                    val authorId = articleData.authorId
                    when (articleData.userType) {
                        UserType.patient -> {
                            MyFlutterBoostRouter.openScheme(
                                "${loginType}://p/homePageIndexPage",
                                mapOf("userId" to authorId)
                            )
                        }

                        UserType.doctor, UserType.student -> {
                            val params = mapOf("doctorId" to authorId)
                            articleData.author?.let { author ->
                                if (author.status == "Adopt_Manager") {
                                    MyFlutterBoostRouter.openScheme(
                                        "${loginType}://p/managerDetailPage",
                                        params
                                    )
                                } else {
                                    MyFlutterBoostRouter.openScheme(
                                        "${loginType}://p/doctorDetailPage",
                                        params
                                    )
                                }
                            }
                        }

                        else -> {}
                    }
                }

            }
            // opens the circle's page
            R.id.quanzi_layout -> {
                // Assumes a loaded list. A missing circle id is sent as 0.
                val circleId = articleData!!.circleId

                MyFlutterBoostRouter.openScheme(
                    "${loginType}://p/circleDetailPage",
                    mapOf("circleId" to (circleId?.toInt()?:0), "isIndexFlag" to  true)
                )
            }

            R.id.follow_bg -> {
                doFollowStatus(position)
            }

            R.id.img_heart -> {
                doLike(position)
            }

            R.id.img_star -> {
                doFavorite(position)
            }

            else -> {
            }
        }
    }

    /**
     * Toggles the like state of the article.
     */
    private fun doLike(position: Int) {
        launch(
            {
                // The article is read when the coroutine runs. With no item at that position, the
                // request goes out with id 0, and an absent like flag counts as unliked. The item
                // changes only when the repository reports success.
                val articleData = articleList.value?.get(position)
                val articleId = articleData?.id ?: 0
                val status = articleData?.isLike == true
                val like = ReqLike(articleId, !status)
                val doLike = circleRepository.doLikeFlag(like)
                if (doLike) updateItem(position, like = !status)
            },
            error = { ToastUtils.showShort(it.message) }
        )
    }

    /**
     * Toggles the favorite state of the article.
     */
    private fun doFavorite(position: Int) {
        launch(
            {
                val articleData = articleList.value?.get(position)
                val articleId = articleData?.id ?: 0
                val status = articleData?.isFavorite == true
                // As with likes, the favorite flag flips only on success, and favoriteCount moves
                // by one with it.
                val doFavorite = circleRepository.doCollectFlag(articleId, !status)
                if (doFavorite) updateItem(position, favorite = !status)
            },
            error = { ToastUtils.showShort(it.message) }
        )
    }

    /**
     * Toggles following the article's author.
     */
    private fun doFollowStatus(position: Int) {
        val data = articleList.value?.get(position)
        val oldStatus = data?.followEnum
        // Both Mutual_Attention and Followed count as following, so the request asks to unfollow.
        // Any other state, or no item, asks to follow.
        val follow =
            oldStatus == FollowEnum.Mutual_Attention || oldStatus == FollowEnum.Followed
        launch(
            {
                val reqFollow = ReqFollow(
                    data?.authorId ?: 0,
                    !follow
                )
                val flag = circleRepository.articleFollowStatus(reqFollow)
                LogUtils.d("\u5173\u6ce8\u64cd\u4f5c\u7ed3\u679c $flag")
                // The follow state returned by the repository is stored as it is, without the
                // success check used for likes and favorites.
                updateItem(position, follow = flag)

            },
            error = { ToastUtils.showShort(it.message) }
        )
    }

    /**
     * Updates the item's state and posts which item changed.
     */
    private val _updateItemIndex = MutableLiveData<Pair<Int, Int>>()
    val updateItemIndex: LiveData<Pair<Int, Int>>
        get() = _updateItemIndex

    /**
     * Edits the ArticleData object inside the current list rather than posting a new list, so
     * articleList observers are not notified. The (tabId, position) pair is posted even when no
     * item was found. For example, liking an item with likeCount 4 sets isLike to true and
     * likeCount to 5.
     */
    private fun updateItem(
        position: Int,
        like: Boolean? = null,
        follow: FollowEnum? = null,
        favorite: Boolean? = null,
    ) {
        val dataList = _articleList.value
        val data = dataList?.get(position)
        data?.also { articleItem ->
            if (like != null) {
                articleItem.isLike = like
                articleItem.likeCount += if (like) 1 else -1
            }
            if (follow != null) {
                articleItem.followEnum = follow
            }
            if (favorite != null) {
                articleItem.isFavorite = favorite
                articleItem.favoriteCount += if (favorite) 1 else -1
            }
        }
        _updateItemIndex.postValue(tabId to position)

    }

    fun refreshList() {
        // Resetting to 1 makes addAllItem replace the list instead of appending to it.
        current = 1
        getForumArticleList()
    }

    fun loadMore() {
        // The page counter advances only when more pages are expected. Otherwise NO_MORE is posted
        // again without a request.
        if (hasMore) {
            current++
            getForumArticleList()
        } else {
            loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
        }

    }

}
