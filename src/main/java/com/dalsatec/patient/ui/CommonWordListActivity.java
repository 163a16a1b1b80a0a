/*
 * Shows the current user's common phrases in a swipeable list, where swiping a row reveals a
 * delete item, and links to AddCommonWordActivity for adding new ones. The list is fetched in
 * onResume, so it loads on first show and again on return from the add screen. A successful delete
 * also fetches the whole list again rather than removing the row locally. The adapter holds the
 * displayed data, and a delete looks up the phrase in it by the clicked position.
 */
package com.dalsatec.patient.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.base.BaseActivity;
import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.patient.R;
import com.dalsatec.patient.adapter.EditCommonWordListAdapter;
import com.dalsatec.patient.bean.CommonWord;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.view.MyDividerItemDecoration;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class CommonWordListActivity extends BaseActivity {

    QMUIRoundButton btn_add;
    ImageView iv_back;
    SwipeRecyclerView swipe_recycler_view;

    EditCommonWordListAdapter adapter;


    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        fl_actionbar.setVisibility(View.GONE);
        iv_back = findViewById(R.id.iv_back);
        btn_add = findViewById(R.id.btn_add);
        swipe_recycler_view = findViewById(R.id.swipe_recycler_view);

        iv_back.setOnClickListener(v -> finish());
        // Starts the add screen with no extras, so it opens in add mode.
        btn_add.setOnClickListener(v -> startActivity(new Intent(CommonWordListActivity.this, AddCommonWordActivity.class)));

        adapter = new EditCommonWordListAdapter();
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable mDrawable = ContextCompat.getDrawable(mContext, R.drawable.custom_divider);
        myDividerItemDecoration.setDrawable(mDrawable);
        swipe_recycler_view.addItemDecoration(myDividerItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommonWordListActivity.this);
        swipe_recycler_view.setLayoutManager(linearLayoutManager);
        // The swipe library expects the menu creator and the menu-click listener to be set before
        // setAdapter, which is why they come first.
        swipe_recycler_view.setSwipeMenuCreator(mSwipeMenuCreator);
        swipe_recycler_view.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // The position indexes the adapter's current data. The id is turned into a string
                // because deleteCommonWord takes one.
                CommonWord commonWord = adapter.getData().get(position);
                deleteCommonWord(commonWord.getId() + "");
            }
        });
        swipe_recycler_view.setAdapter(adapter);

    }

    /**
     * mContext is read only when a row's menu is built, which happens after initView has set it.
     * Every row gets the same single right-side item: the delete icon at full row height and 240
     * px wide. viewType is not used.
     */
    SwipeMenuCreator mSwipeMenuCreator = ((leftMenu, rightMenu, viewType) -> {
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext).
                setImage(R.mipmap.ic_delete)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(240);
        rightMenu.addMenuItem(deleteItem);
    });

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView means the list also refreshes when the user comes
        // back from AddCommonWordActivity.
        getCommonWordList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_word_list;
    }

    private void getCommonWordList() {
        // Despite its name, this variable holds the current user id, which scopes the list to that
        // user.
        String remindabouttaskId = AccountManager.getInstance().getUserId();
        HttpHelper.getInstance().getService(Api.class)
                .getCommonWordList(remindabouttaskId)
                .compose(HttpUtil.defaultSchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new HttpResponseObserver<ResBody<List<CommonWord>>>() {
                    @Override
                    public void onSuccess(ResBody<List<CommonWord>> body, String code, String detailMsg) {
                        // Replaces the adapter's whole list with the response body.
                        adapter.setList(body.getBody());
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }

    private void deleteCommonWord(String id) {
        HttpHelper.getInstance().getService(Api.class)
                .deleteCommonWord(id)
                .compose(HttpUtil.defaultSchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody body, String code, String detailMsg) {
                        ToastUtil.showToast("删除成功");
                        // Reloads from the server instead of removing the row, so the list
                        // reflects the server's state after the delete.
                        getCommonWordList();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }
}
