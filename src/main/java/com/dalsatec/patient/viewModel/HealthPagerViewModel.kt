/*
 * Loads a paged list of health articles for one tab and handles taps on its items. Tab "0" fetches
 * recommended articles, and any other tab name is passed as the column id to a per-column fetch.
 * Both fetches merge their results through addAllItem into one LiveData and report progress
 * through loadMoreStatus. The paging state current, size and hasMore comes from
 * BaseLoadMoreViewModel: refreshList resets current to 1, and loadMore advances it before
 * fetching. Like and favorite taps call the repository, then change the item in place and post the
 * tab and position so the screen can redraw that row.
 */
package com.dalsatec.patient.viewModel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseLoadMoreViewModel
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.bean.ReqArticleLike
import com.dalsatec.patient.bean.ReqFavoriteArticle
import com.dalsatec.patient.bean.enumeration.FollowEnum
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.repo.HealthRepository
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.UserTypeUtil

class HealthPagerViewModel(private val tabName: String) : BaseLoadMoreViewModel() {
    private val healthRepository by lazy { HealthRepository() }

    private val _articleLiveData = MutableLiveData<List<ArticleData>>()
    /**
     * Every read of this getter starts a fetch for the current page before returning the LiveData,
     * so each read sends another request.
     */
    val article: LiveData<List<ArticleData>>
        get() {
            // 推荐tab
            if (tabName == "0") {
                getHealthRecommendArticle()
            } else {
                getPublisherArticleByDisease(columnId = tabName)
            }
            return _articleLiveData
        }

    private fun getPublisherArticleByDisease(
        type: String = "PatientHealthy",
        userId: String = AccountManager.getInstance().userId,
        columnId: String,
    ) {
        launch({
            val response = healthRepository.getPublisherArticleByDisease(type, userId, columnId, current, size)
            addAllItem(response.data)
            // NO_MORE is posted after the FINISHED that addAllItem posts, so it is the later
            // status.
            if (!checkHasMore(response)) {
                loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
            }
        }, {
            // On failure the page counter is stepped back so the next loadMore asks for the same
            // page again. For example, if loadMore moved current from 2 to 3, a failure returns it
            // to 2, while page 1 stays at 1.
            if (current > 1) current -= 1
            loadMoreStatus.postValue(LoadMoreStatus.ERROR)
        })
    }

    private fun getHealthRecommendArticle(
        type: String = "Recommend",
        plateType: String = "PatientHealthy",
        userId: String = AccountManager.getInstance().userId,
    ) {
        launch({
            val response = healthRepository.getHealthRecommendArticle(type, plateType, userId, current, size)
            addAllItem(response.data)
            if (!checkHasMore(response)) {
                loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
            }
        }, {
            if (current > 1) current -= 1
            loadMoreStatus.postValue(LoadMoreStatus.ERROR)
        })
    }

    private fun addAllItem(dataList: List<ArticleData>) {
        // Page 1 replaces the list. Later pages copy the current list, append to the copy and post
        // it as a new list instance. If no value has been delivered yet, the later page is not
        // added.
        if (current == 1) {
            _articleLiveData.postValue(dataList)
        } else {
            _articleLiveData.value?.toMutableList()?.apply {
                addAll(dataList)
                _articleLiveData.postValue(this)
            }
        }
        loadMoreStatus.postValue(LoadMoreStatus.FINISHED)
    }

    fun articleItemClicked(tabName: String, view: View, position: Int) {
        when (view.id) {
            // 点击作者，进入管理者或医生详情
            R.id.group_user -> {
                // The position must be inside the current list, because get throws for an index
                // out of range.
                _articleLiveData.value?.get(position)?.let { data ->
                    val arguments = mapOf("doctorId" to data.authorId)
                    data.author?.apply {
                        // An author with status "Adopt_Manager" opens the manager detail page, and
                        // any other status opens the doctor detail page. Both pass authorId as
                        // doctorId. When author is null, nothing opens.
                        if (status == "Adopt_Manager") {
                            MyFlutterBoostRouter.openScheme(
                                "patient://p/managerDetailPage",
                                arguments
                            )
                        } else {
                            MyFlutterBoostRouter.openScheme(
                                "patient://p/doctorDetailPage",
                                arguments
                            )
                        }
                    }
                }
            }
            // 进入圈子
            R.id.quanzi_layout -> {
                // circleId falls back to 0 when the list, the item or its circleId is null.
                val circleId = _articleLiveData.value?.get(position)?.circleId?.toInt() ?: 0
                val arguments = mapOf("circleId" to circleId, "isIndexFlag" to true)
                MyFlutterBoostRouter.openScheme(
                    "patient://p/circleDetailPage",
                    arguments
                )

            }
            //喜欢的点击
            R.id.img_heart -> {
                doLike(tabName, position)
            }
            //收藏的点击
            R.id.img_star -> {
                doFavorite(tabName, position)
            }
        }
    }

    private fun doLike(tabName: String, position: Int) {
        launch({
            // When no list has loaded yet, the block returns without sending a request.
            val bean = _articleLiveData.value?.get(position) ?: return@launch
            val isLike = bean.isLike == true
            // The request carries the opposite of the current state, and a null isLike counts as
            // not liked. So an item with isLike null sends true.
            val request = ReqArticleLike(bean.id, !isLike)
            val response = healthRepository.doLikeFlag(request)
            // The local item changes only when the repository reports success, so a failed call
            // leaves the heart as it was.
            if (response) {
                updateItem(tabName, position, like = !isLike)
            }
        }, {
            ToastUtils.showShort(it.message)
        })
    }

    private fun doFavorite(tabName: String, position: Int) {
        launch({
            val bean = _articleLiveData.value?.get(position)
            // A missing item still sends a request here, with id 0 and favorite set to true.
            val id = bean?.id ?: 0
            val isFavorite = bean?.isFavorite == true
            val request = ReqFavoriteArticle(!isFavorite, id)
            val response = healthRepository.doCollectFlag(request)
            if (response) {
                updateItem(tabName, position, favorite = !isFavorite)
            }
        }, {
            ToastUtils.showShort(it.message)
        })
    }

    private val _updateItemIndex = MutableLiveData<Pair<String, Int>>()
    val updateItemIndex: LiveData<Pair<String, Int>>
        get() = _updateItemIndex

    /**
     * 更新数据
     * 点赞、收藏、关注等更新数据
     */
    private fun updateItem(
        tabName: String,
        position: Int,
        like: Boolean? = null,
        follow: FollowEnum? = null,
        favorite: Boolean? = null,
    ) {
        val bean = _articleLiveData.value?.get(position)
        bean?.apply {
            like?.let {
                isLike = it
                // The count moves by one in the direction of the new state. For example, 5 likes
                // becomes 6 on like and 4 on unlike.
                likeCount += 1 * if (it) 1 else -1
            }
            follow?.let { followEnum = it }
            favorite?.let {
                isFavorite = it
                favoriteCount += 1 * if (it) 1 else -1
            }
        }
        // The index is posted even when no item was found. The tab name lets each observer tell
        // which tab's row changed.
        _updateItemIndex.postValue(Pair(tabName, position))
    }

    /**
     * item文章click
     */
    fun articleClicked(tabName: String, position: Int) {
        // The URL is h5ArticleDetail followed by the article id and the login type. Nothing opens
        // when the router lookup returns null.
        _articleLiveData.value?.get(position)?.let { data ->
            MyFlutterBoostRouter.getFlutterRouter("/publicWebViewPage")
                ?.let { flutterRouter ->
                    val url =
                        H5Constants.h5ArticleDetail + data.id + "&type=" + UserTypeUtil.getLoginType()
                    MyFlutterBoostRouter.openOptions(
                        flutterRouter, mapOf("url" to url)
                    )
                }
        }
    }

    fun refreshList() {
        // Setting current to 1 makes addAllItem replace the list instead of appending to it.
        current = 1
        // 推荐tab刷新
        if (tabName == "0") {
            getHealthRecommendArticle()
        } else {
            getPublisherArticleByDisease(columnId = tabName)
        }
    }

    fun loadMore() {
        // When hasMore is false, no request is sent and only NO_MORE is posted.
        if (hasMore) {
            current += 1
            // 推荐tab加载更多
            if (tabName == "0") {
                getHealthRecommendArticle()
            } else {
                getPublisherArticleByDisease(columnId = tabName)
            }
        } else {
            loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
        }
    }

}
