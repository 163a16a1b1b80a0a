/*
 * Binds ArticleData to a row that holds two alternative layouts. Forum posts show layout_forum,
 * with the author, counters, an optional forwarded article, a circle tag and an image grid. Every
 * other type shows layout_article, with the author, title, cover image and read count. Author
 * fields depend on userType: doctors and students show name with role lines, admins show name, and
 * all other users show nickName. In every case a null name falls back to authorName.
 * LoadMoreModule lets the list fetch further pages.
 */
package com.dalsatec.patient.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.bean.ArticleType
import com.dalsatec.patient.bean.enumeration.UserType
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.util.extension.toUnit
import me.simple.view.NineGridView

class ArticleItemAdapter :
    BaseQuickAdapter<ArticleData, BaseViewHolder>(R.layout.item_article_item_recycle, null),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ArticleData) {
        val layout_forum = holder.getView<ConstraintLayout>(R.id.layout_forum)
        val layout_article = holder.getView<ConstraintLayout>(R.id.layout_article)
        // Only Forum_Article uses the forum layout, and any other type value falls to the article
        // branch. Both layouts have their visibility set explicitly on every bind, so a recycled
        // row never shows both.
        if (item.type == ArticleType.Forum_Article) {
            //论坛帖子的显示
            layout_forum.visibility = View.VISIBLE
            layout_article.visibility = View.GONE

            // The doctor avatar is the fallback unless the else branch switches it to the patient
            // avatar. That branch also covers admins, so admins get the patient placeholder too.
            var defaultAvatar = R.mipmap.ic_avatar_doctor
            when (item.userType) {
                UserType.doctor -> {
                    // When name is null the authorName is shown instead.
                    holder.setText(R.id.tv_name, item.name ?: item.authorName)

                    holder.setVisible(R.id.tv_title1, true)
                    holder.setVisible(R.id.tv_title2, true)
                    holder.setText(R.id.tv_title1, item.positionStatment)
                    holder.setText(R.id.tv_title2, item.department)
                }

                UserType.student -> {
                    holder.setText(R.id.tv_name, item.name ?: item.authorName)
                    holder.setVisible(R.id.tv_title1, true)
                    holder.setVisible(R.id.tv_title2, true)
                    holder.setText(R.id.tv_title1, item.schoolName)
                    holder.setText(R.id.tv_title2, item.specialityName)
                }
                else -> {
                    if (item.userType == UserType.admin) {
                        holder.setText(R.id.tv_name, item.name ?: item.authorName)
                    } else {
                        holder.setText(R.id.tv_name, item.nickName ?: item.authorName)
                    }
                    // Role lines are hidden for admins and other users, because only doctors and
                    // students have the two descriptive fields.
                    holder.setGone(R.id.tv_title1, true)
                    holder.setGone(R.id.tv_title2, true)
                    defaultAvatar = R.mipmap.ic_avatar_patient
                }
            }

            // The default avatar serves as the loader's placeholder, and it is set directly when
            // avatarUrl is null.
            item.avatarUrl?.let {
                ImageLoaderUtils.loadImage(
                    context,
                    it,
                    holder.getView<ImageView>(R.id.imageView),
                    defaultAvatar
                )
            } ?: holder.setImageResource(R.id.imageView, defaultAvatar)

            // Inside this branch the type test is always true, so tv_title is gone for every forum
            // post whatever its title, even though setText below still runs.
            if (item.title.isNullOrEmpty() || item.type == ArticleType.Forum_Article) {
                holder.setGone(R.id.tv_title, true)
            }
            item.title?.let {
                holder.setText(R.id.tv_title, it)
            }
            holder.setText(R.id.tv_content, item.summary)

            // Favourite, like and comment counts each pass through toUnit before display.
            holder.setText(R.id.tv_star, item.favoriteCount.toUnit())
            holder.setText(R.id.tv_heart, item.likeCount.toUnit())
            holder.setText(R.id.tv_comment, item.comments.toUnit())

            // A forward value of 1 marks a forwarded post, and any other value hides the forwarded
            // block.
            holder.setGone(
                R.id.layout_forward,
                item.forward != 1
            )

            if (item.forward == 1) {
                item.articleSimpleInfo?.let {
                    holder.setText(R.id.tv_title_forward, it.title)
                    holder.setText(R.id.tv_subtitle_forward, it.summary)
                    // The forwarded block shows only the first image in the list, and an empty
                    // list hides the image view.
                    it.imgList?.let {
                        holder.setGone(R.id.imageView_forward, it.isEmpty())
                        if(it.isNotEmpty()) ImageLoaderUtils.loadImage(
                            context,
                            it[0].imageUrl,
                            holder.getView<ImageView>(R.id.imageView_forward)
                        ) else holder.setGone(R.id.imageView_forward, true)
                    }
                }
            }

            // The circle tag appears whenever circleName is non-null, even when it is empty. A
            // null name hides the tag.
            item.circleName?.let {
                holder.setText(R.id.tv_quanzi, it)
                holder.setVisible(R.id.quanzi_layout, true)
            } ?: holder.setGone(R.id.quanzi_layout, true)

            // isFavorite and isLike are compared with true, so a null value counts as not set and
            // shows the unselected icon.
            if (item.isFavorite == true) holder.setImageResource(
                R.id.img_star,
                R.mipmap.ic_collect_20_sel_yes
            ) else holder.setImageResource(R.id.img_star, R.mipmap.ic_collect_20_sel_no)

            if (item.isLike == true) holder.setImageResource(
                R.id.img_heart,
                R.mipmap.ic_like_20_sel_yes
            ) else holder.setImageResource(R.id.img_heart, R.mipmap.ic_like_20_sel_no)

            // The grid is hidden for a null or empty imgList. Otherwise a new MyImageAdapter is
            // built from the list on every bind.
            holder.setGone(R.id.nineGrid, item.imgList == null || item.imgList!!.isEmpty())
            item.imgList?.let {
                val myImageAdapter = MyImageAdapter(context, it)
                holder.getView<NineGridView>(R.id.nineGrid).adapter = myImageAdapter
            }

        } else {
            //文章的显示
            layout_forum.visibility = View.GONE
            layout_article.visibility = View.VISIBLE
            // The rules match the forum branch, but there is a single role line: position for
            // doctors and school for students.
            when (item.userType) {
                UserType.doctor -> {

                    holder.setText(R.id.tv_name_article, item.name ?: item.authorName)
                    holder.setVisible(R.id.tv_title1_article, true)
                    holder.setText(R.id.tv_title1_article, item.positionStatment)
                }

                UserType.student -> {
                    holder.setText(R.id.tv_name_article, item.name ?: item.authorName)
                    holder.setVisible(R.id.tv_title1_article, true)
                    holder.setText(R.id.tv_title1_article, item.schoolName)
                }
                else -> {
                    if (item.userType == UserType.admin) {
                        holder.setText(R.id.tv_name_article, item.name ?: item.authorName)
                    } else {
                        holder.setText(R.id.tv_name_article, item.nickName ?: item.authorName)
                    }
                    holder.setGone(R.id.tv_title1_article, true)
                }
            }

            // Article rows always use the doctor avatar as placeholder and fallback, whatever the
            // userType.
            item.avatarUrl?.let {
                ImageLoaderUtils.loadImage(
                    context,
                    it,
                    holder.getView<ImageView>(R.id.imageView_article),
                    R.mipmap.ic_avatar_doctor
                )
            } ?: holder.setImageResource(R.id.imageView_article, R.mipmap.ic_avatar_doctor)


            // A null title writes an empty string so a recycled row does not keep an earlier
            // title.
            item.title?.let {
                holder.setText(R.id.tv_title_article, it)
            } ?: holder.setText(R.id.tv_title_article, "")
            holder.setText(R.id.tv_content_article, item.summary)

            val imgList = item.imgList
            // Only the first image becomes the cover, and the label counts them all: three images
            // give "3图". An empty or null list hides the cover frame.
            if (!imgList.isNullOrEmpty()) {
                ImageLoaderUtils.loadImage(
                    context,
                    imgList[0].imageUrl,
                    holder.getView<ImageView>(R.id.img_article_cover),
                    R.mipmap.ic_image_placeholder,
                    3f
                )
                holder.getView<FrameLayout>(R.id.img_article_layout).setVisibility(View.VISIBLE)
                holder.getView<View>(R.id.tv_article_cover_count)
                holder.setText(R.id.tv_article_cover_count, "${imgList.size}图")
            } else {
                holder.getView<FrameLayout>(R.id.img_article_layout).setVisibility(View.GONE)
            }
            // A records value of 120 shows "120 阅读", and null clears the label.
            item.records?.let {
                holder.setText(R.id.tv_article_read, "${item.records} 阅读")
            } ?: holder.setText(R.id.tv_article_read, "")
        }
    }

}
