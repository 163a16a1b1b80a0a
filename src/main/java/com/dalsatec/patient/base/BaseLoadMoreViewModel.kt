/*
 * Paging state on top of BaseViewModel; checkHasMore sets hasMore from a page response.
 */
package com.dalsatec.patient.base

import androidx.lifecycle.MutableLiveData

import com.dalsatec.patient.bean.PagesBody

//上拉加载更多  分页
open class BaseLoadMoreViewModel : BaseViewModel() {

    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()
    //页码
    var current = 1
    //每页数量
    val size = 20
    //判断是否还有更多  通过接口返回的 total 字段来判断
    var hasMore = true

    fun checkHasMore(pagesBody: PagesBody<*>):Boolean{
        // Uses the response's own page fields: total 45, current 2, size 20 gives 45 > 40, true;
        // current 3 gives false.
        hasMore = pagesBody.total > pagesBody.current * pagesBody.size

        return hasMore
    }

}
