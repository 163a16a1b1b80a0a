/*
 * Binds each today-plan item into a card with a completion checkbox and up to six optional groups
 * of sub-entries: rich-text reminds, articles, self-test evaluates, referral reminds, foods and
 * drugs. Each group has its own LinearLayout container. convert first resets the checkbox and its
 * click. When a status is present, it sets the checkbox and binds the completion and detail
 * clicks. It then rebuilds or hides each container. Each per-entry builder tints its text by
 * whether the entry's status equals "已完成", opens a Flutter route or scheme on click, and reports
 * sub-item completion through the callback. The bound list items themselves are never modified
 * here.
 */
package com.dalsatec.patient.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.Article
import com.dalsatec.patient.bean.Drug
import com.dalsatec.patient.bean.Evaluate
import com.dalsatec.patient.bean.Food
import com.dalsatec.patient.bean.ReqCompleteSubTask
import com.dalsatec.patient.bean.RichTextRemind
import com.dalsatec.patient.bean.TodayPlanItem
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.util.extension.toColor
import me.simple.view.NineGridView

/**
 * doctorId is used only in the evaluate URL. showDetailButton turns on the title click that opens
 * the plan detail. When callback is null, every click still navigates, but no completion is
 * reported.
 */
class DailyRecordChildAdapter(
    dataList: List<TodayPlanItem>,
    private val showDetailButton: Boolean = false,
    private val doctorId: Int,
    private val callback: PlanItemCompleteCallback? = null
) :
    BaseQuickAdapter<TodayPlanItem, BaseViewHolder>(
        R.layout.item_daily_record_child_recycle,
        dataList as MutableList<TodayPlanItem>
    ) {


    /**
     * Exact string match, so a null status or any other text counts as unfinished, and its entry
     * stays clickable for completion.
     */
    private fun statusFinish(status: String?): Boolean {
        //已完成
        return status == "已完成"
    }

    /**
     * The caller passes a 1-based number, so the third row reads "• 执行计划 (3)".
     */
    private fun showPlanItemName(position: Int): String {
        return "• 执行计划 (" + position + ")"
    }

    override fun convert(holder: BaseViewHolder, item: TodayPlanItem) {
        // adapterPosition is 0-based, so adding 1 makes the first row read (1).
        holder.setText(R.id.tv_title, showPlanItemName(holder.adapterPosition + 1))
        // Holders are recycled, so the grey state and the cleared click stop a previous finished
        // item's look or listener from carrying over to this one.
        changeStatus(holder.getView(R.id.checkbox), holder.getView(R.id.tv_check), false)
        holder.getView<ConstraintLayout>(R.id.layout_check).setOnClickListener(null)
        // When status is null this whole block is skipped, so the checkbox shows as unfinished
        // and no completion or detail click is bound.
        item.status?.let {
            // The checkbox turns green only when the status is exactly "已完成".
            changeStatus(
                holder.getView(R.id.checkbox),
                holder.getView(R.id.tv_check),
                statusFinish(it)
            )

            val layoutCheck = holder.getView<ConstraintLayout>(R.id.layout_check)
            // Only unfinished items get a completion click. A finished item keeps the null
            // listener set above.
            if (!statusFinish(it)) {
                // The tap reports completion with the planItemComplete id and then turns the
                // checkbox green locally. If planItemComplete is null, only the colour changes.
                // The listener stays bound, so each later tap reports again until the row is
                // rebound.
                layoutCheck.setOnClickListener {
                    //完成当前计划项
                    item.planItemComplete?.let {
                        callback?.planItemComplete(it.id)
                    }

                    //更新当前计划项的状态
                    changeStatus(
                        holder.getView(R.id.checkbox),
                        holder.getView(R.id.tv_check),
                        true
                    )
                }
            }

            //查看计划详情
            if (showDetailButton) {
                // Opens the plan-detail route with planId. If getFlutterRouter returns null, the
                // tap does nothing.
                holder.getView<TextView>(R.id.tv_title).setOnClickListener(View.OnClickListener {
                    val planId = item.planId
                    MyFlutterBoostRouter.getFlutterRouter("/planDetail")?.let { options ->
                        MyFlutterBoostRouter.openOptions(
                            options, mapOf(
                                "planId" to planId
                            )
                        )
                    }
                })
            }

        }


        //富文本提醒
        item.richTextReminds?.let {
            // Every group below follows the same pattern. A non-empty list shows the container and
            // rebuilds one child per entry. An empty list or a null list hides it. When
            // planItemComplete is null, each id passed down defaults to 0.
            if (it.isNotEmpty()) {
                holder.setVisible(R.id.layout_one, true)
                val layoutOne =
                    holder.getView<LinearLayout>(R.id.layout_one)
                // Clearing is needed because a recycled container still holds the previous item's
                // children, which would otherwise be duplicated.
                layoutOne.removeAllViews()
                for (i in it) {
                    // Rich-text entries get the template item id, the completion id and the plan
                    // id so that their clicks can build a ReqCompleteSubTask.
                    layoutOne.addView(
                        getDailyRecord1View(
                            i,
                            item.planItemComplete?.templateItemId ?: 0,
                            item.planItemComplete?.id ?: 0,
                            item.planItemComplete?.planId ?: 0
                        )
                    )
                }
            } else {
                holder.setGone(R.id.layout_one, true)
            }
        } ?: let {
            holder.setGone(R.id.layout_one, true)
        }
        //文章
        item.articles?.let {
            // Articles use the same show, rebuild or hide pattern as the rich-text group.
            if (it.isNotEmpty()) {
                holder.setVisible(R.id.layout_two, true)
                val layoutTwo =
                    holder.getView<LinearLayout>(R.id.layout_two)
                layoutTwo.removeAllViews()
                for (i in it) {
                    layoutTwo.addView(
                        getDailyRecord2View(
                            i, item.planItemComplete?.templateItemId ?: 0,
                            item.planItemComplete?.id ?: 0,
                            item.planItemComplete?.planId ?: 0
                        )
                    )
                }
            } else {
                holder.setGone(R.id.layout_two, true)
            }
        } ?: let {
            holder.setGone(R.id.layout_two, true)
        }
        //自测表
        item.evaluates?.let {
            if (it.isNotEmpty()) {
                holder.setVisible(R.id.layout_three, true)
                val layoutThree =
                    holder.getView<LinearLayout>(R.id.layout_three)
                layoutThree.removeAllViews()
                for (i in it) {
                    // The planItemComplete id is passed twice, as completeStatusId and as
                    // planItemId. Only planItemId ends up in the evaluate URL.
                    layoutThree.addView(
                        getDailyRecord3View(
                            i,
                            item.planItemComplete?.templateItemId ?: 0,
                            item.planItemComplete?.id ?: 0,
                            item.planItemComplete?.planId ?: 0,
                            item.planItemComplete?.id ?: 0
                        )
                    )
                }

            } else {
                holder.setGone(R.id.layout_three, true)
            }
        } ?: let {
            holder.setGone(R.id.layout_three, true)
        }
        //复诊提醒
        item.referralReminds?.let {
            // Referral reminds hold RichTextRemind entries but are built by their own layout and
            // report the kind "referralRemind".
            if (it.isNotEmpty()) {
                holder.setVisible(R.id.layout_four, true)
                val layoutFour = holder.getView<LinearLayout>(R.id.layout_four)
                layoutFour.removeAllViews()
                for (i in it) {
                    layoutFour.addView(
                        getDailyRecord4View(
                            i,
                            item.planItemComplete?.templateItemId ?: 0,
                            item.planItemComplete?.id ?: 0,
                            item.planItemComplete?.planId ?: 0
                        )
                    )
                }
            } else {
                holder.setGone(R.id.layout_four, true)
            }
        } ?: let {
            holder.setGone(R.id.layout_four, true)
        }
        //饮食
        item.foods?.let {
            // Food entries fill the fifth container in the same way.
            if (it.isNotEmpty()) {
                holder.setVisible(R.id.layout_five, true)
                val layoutFive = holder.getView<LinearLayout>(R.id.layout_five)
                layoutFive.removeAllViews()
                for (i in it) {
                    layoutFive.addView(
                        getDailyRecord5View(
                            i,
                            item.planItemComplete?.templateItemId ?: 0,
                            item.planItemComplete?.id ?: 0,
                            item.planItemComplete?.planId ?: 0
                        )
                    )
                }

            } else {
                holder.setGone(R.id.layout_five, true)
            }
        } ?: let {
            holder.setGone(R.id.layout_five, true)
        }
        //用药
        item.drugs?.let {
            // Drug entries fill the sixth container in the same way.
            if (it.isNotEmpty()) {
                holder.setVisible(R.id.layout_six, true)
                val layoutSix =
                    holder.getView<LinearLayout>(R.id.layout_six)
                layoutSix.removeAllViews()

                for (i in it) {
                    layoutSix.addView(
                        getDailyRecord6View(
                            i,
                            item.planItemComplete?.templateItemId ?: 0,
                            item.planItemComplete?.id ?: 0,
                            item.planItemComplete?.planId ?: 0
                        )
                    )
                }

            } else {
                holder.setGone(R.id.layout_six, true)
            }
        } ?: let {
            holder.setGone(R.id.layout_six, true)
        }
    }

    /**
     * 切换状态
     * @param imgCheck ImageView 状态图标
     * @param checkText TextView 状态文字
     * @param status Boolean 完成状态
     */
    private fun changeStatus(imgCheck: ImageView, checkText: TextView, status: Boolean) {
        // The finished state uses the green check icon and the colour color_05B68C. The unfinished
        // state uses the grey icon and the colour color_9094A6.
        if (status) {
            imgCheck.setImageResource(R.mipmap.ic_check_size_16)
            checkText.setTextColor(R.color.color_05B68C.toColor(context))
        } else {
            imgCheck.setImageResource(R.mipmap.ic_check_size_16_grey)
            checkText.setTextColor(R.color.color_9094A6.toColor(context))
        }
    }

    /**
     * Both the content text and the detail link open the same text-image page and report
     * completion with kind "richTextRemind". The entry's own id is sent as the sub-item id. The
     * status is read at bind time, so an unfinished entry reports on every tap until the list is
     * rebound.
     */
    private fun getDailyRecord1View(
        item: RichTextRemind,
        templateItemId: Long,
        completeStatusId: Long,
        planId: Long
    ): View {
        // Inflating with a null parent means the root layout params declared in the XML are not
        // applied. The same holds for every builder below.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_daily_record_1, null)

        view.findViewById<TextView>(R.id.tv_content).apply {
            text = item.context
            setTextColor(getTextColor(statusFinish(item.status)))
            setOnClickListener {
                richDetail(item.id)
                //完成修改计划子任务的状态
                if (!statusFinish(item.status)) {
                    //更新子项目状态，传递的id是子项的id
                    callback?.planSubItemComplete(
                        ReqCompleteSubTask(
                            planId,
                            templateItemId,
                            item.id,
                            completeStatusId,
                            "richTextRemind"
                        )
                    )
                }
            }
        }
        view.findViewById<TextView>(R.id.tv_detail)
            .apply {
                setTextColor(getLookTextColor(statusFinish(item.status)))
                setOnClickListener {
                    richDetail(item.id)
                    //完成修改计划子任务的状态
                    if (!statusFinish(item.status)) {
                        //更新子项目状态，传递的id是子项的id
                        callback?.planSubItemComplete(
                            ReqCompleteSubTask(
                                planId,
                                templateItemId,
                                item.id,
                                completeStatusId,
                                "richTextRemind"
                            )
                        )
                    }
                }
            }

        // The image grid is bound only when imageUrls is non-null. Otherwise it keeps the layout's
        // default state.
        item.imageUrls?.let {
            val nineGrid = view.findViewById<NineGridView>(R.id.nineGrid)
            //构建 NineGridAdapter对象
            val nineGridAdapter = MyImageAdapter(context, item.imageUrls, false)
            //进行绑定
            nineGrid.adapter = nineGridAdapter
        }

        return view
    }

    /**
     * Finished entries get the muted colour color_757886 and unfinished ones the dark colour
     * color_1f2635.
     */
    private fun getTextColor(bool: Boolean): Int {
        return if (bool) {
            //完成
            R.color.color_757886.toColor(context)
        } else {
            R.color.color_1f2635.toColor(context)
        }
    }

    /**
     * The "view" link is muted when finished and green when unfinished, the same green as the
     * checked checkbox.
     */
    private fun getLookTextColor(bool: Boolean): Int {
        return if (bool) {
            //完成
            R.color.color_757886.toColor(context)
        } else {
            R.color.color_05B68C.toColor(context)
        }
    }

    /**
     * Passes the rich-text id to the Flutter page under the key "id".
     */
    private fun richDetail(id: Long) {
        MyFlutterBoostRouter.getFlutterRouter("/planTextImagePage")?.let { options ->
            MyFlutterBoostRouter.openOptions(
                options, mapOf(
                    "id" to id
                )
            )
        }
    }

    /**
     * Same as richDetail, but for the food page and with an Int id.
     */
    private fun foodDetail(id: Int) {
        MyFlutterBoostRouter.getFlutterRouter("/foodBankDetailPage")?.let { options ->
            MyFlutterBoostRouter.openOptions(
                options, mapOf(
                    "id" to id
                )
            )
        }
    }

    /**
     * The id and the type are appended directly to h5DrugDetailUrl. For id 12 and type "a", the
     * tail becomes "12&type=a".
     */
    private fun drugDetail(id: Int, type: String) {
        MyFlutterBoostRouter.getFlutterRouter("/medicationInstructionWebPage")?.let { options ->
            MyFlutterBoostRouter.openOptions(
                options, mapOf(
                    "url" to H5Constants.h5DrugDetailUrl + id + "&type=" + type
                )
            )
        }
    }


    /**
     * A null article id opens nothing. A non-null id opens through a scheme URL carrying the
     * current login type rather than a Flutter route.
     */
    private fun articleDetail(id: Int?) {
        id?.let {
            MyFlutterBoostRouter.openScheme(H5Constants.h5ArticleDetail + it + "&type=" + UserTypeUtil.getLoginType())
        }

    }

    /**
     * Unlike rich-text entries, articles report their subItemId as the sub-item id, with kind
     * "article". The whole row and the detail link run the same open-and-report code.
     */
    private fun getDailyRecord2View(
        item: Article,
        templateItemId: Long,
        completeStatusId: Long,
        planId: Long
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_daily_record_2, null)

        view.findViewById<TextView>(R.id.tv_content2).apply {
            text = item.title
            setTextColor(getTextColor(statusFinish(item.status)))
        }
        // gmtUpdate is concatenated as it is, so a null value would display as "更新于null".
        view.findViewById<TextView>(R.id.tv_time_two).text = "更新于" + item.gmtUpdate
        view.findViewById<TextView>(R.id.tv_detail).apply {
            setTextColor(getLookTextColor(statusFinish(item.status)))
            this.setOnClickListener {
                articleDetail(item.id)
                if (!statusFinish(item.status)) {
                    //更新子项目状态，传递的id是子项的id
                    callback?.planSubItemComplete(
                        ReqCompleteSubTask(
                            planId,
                            templateItemId,
                            item.subItemId,
                            completeStatusId,
                            "article"
                        )
                    )
                }
            }
        }
        view.setOnClickListener {
            articleDetail(item.id)
            if (!statusFinish(item.status)) {
                //更新子项目状态，传递的id是子项的id
                callback?.planSubItemComplete(
                    ReqCompleteSubTask(
                        planId,
                        templateItemId,
                        item.subItemId,
                        completeStatusId,
                        "article"
                    )
                )
            }
        }


        return view
    }

    /**
     * Clicking an evaluate entry opens the questionnaire URL and asks the callback to close the
     * dialog. It reports no sub-item completion, so templateItemId and completeStatusId go unused.
     */
    private fun getDailyRecord3View(
        item: Evaluate,
        templateItemId: Long,
        completeStatusId: Long,
        planId: Long,
        planItemId: Long
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_daily_record_3, null)

        // With a null type, tv_title3 keeps whatever text the layout gives it.
        item.type?.let {
            view.findViewById<TextView>(R.id.tv_title3).text = it.label
        }

        // The arrow icon follows the same finished or unfinished split as the text colours.
        view.findViewById<ImageView>(R.id.img_arrow)
            .setImageResource(getArrowDrawable(statusFinish(item.status)))
        view.findViewById<TextView>(R.id.tv_content3).apply {
            text = item.name
            setTextColor(getTextColor(statusFinish(item.status)))
            setOnClickListener {
                // For id 5, doctorId 7, planId 9 and planItemId 11, the tail is
                // "id=5&doctorId=7&planId=9&planItemId=11&uuid=", and uuid is left empty.
                val url =
                    H5Constants.h5ZTQARootUrl + "id=" + item.id + "&doctorId=" + doctorId + "&planId=" + planId + "&planItemId=" + planItemId + "&uuid="
                MyFlutterBoostRouter.openScheme(url)
                callback?.closeDialog()
            }
        }

        return view
    }

    /**
     * A referral remind shows its trimmed time and its content. Tapping anywhere on the row opens
     * the remind page and reports completion with kind "referralRemind", using the entry's id.
     */
    private fun getDailyRecord4View(
        item: RichTextRemind,
        templateItemId: Long,
        completeStatusId: Long,
        planId: Long
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_daily_record_4, null)

        view.findViewById<TextView>(R.id.tv_time4).apply {
            // remindDate keeps only the first 10 characters. A null date would display as
            // "提醒时间：null".
            text = "提醒时间：" + remindDate(item.remindDate)
            setTextColor(getTextColor(statusFinish(item.status)))
        }
        view.findViewById<TextView>(R.id.tv_content4).apply {
            text = "提醒内容：" + item.context
            setTextColor(getTextColor(statusFinish(item.status)))
        }

        view.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/planRemindPage")?.let { options ->
                MyFlutterBoostRouter.openOptions(
                    options, mapOf(
                        "id" to item.id
                    )
                )
            }

            //完成修改计划子任务的状态
            if (!statusFinish(item.status)) {
                //更新子项目状态，传递的id是子项的id
                callback?.planSubItemComplete(
                    ReqCompleteSubTask(
                        planId,
                        templateItemId,
                        item.id,
                        completeStatusId,
                        "referralRemind"
                    )
                )
            }
        }

        return view
    }

    /**
     * A food entry shows its name, its description and an optional cover. Both the row and the
     * detail link open the food page and report completion with kind "food", using subItemId.
     */
    private fun getDailyRecord5View(
        item: Food,
        templateItemId: Long,
        completeStatusId: Long,
        planId: Long
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_daily_record_5, null)

        view.findViewById<TextView>(R.id.tv_title).apply {
            text = item.name
            setTextColor(getTextColor(statusFinish(item.status)))
        }
        view.findViewById<TextView>(R.id.tv_content).apply {
            // A null description shows as empty text rather than "null".
            text = item.description ?: ""
            setTextColor(getTextColor(statusFinish(item.status)))
        }
        val imgCover = view.findViewById<ImageFilterView>(R.id.img_cover)
        item.img?.let {
            ImageLoaderUtils.loadImage(imgCover.context, it, imgCover)
        }
        // The cover is hidden whenever img is null, so a food without an image leaves no blank
        // space.
        imgCover.visibility = if (item.img == null) View.GONE else View.VISIBLE

        view.findViewById<TextView>(R.id.tv_time_two).text = "更新于" + item.gmtUpdate

        view.findViewById<TextView>(R.id.tv_detail)
            .apply {
                setTextColor(getLookTextColor(statusFinish(item.status)))
                setOnClickListener {
                    foodDetail(item.id)
                    if (!statusFinish(item.status)) {
                        //更新子项目状态，传递的id是子项的id
                        callback?.planSubItemComplete(
                            ReqCompleteSubTask(
                                planId,
                                templateItemId,
                                item.subItemId,
                                completeStatusId,
                                "food"
                            )
                        )
                    }

                }
            }
        view.setOnClickListener {
            foodDetail(item.id)
            if (!statusFinish(item.status)) {
                //更新子项目状态，传递的id是子项的id
                callback?.planSubItemComplete(
                    ReqCompleteSubTask(
                        planId,
                        templateItemId,
                        item.subItemId,
                        completeStatusId,
                        "food"
                    )
                )
            }
        }

        return view
    }

    /**
     * A drug entry shows its common name and company. Both the row and the detail link open the H5
     * instruction page and report completion with kind "drug", using subItemId.
     */
    private fun getDailyRecord6View(
        item: Drug,
        templateItemId: Long,
        completeStatusId: Long,
        planId: Long
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_daily_record_6, null)
        view.findViewById<TextView>(R.id.tv_title).apply {
            text = item.commonName
            setTextColor(getTextColor(statusFinish(item.status)))
        }

        view.findViewById<TextView>(R.id.tv_summary1).apply {
            text = item.company
            setTextColor(getTextColor(statusFinish(item.status)))
        }
        view.findViewById<TextView>(R.id.tv_detail).apply {
            setTextColor(getLookTextColor(statusFinish(item.status)))
            this.setOnClickListener {
                // item.type is passed straight into the URL, so a null type would appear as
                // "&type=null".
                drugDetail(item.id, item.type)
                if (!statusFinish(item.status)) {
                    //更新子项目状态，传递的id是子项的id
                    callback?.planSubItemComplete(
                        ReqCompleteSubTask(
                            planId,
                            templateItemId,
                            item.subItemId,
                            completeStatusId,
                            "drug"
                        )
                    )
                }
            }
        }

        view.setOnClickListener {
            drugDetail(item.id, item.type)
            if (!statusFinish(item.status)) {
                //更新子项目状态，传递的id是子项的id
                callback?.planSubItemComplete(
                    ReqCompleteSubTask(
                        planId,
                        templateItemId,
                        item.subItemId,
                        completeStatusId,
                        "drug"
                    )
                )
            }
        }

        return view
    }


    /**
     * A date longer than 10 characters is cut to its first 10. Shorter or equal values come back
     * unchanged, and null returns null. A 19-character value therefore keeps only its leading 10
     * characters.
     */
    private fun remindDate(date: String?): String? {
        var dateResult = date
        dateResult?.let {
            if (it.length > 10) {
                dateResult = it.subSequence(0, 10).toString()
            }
            return dateResult
        } ?: let {
            return null
        }

    }

    /**
     * Finished entries get the plain right-arrow icon and unfinished ones the green arrow.
     */
    private fun getArrowDrawable(bool: Boolean): Int {
        return if (bool) {
            //完成
            R.mipmap.ic_jiantou_right
        } else {
            R.mipmap.ic_jiantou_you_green
        }
    }
}
