/*
 * Gives typed, non-null access to the child views of the fragment_my layout, so callers need no
 * findViewById calls of their own. Control enters through either inflate overload, which inflates
 * R.layout.fragment_my, optionally attaches the result to a parent and hands the root to bind.
 * bind can also be called directly on a root that was inflated elsewhere. It looks up each
 * required id under that root in a fixed order and stops at the first one that is absent: it then
 * throws with that id's resource name, and otherwise passes every found view to the private
 * constructor. The resulting object holds only final references, so it reflects the view tree as
 * found at bind time and keeps no other state.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalsatec.patient.R;
import com.dalsatec.patient.view.CustomNumberList;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Instances are created only through bind, so holding one shows that every public field pointed at
 * a view of its declared type under getRoot() when it was bound.
 */
public final class FragmentMyBinding implements ViewBinding {
    /**
     * The top view of the layout. FrameLayout is a requirement on the layout XML, because bind
     * casts its argument to FrameLayout and fails with a ClassCastException if the root is any
     * other view class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView appointmentImg;

    @NonNull
    public final TextView appointmentText;

    @NonNull
    public final RelativeLayout cl1;

    /**
     * Typed as the QMUI library's QMUIConstraintLayout rather than the plain ConstraintLayout used
     * for qc1 and qc2, so that class's own API is reachable without a cast. Changing the XML tag
     * for cl2 means changing this type and the lookup in bind as well.
     */
    @NonNull
    public final QMUIConstraintLayout cl2;

    @NonNull
    public final RelativeLayout clMySpace;

    @NonNull
    public final LinearLayout collectContainer;

    @NonNull
    public final TextView collectCount;

    @NonNull
    public final TextView collectCountTitle;

    @NonNull
    public final ImageView consultImg;

    @NonNull
    public final TextView consultText;

    @NonNull
    public final ImageView emptyImg;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout fabAdd;

    @NonNull
    public final TextView fansCount;

    @NonNull
    public final TextView fansCountTitle;

    @NonNull
    public final LinearLayout fansLayout;

    @NonNull
    public final RelativeLayout feedbackContainer;

    @NonNull
    public final ImageView feedbackImg;

    @NonNull
    public final TextView feedbackText;

    @NonNull
    public final TextView followCount;

    @NonNull
    public final TextView followCountTitle;

    @NonNull
    public final LinearLayout followLayout;

    @NonNull
    public final ImageView headBg;

    /**
     * An ImageFilterButton from the constraintlayout utils package, not a plain ImageView or
     * Button; the element in the layout for img_scan must be that class or a subclass of it.
     */
    @NonNull
    public final ImageFilterButton imgScan;

    @NonNull
    public final RelativeLayout inviteContainer;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final FrameLayout layoutAuth;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final CardView myDataContainer;

    @NonNull
    public final ConstraintLayout myLevelCardContainer;

    @NonNull
    public final CardView myLevelContainer;

    @NonNull
    public final RelativeLayout onlineServiceContainer;

    @NonNull
    public final CardView otherToolCard;

    @NonNull
    public final ConstraintLayout qc1;

    @NonNull
    public final ConstraintLayout qc2;

    @NonNull
    public final ShapeableImageView qivHead;

    /**
     * The field name equals the XML id recyclerView, which is written in camel case unlike most
     * ids here. The snake_case ids such as tv_name map to camel-case fields, so both spellings end
     * up in the same field style.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout scanLayout;

    @NonNull
    public final RelativeLayout settingContainer;

    @NonNull
    public final Button testButton;

    @NonNull
    public final LinearLayout thumbContainer;

    @NonNull
    public final TextView thumbCount;

    @NonNull
    public final TextView thumbCountTitle;

    @NonNull
    public final CardView toolsCard;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvDailyQuest;

    /**
     * Despite the tv prefix, this is the app's own CustomNumberList rather than a TextView, so
     * TextView-specific calls on it will not compile unless CustomNumberList itself provides them.
     */
    @NonNull
    public final CustomNumberList tvDays;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNewRank;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvWscd;

    /**
     * Typed as QMUIRoundButton, not TextView, despite the tv prefix; the matching lookup in bind
     * enforces that type at runtime.
     */
    @NonNull
    public final QMUIRoundButton tvZhishuNumber;

    /**
     * Private, so bind is the only caller and supplies each argument after its null check.
     * Arguments are matched by position, and many of them share the TextView type: reordering
     * these parameters without reordering the call in bind would silently swap fields instead of
     * failing to compile.
     */
    private FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull ImageView appointmentImg,
            @NonNull TextView appointmentText, @NonNull RelativeLayout cl1,
            @NonNull QMUIConstraintLayout cl2, @NonNull RelativeLayout clMySpace,
            @NonNull LinearLayout collectContainer, @NonNull TextView collectCount,
            @NonNull TextView collectCountTitle, @NonNull ImageView consultImg,
            @NonNull TextView consultText, @NonNull ImageView emptyImg, @NonNull TextView emptyText,
            @NonNull RelativeLayout fabAdd, @NonNull TextView fansCount,
            @NonNull TextView fansCountTitle, @NonNull LinearLayout fansLayout,
            @NonNull RelativeLayout feedbackContainer, @NonNull ImageView feedbackImg,
            @NonNull TextView feedbackText, @NonNull TextView followCount,
            @NonNull TextView followCountTitle, @NonNull LinearLayout followLayout,
            @NonNull ImageView headBg, @NonNull ImageFilterButton imgScan,
            @NonNull RelativeLayout inviteContainer, @NonNull ImageView iv1,
            @NonNull FrameLayout layoutAuth, @NonNull LinearLayout layoutInfo,
            @NonNull CardView myDataContainer, @NonNull ConstraintLayout myLevelCardContainer,
            @NonNull CardView myLevelContainer, @NonNull RelativeLayout onlineServiceContainer,
            @NonNull CardView otherToolCard, @NonNull ConstraintLayout qc1,
            @NonNull ConstraintLayout qc2, @NonNull ShapeableImageView qivHead,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ConstraintLayout scanLayout, @NonNull RelativeLayout settingContainer,
            @NonNull Button testButton, @NonNull LinearLayout thumbContainer,
            @NonNull TextView thumbCount, @NonNull TextView thumbCountTitle,
            @NonNull CardView toolsCard, @NonNull TextView tv2, @NonNull TextView tv3,
            @NonNull TextView tvDailyQuest, @NonNull CustomNumberList tvDays,
            @NonNull TextView tvIntegral, @NonNull TextView tvLevel, @NonNull TextView tvName,
            @NonNull TextView tvNewRank, @NonNull TextView tvScore, @NonNull TextView tvWscd,
            @NonNull QMUIRoundButton tvZhishuNumber) {
        // Plain field stores. No view is touched here, no listener is set and no state is read
        // from the tree, so construction has no side effects on the layout.
        this.rootView = rootView;
        this.appointmentImg = appointmentImg;
        this.appointmentText = appointmentText;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.clMySpace = clMySpace;
        this.collectContainer = collectContainer;
        this.collectCount = collectCount;
        this.collectCountTitle = collectCountTitle;
        this.consultImg = consultImg;
        this.consultText = consultText;
        this.emptyImg = emptyImg;
        this.emptyText = emptyText;
        this.fabAdd = fabAdd;
        this.fansCount = fansCount;
        this.fansCountTitle = fansCountTitle;
        this.fansLayout = fansLayout;
        this.feedbackContainer = feedbackContainer;
        this.feedbackImg = feedbackImg;
        this.feedbackText = feedbackText;
        this.followCount = followCount;
        this.followCountTitle = followCountTitle;
        this.followLayout = followLayout;
        this.headBg = headBg;
        this.imgScan = imgScan;
        this.inviteContainer = inviteContainer;
        this.iv1 = iv1;
        this.layoutAuth = layoutAuth;
        this.layoutInfo = layoutInfo;
        this.myDataContainer = myDataContainer;
        this.myLevelCardContainer = myLevelCardContainer;
        this.myLevelContainer = myLevelContainer;
        this.onlineServiceContainer = onlineServiceContainer;
        this.otherToolCard = otherToolCard;
        this.qc1 = qc1;
        this.qc2 = qc2;
        this.qivHead = qivHead;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.scanLayout = scanLayout;
        this.settingContainer = settingContainer;
        this.testButton = testButton;
        this.thumbContainer = thumbContainer;
        this.thumbCount = thumbCount;
        this.thumbCountTitle = thumbCountTitle;
        this.toolsCard = toolsCard;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvDailyQuest = tvDailyQuest;
        this.tvDays = tvDays;
        this.tvIntegral = tvIntegral;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvNewRank = tvNewRank;
        this.tvScore = tvScore;
        this.tvWscd = tvWscd;
        this.tvZhishuNumber = tvZhishuNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that bind received. The covariant override narrows the
        // interface's View return type, so callers get FrameLayout methods without casting.
        return rootView;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent. The inflater gets a null root, so layout_ attributes on
        // the XML root are not turned into LayoutParams; the caller must attach the view and
        // supply its params.
        return inflate(inflater, null, false);
    }

    /**
     * Runs three steps in order: inflate, optionally attach, then bind. The returned binding's
     * getRoot() is always the inflated view, never the parent, even when attachToParent is true.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false, even when attaching. Supplying the parent still
        // lets the inflater build LayoutParams that suit it. With attach set to true, the inflater
        // would return the parent instead of the inflated root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        // With attachToParent true, the parent must be non-null, because addView is called on it
        // directly. Attaching happens before bind, so if a required id is missing the view is
        // already in the parent when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so they enforce the same required-id checks as a direct
        // call to bind.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a FrameLayout with each id looked up below somewhere beneath
     * it, each bound to a view of the matching class; in practice this is the root of fragment_my.
     * Every call returns a new binding, so binding the same root twice gives two objects that
     * share the same views.
     */
    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is declared outside this labelled block so that after a break it still holds the id
        // whose lookup failed, which the error after the block reports. Only the return at the end
        // of the block leaves the method normally, so reaching the code after the block always
        // means a required view was absent.
        missingId: {
            id = R.id.appointment_img;
            // Each step sets id first, then searches the views under rootView. The generic result
            // is assigned straight to the declared type, so a view of another class under this id
            // throws a ClassCastException on this line, not the missing-view error.
            ImageView appointmentImg = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id exists under rootView. Breaking here skips
            // every later lookup, so only the first missing id in this order is reported. For
            // example, if both fab_add and tv_name are absent, fab_add is checked first and is the
            // only one named.
            if (appointmentImg == null) {
                break missingId;
            }

            id = R.id.appointment_text;
            TextView appointmentText = ViewBindings.findChildViewById(rootView, id);
            if (appointmentText == null) {
                break missingId;
            }

            id = R.id.cl1;
            RelativeLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl2;
            // The runtime counterpart of the cl2 field's type: the view found under R.id.cl2 must
            // be a QMUIConstraintLayout or a subclass, or the assignment throws.
            QMUIConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.cl_my_space;
            RelativeLayout clMySpace = ViewBindings.findChildViewById(rootView, id);
            if (clMySpace == null) {
                break missingId;
            }

            id = R.id.collect_container;
            LinearLayout collectContainer = ViewBindings.findChildViewById(rootView, id);
            if (collectContainer == null) {
                break missingId;
            }

            id = R.id.collect_count;
            TextView collectCount = ViewBindings.findChildViewById(rootView, id);
            if (collectCount == null) {
                break missingId;
            }

            id = R.id.collect_count_title;
            TextView collectCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (collectCountTitle == null) {
                break missingId;
            }

            id = R.id.consult_img;
            ImageView consultImg = ViewBindings.findChildViewById(rootView, id);
            if (consultImg == null) {
                break missingId;
            }

            id = R.id.consult_text;
            TextView consultText = ViewBindings.findChildViewById(rootView, id);
            if (consultText == null) {
                break missingId;
            }

            id = R.id.empty_img;
            ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
            if (emptyImg == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.fab_add;
            // fab_add is typed as RelativeLayout, so whatever it shows is built from ordinary
            // children in the XML rather than a floating action button class; changing that
            // element's tag requires changing both this type and the field.
            RelativeLayout fabAdd = ViewBindings.findChildViewById(rootView, id);
            if (fabAdd == null) {
                break missingId;
            }

            id = R.id.fans_count;
            TextView fansCount = ViewBindings.findChildViewById(rootView, id);
            if (fansCount == null) {
                break missingId;
            }

            id = R.id.fans_count_title;
            TextView fansCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (fansCountTitle == null) {
                break missingId;
            }

            id = R.id.fans_layout;
            LinearLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
            if (fansLayout == null) {
                break missingId;
            }

            id = R.id.feedback_container;
            RelativeLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContainer == null) {
                break missingId;
            }

            id = R.id.feedback_img;
            ImageView feedbackImg = ViewBindings.findChildViewById(rootView, id);
            if (feedbackImg == null) {
                break missingId;
            }

            id = R.id.feedback_text;
            TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackText == null) {
                break missingId;
            }

            id = R.id.follow_count;
            TextView followCount = ViewBindings.findChildViewById(rootView, id);
            if (followCount == null) {
                break missingId;
            }

            id = R.id.follow_count_title;
            TextView followCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (followCountTitle == null) {
                break missingId;
            }

            id = R.id.follow_layout;
            LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
            if (followLayout == null) {
                break missingId;
            }

            id = R.id.head_bg;
            ImageView headBg = ViewBindings.findChildViewById(rootView, id);
            if (headBg == null) {
                break missingId;
            }

            id = R.id.img_scan;
            // As with every lookup here, a view of the wrong class is not reported as missing; it
            // fails with a cast error instead, so the message after the block cannot be relied on
            // to diagnose a type mismatch.
            ImageFilterButton imgScan = ViewBindings.findChildViewById(rootView, id);
            if (imgScan == null) {
                break missingId;
            }

            id = R.id.invite_container;
            RelativeLayout inviteContainer = ViewBindings.findChildViewById(rootView, id);
            if (inviteContainer == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.layout_auth;
            FrameLayout layoutAuth = ViewBindings.findChildViewById(rootView, id);
            if (layoutAuth == null) {
                break missingId;
            }

            id = R.id.layout_info;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.my_data_container;
            CardView myDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (myDataContainer == null) {
                break missingId;
            }

            id = R.id.my_level_card_container;
            ConstraintLayout myLevelCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (myLevelCardContainer == null) {
                break missingId;
            }

            id = R.id.my_level_container;
            CardView myLevelContainer = ViewBindings.findChildViewById(rootView, id);
            if (myLevelContainer == null) {
                break missingId;
            }

            id = R.id.online_service_container;
            RelativeLayout onlineServiceContainer = ViewBindings.findChildViewById(rootView, id);
            if (onlineServiceContainer == null) {
                break missingId;
            }

            id = R.id.other_tool_card;
            CardView otherToolCard = ViewBindings.findChildViewById(rootView, id);
            if (otherToolCard == null) {
                break missingId;
            }

            id = R.id.qc1;
            ConstraintLayout qc1 = ViewBindings.findChildViewById(rootView, id);
            if (qc1 == null) {
                break missingId;
            }

            id = R.id.qc2;
            ConstraintLayout qc2 = ViewBindings.findChildViewById(rootView, id);
            if (qc2 == null) {
                break missingId;
            }

            id = R.id.qiv_head;
            ShapeableImageView qivHead = ViewBindings.findChildViewById(rootView, id);
            if (qivHead == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // Looked up by the id recyclerView exactly as written in the XML. Renaming that id to
            // snake_case would change both the R constant and the field name, breaking callers
            // that use recyclerView.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // A SwipeRefreshLayout is required here. Replacing it in the XML with a plain
            // container would fail at this assignment rather than at the first refresh call.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scan_layout;
            ConstraintLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanLayout == null) {
                break missingId;
            }

            id = R.id.setting_container;
            RelativeLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingContainer == null) {
                break missingId;
            }

            id = R.id.testButton;
            Button testButton = ViewBindings.findChildViewById(rootView, id);
            if (testButton == null) {
                break missingId;
            }

            id = R.id.thumb_container;
            LinearLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
            if (thumbContainer == null) {
                break missingId;
            }

            id = R.id.thumb_count;
            TextView thumbCount = ViewBindings.findChildViewById(rootView, id);
            if (thumbCount == null) {
                break missingId;
            }

            id = R.id.thumb_count_title;
            TextView thumbCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (thumbCountTitle == null) {
                break missingId;
            }

            id = R.id.tools_card;
            CardView toolsCard = ViewBindings.findChildViewById(rootView, id);
            if (toolsCard == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_daily_quest;
            TextView tvDailyQuest = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyQuest == null) {
                break missingId;
            }

            id = R.id.tv_days;
            // The XML element for tv_days must be CustomNumberList or a subclass of it. Because
            // this class comes from the app itself, renaming or moving it requires updating both
            // the layout tag and this import.
            CustomNumberList tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tv_integral;
            TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_new_rank;
            TextView tvNewRank = ViewBindings.findChildViewById(rootView, id);
            if (tvNewRank == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_wscd;
            TextView tvWscd = ViewBindings.findChildViewById(rootView, id);
            if (tvWscd == null) {
                break missingId;
            }

            id = R.id.tv_zhishu_number;
            // Last lookup in the sequence. If it passes, every earlier lookup has passed too, so
            // control can reach the return below.
            QMUIRoundButton tvZhishuNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvZhishuNumber == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so all view arguments are non-null. The
            // remaining check is the cast of rootView, which throws a ClassCastException if the
            // layout root is not a FrameLayout. The arguments are positional and must stay in the
            // constructor's parameter order.
            return new FragmentMyBinding((FrameLayout) rootView, appointmentImg, appointmentText,
                    cl1, cl2, clMySpace, collectContainer, collectCount, collectCountTitle,
                    consultImg, consultText, emptyImg, emptyText, fabAdd, fansCount, fansCountTitle,
                    fansLayout, feedbackContainer, feedbackImg, feedbackText, followCount,
                    followCountTitle, followLayout, headBg, imgScan, inviteContainer, iv1,
                    layoutAuth, layoutInfo, myDataContainer, myLevelCardContainer, myLevelContainer,
                    onlineServiceContainer, otherToolCard, qc1, qc2, qivHead, recyclerView,
                    refreshLayout, scanLayout, settingContainer, testButton, thumbContainer,
                    thumbCount, thumbCountTitle, toolsCard, tv2, tv3, tvDailyQuest, tvDays,
                    tvIntegral, tvLevel, tvName, tvNewRank, tvScore, tvWscd, tvZhishuNumber);
        }
        // Turns the numeric id of the failed lookup into its resource name in the form
        // package:type/entry. For example, an absent tv_name yields a name ending in
        // ":id/tv_name", which is far easier to trace in a crash log than the raw int.
        // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals that a view this binding declares non-null could not be
        // found. With tv_name absent, the message reads "Missing required view with ID: " followed
        // by the resource's package name and ":id/tv_name". No binding object is created in this
        // case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
