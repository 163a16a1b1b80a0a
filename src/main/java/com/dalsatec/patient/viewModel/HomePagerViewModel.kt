/*
 * Drives one tab of a home article feed. It loads pages of articles for the recommend or follow
 * tab, merges them into an observable list, and turns taps on list items into navigation or into
 * like, favorite and follow requests. refreshList and loadMore set the inherited page counter
 * current and then call getHomeArticleList, whose responses go through addAllItem to replace or
 * extend articleList. The action methods read the item at a position, call the repository, and on
 * success change that item in place through updateItem, which posts the tab and position to
 * updateItemIndex so one row can be redrawn. All list updates use postValue, so articleList.value
 * read right after a post may still hold the old list.
 */
package com.dalsatec.patient.viewModel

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
import com.dalsatec.patient.bean.ArticleType
import com.dalsatec.patient.bean.ReqArticleLike
import com.dalsatec.patient.bean.ReqFavoriteArticle
import com.dalsatec.patient.bean.ReqFollow
import com.dalsatec.patient.bean.ReqLike
import com.dalsatec.patient.bean.enumeration.FollowEnum
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.repo.HomeRepository
import com.dalsatec.patient.util.UserTypeUtil

/**
 * tabId picks the feed: 0 loads "Recommend", 1 loads "Follow". Any other value makes
 * getHomeArticleList do nothing, so no status is ever posted for it.
 */
class HomePagerViewModel(private val tabId: Int) : BaseLoadMoreViewModel() {

    private val homeRepository by lazy {
        HomeRepository()
    }

    private var _articleList = MutableLiveData<List<ArticleData>>()
    val articleList: LiveData<List<ArticleData>>
        get() = _articleList

    /**
     * Holds a pair of tabId and item position, posted after an item's fields are changed in place.
     * The list itself is not reposted, so articleList observers do not fire for these changes.
     */
    private val _updateItemIndex = MutableLiveData<Pair<Int, Int>>()
    val updateItemIndex: LiveData<Pair<Int, Int>>
        get() = _updateItemIndex

    fun getHomeArticleList() {

        when (tabId) {
            0 -> {
                // On failure the page counter steps back but never below 1, so the next loadMore
                // asks for the same page again. For example, page 3 failing sets current back to
                // 2, and loadMore then requests page 3 again.
                launch(block = {
                    val homeArticle = homeRepository.getPatientHomeArticle(
                        type = "Recommend",
                        current = current,
                        size = size
                    )
                    // 修改是否有更多数据
                    val noMore = !checkHasMore(homeArticle)
                    addAllItem(homeArticle.data)
                    if (noMore) loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
                }, error = {
                    // 加载失败
                    if (current > 1) current--
                    loadMoreStatus.postValue(LoadMoreStatus.ERROR)
                })
            }
            1 -> {
                launch(block = {
                    val homeArticle = homeRepository.getPatientHomeFollow(
                        type = "Follow",
                        current = current,
                        size = size
                    )
                    // 修改是否有更多数据
                    val noMore = !checkHasMore(homeArticle)
                    addAllItem(homeArticle.data)
                    if (noMore) loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
                }, error = {
                    // 加载失败
                    if (current > 1) current--
                    loadMoreStatus.postValue(LoadMoreStatus.ERROR)
                })
            }
        }
    }

    /**
     * 接口返回的数据卸载一起
     */
    private fun addAllItem(dataList: List<ArticleData>) {
        //刷新
        if (current == 1) {
            // current equal to 1 means a refresh, so this page replaces the whole list instead of
            // being appended.
            _articleList.postValue(dataList)
        } else {
            // Appends to a copy of the current list. If nothing has been posted yet, value is null
            // and the page is dropped without a post.
            val mutableList = articleList.value?.toMutableList()
            mutableList?.addAll(dataList)
            mutableList?.let {
                _articleList.postValue(it)
            }
        }
        // FINISHED is posted here, and getHomeArticleList posts NO_MORE after this call, so for a
        // final page the last status posted is NO_MORE.
        loadMoreStatus.postValue(LoadMoreStatus.FINISHED)
    }

    /**
     * 点击文章
     */
    fun articleClicked(position: Int) {
        val articleData = articleList.value?.get(position)
        articleData?.let {
            // The URL is the detail base plus the id, with the login type added as a "type"
            // parameter. ArticleType.Article picks the article page; any other type picks the
            // forum page.
            var pair = if (it.type == ArticleType.Article) {
                mapOf("url" to H5Constants.h5ArticleDetail + it.id + "&type=" + UserTypeUtil.getLoginType())
            } else {
                mapOf("url" to H5Constants.h5ForumDetail + it.id + "&type=" + UserTypeUtil.getLoginType())
            }
            MyFlutterBoostRouter.getFlutterRouter("/publicWebViewPage")?.let { route ->
                MyFlutterBoostRouter.openOptions(route, pair)
            }
        }
    }

    /**
     * item上的点击事件
     */
    fun articleItemClicked(view: View, position: Int) {
        val articleData = articleList.value?.get(position)
        when (view.id) {
            // A tap opens manager detail when the author status is "Adopt_Manager" and doctor
            // detail otherwise. Nothing opens when the item or its author is null.
            R.id.group_user, R.id.group_user_article -> {//点击头像
                articleData?.let {
                    val pair = mapOf("doctorId" to it.authorId)
                    it.author?.let { author ->
                        when (author.status) {//adopt_manager资管
                            "Adopt_Manager" -> {
                                MyFlutterBoostRouter.openScheme("patient://p/managerDetailPage", pair)
                            }
                            else -> {
                                MyFlutterBoostRouter.openScheme("patient://p/doctorDetailPage", pair)
                            }
                        }
                    }
                }
            }
            R.id.img_heart -> {//点击喜欢
                doLike(position)
            }
            R.id.img_star -> {//点击收藏
                doFavorite(position)
            }
            R.id.follow_bg -> {//关注 取消关注
                doFollowStatus(position)
            }
            R.id.layout_forward -> {//嵌套的文章
                articleData?.let {
                    it.articleSimpleInfo?.let { simple ->
                        val pair =
                            mapOf("url" to H5Constants.h5ArticleDetail + simple.id + "&type=" + UserTypeUtil.getLoginType())
                        // This route takes its scheme prefix from the login type, while the other
                        // routes here use the fixed "patient" scheme.
                        MyFlutterBoostRouter.openScheme("${UserTypeUtil.getLoginType()}://p/publicWebViewPage", pair)
                    }
                }
            }
            R.id.quanzi_layout -> {
                // articleData is asserted non-null here. A null circleId becomes 0.
                val pair = mapOf("circleId" to (articleData!!.circleId?.toInt() ?: 0), "isIndexFlag" to true)
                MyFlutterBoostRouter.openScheme("patient://p/circleDetailPage", pair)
            }
            else -> {
            }
        }
    }

    /**
     * 点赞
     */

    private fun doLike(position: Int) {
        // The item is read inside the coroutine, and a null isLike counts as not liked. The
        // request sends the opposite of the current state, and the item flips only when the call
        // reports success. For example, an unliked item with likeCount 10 becomes liked with 11.
        launch(block = {
            val articleData = articleList.value?.get(position) ?: return@launch
            val isLike = articleData.isLike == true
            if (articleData.type == ArticleType.Article) {
                val reqArticleLike = ReqArticleLike(articleId = articleData.id, doLikeFlag = !isLike)
                val isSuccess = homeRepository.doLikeFlag(reqArticleLike)
                if (isSuccess) {
                    updateItem(position, like = !isLike)
                }
            } else {
                val reqLike = ReqLike(commentId = articleData.id, doLikeFlag = !isLike)
                val isSuccess = homeRepository.doLikeFlagForum(reqLike)
                if (isSuccess) {
                    updateItem(position, like = !isLike)
                }
            }
        }, error = {
            ToastUtils.showShort(it.message)

        })
    }

    /**
     * 收藏
     */

    private fun doFavorite(position: Int) {
        // Works the same way as doLike. Articles send a ReqFavoriteArticle, while other types call
        // the forum endpoint with the id and the inverted flag.
        launch(block = {
            val articleData = articleList.value?.get(position) ?: return@launch
            val isFavorite = articleData.isFavorite == true
            if (articleData.type == ArticleType.Article) {
                val collect = ReqFavoriteArticle(
                    doFavoriteFlag = !isFavorite,
                    articleId = articleData.id
                )
                val isSuccess = homeRepository.doCollectFlag(collect)
                if (isSuccess) {
                    updateItem(position, favorite = !isFavorite)
                }
            } else {
                val isSuccess = homeRepository.doCollectFlagForum(
                    id = articleData.id,
                    flag = isFavorite.not()
                )
                if (isSuccess) {
                    updateItem(position, favorite = !isFavorite)
                }
            }
        }, error = {
            ToastUtils.showShort(it.message)
        })
    }

    /**
     * 关注 取消关注
     */

    private fun doFollowStatus(position: Int) {
        // Followed and Mutual_Attention count as already followed, so status false is sent to
        // unfollow. Any other state, or a missing item, sends true, and a missing item also sends
        // targetId 0.
        val articleData = articleList.value?.get(position)
        val isFocus = when (articleData?.followEnum) {
            FollowEnum.Mutual_Attention, FollowEnum.Followed -> {//已关注
                true
            }
            else -> {//没关注
                false
            }
        }
        launch(block = {
            val body = ReqFollow(targetId = articleData?.authorId ?: 0, status = !isFocus)
            val followStatus = homeRepository.articleFollowStatus(body)
            LogUtils.d("关注操作结果 $followStatus")
            updateItem(position, follow = followStatus)
        }, error = {
            ToastUtils.showShort(it.message)
        })
    }

    /**
     * 更改状态
     */
    private fun updateItem(
        position: Int,
        like: Boolean? = null,
        follow: FollowEnum? = null,
        favorite: Boolean? = null
    ) {
        // Changes the ArticleData object in place. Each count moves by one in the direction of the
        // new flag.
        articleList.value?.get(position)?.let {
            like?.let { isLike ->
                it.isLike = isLike
                it.likeCount += if (isLike) 1 else -1
            }
            follow?.let { isFollow ->
                it.followEnum = isFollow
            }
            favorite?.let { isFavorite ->
                it.isFavorite = isFavorite
                it.favoriteCount += if (isFavorite.not()) -1 else 1
            }
        }
        // This is posted even when no item exists at the position.
        _updateItemIndex.postValue(Pair(tabId,position))
    }

    fun refreshList() {
        // Resetting to page 1 makes addAllItem replace the list rather than append to it.
        current = 1
        getHomeArticleList()
    }

    fun loadMore() {
        // When hasMore is false, no request is made and NO_MORE is posted again.
        if (hasMore) {
            current++
            getHomeArticleList()
        } else {
            loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
        }

    }

}
