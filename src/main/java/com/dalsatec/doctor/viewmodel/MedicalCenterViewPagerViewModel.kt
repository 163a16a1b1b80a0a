/*
 * Loads one column's articles page by page into articleList and applies like and favorite taps to
 * single rows. refreshList sets current to 1 and loadMore advances it, and both then call
 * getArticleList. getArticleList picks the repository call by columnId, publishes the list and
 * posts loadMoreStatus. A failed load steps current back so the same page is asked for again. Row
 * taps change the ArticleData in place and publish only its position through updateItemIndex, so
 * an observer can redraw that one row without receiving the list again.
 */
package com.dalsatec.doctor.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.doctor.repository.MedicalCenterViewPagerRepository
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseLoadMoreViewModel
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.bean.ArticleType
import com.dalsatec.patient.bean.ReqArticleLike
import com.dalsatec.patient.bean.ReqFavoriteArticle
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.util.UserTypeUtil

/**
 * The article feed of one medical center column: columnId 0 is the fixed "推荐" tab (recommended
 * articles of plate DoctorMedical), any other id that column's articles.
 */
class MedicalCenterViewPagerViewModel(private val columnId: Int) : BaseLoadMoreViewModel() {

    /**
     * Built on first use, which is the first getArticleList or tap that needs it.
     */
    private val repository by lazy { MedicalCenterViewPagerRepository() }

    private val _articleList = MutableLiveData<List<ArticleData>>()
    /**
     * articleClicked and articleItemClicked index into the last value set here, so a position must
     * match the list as it was last published.
     */
    val articleList: LiveData<List<ArticleData>> get() = _articleList

    /** Position of a row changed in place (like / favorite). */
    private val _updateItemIndex = MutableLiveData<Int>()
    val updateItemIndex: LiveData<Int> get() = _updateItemIndex

    fun getArticleList() {
        launch({
            val page = if (columnId == 0) {
                repository.getDoctorCenterArticle(current = current, size = size)
            } else {
                repository.getColumnArticleList(columnId, "DoctorMedical", current, size)
            }
            // NO_MORE is posted before the list and FINISHED after it, and FINISHED only when
            // another page remains.
            val more = checkHasMore(page)
            if (!more) {
                loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
            }
            // Page 1 replaces the list; later pages are appended.
            if (current == 1) {
                _articleList.postValue(page.data)
            } else {
                // If no list has been set yet, for example because page 1 failed, let does not run
                // and this page is dropped.
                _articleList.value?.toMutableList()?.let {
                    it.addAll(page.data)
                    _articleList.postValue(it)
                }
            }
            if (more) {
                loadMoreStatus.postValue(LoadMoreStatus.FINISHED)
            }
        }, {
            // Undoes loadMore's increment so a retry asks for the same page, for example current 3
            // failing goes back to 2. Page 1 stays at 1.
            if (current > 1) current--
            loadMoreStatus.postValue(LoadMoreStatus.ERROR)
        })
    }

    fun refreshList() {
        current = 1
        getArticleList()
    }

    fun loadMore() {
        // With no further page nothing is requested, and NO_MORE is posted again so the footer
        // stays in that state.
        if (hasMore) {
            ++current
            getArticleList()
        } else {
            loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
        }
    }

    fun articleClicked(position: Int) {
        // Only a null list returns early; a position outside the list makes get throw.
        val item = articleList.value?.get(position) ?: return
        val loginType = UserTypeUtil.loginType
        // Every type other than Article opens the forum detail page. item.id is appended straight
        // after the base URL, followed by &type= and the login type.
        val url = if (item.type == ArticleType.Article) {
            H5Constants.h5ArticleDetail + item.id + "&type=$loginType"
        } else {
            H5Constants.h5ForumDetail + item.id + "&type=$loginType"
        }
        MyFlutterBoostRouter.openScheme(url = url, needDoctorAuth = true)
    }

    fun articleItemClicked(view: View, position: Int) {
        val item = articleList.value?.get(position) ?: return
        when (view.id) {
            R.id.group_user -> {
                // A row with no author does nothing. Authors whose status is "Adopt_Manager" open
                // the manager page, and all others open the doctor page, both with doctorId =
                // authorId.
                val author = item.author ?: return
                val params = mapOf("doctorId" to item.authorId)
                if (author.status == "Adopt_Manager")
                    MyFlutterBoostRouter.openOptionsWithDoctorAuth(MyFlutterBoostRouter.managerDetailPage, params)
                else
                    MyFlutterBoostRouter.openOptionsWithDoctorAuth(MyFlutterBoostRouter.doctorDetailPage, params)
            }
            R.id.img_heart -> launch({
                // The row changes only when the server reports success.
                val like = item.isLike ?: false
                if (repository.doLikeFlag(ReqArticleLike(articleId = item.id, doLikeFlag = !like))) {
                    item.likeCount += if (like) -1 else 1
                    item.isLike = !like
                    _updateItemIndex.postValue(position)
                }
            }, { ToastUtils.showShort(it.message) })
            R.id.img_star -> launch({
                // Same rule as the like toggle: null counts as not favorited, and the count moves
                // by one only after the server reports success.
                val favorite = item.isFavorite ?: false
                if (repository.doCollectFlag(ReqFavoriteArticle(doFavoriteFlag = !favorite, articleId = item.id))) {
                    item.favoriteCount += if (favorite) -1 else 1
                    item.isFavorite = !favorite
                    _updateItemIndex.postValue(position)
                }
            }, { ToastUtils.showShort(it.message) })
        }
    }
}
