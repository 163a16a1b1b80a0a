/*
 * Shows the user's group chats in a swipeable list and keeps it in sync with
 * TeamListViewModelPatient. initView wires the header buttons, the list and an observer on the
 * view model's fetch results, and each onResume triggers a fresh fetch. A Success result replaces
 * the whole list and updates the title count, while a Finish result adds or removes single rows.
 * Tapping a row opens that team's chat through XKitRouter, and the header team icon opens a
 * Flutter page.
 */
package com.dalsatec.patient.im;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.R;
import com.dalsatec.patient.base.BaseBindingActivity;
import com.dalsatec.patient.databinding.ActivityTeamListPatientBinding;
import com.dalsatec.patient.im.team.TeamListAdapter;
import com.dalsatec.patient.im.team.TeamListBean;
import com.dalsatec.patient.im.team.TeamListViewModelPatient;
import com.dalsatec.patient.view.MyDividerItemDecoration;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class TeamListPatientActivity extends BaseBindingActivity<ActivityTeamListPatientBinding> {
    private Context mContext;
    private TeamListAdapter teamListAdapter;
    private TeamListViewModelPatient viewModel;
    /**
     * Builds two fixed right-side items for every row, whatever the position. It reads mContext,
     * so it depends on initView having set it before any row is laid out.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = 200;
            // A height of -1 is the match-parent value, so the item fills the row's height.
            SwipeMenuItem item = new SwipeMenuItem(mContext).setTextColorResource(R.color.color_white).setHeight(-1).setTextSize(15).setWidth(width).setBackground(R.color.color_ff9200);

            item.setText("置顶");
            rightMenu.addMenuItem(item);

            rightMenu.addMenuItem(new SwipeMenuItem(mContext).setTextColorResource(R.color.color_white).setText("删除").setTextSize(15).setHeight(-1).setWidth(width).setBackground(R.color.color_ff3b30));
        }
    };

    @Override
    protected void initView() {
        mContext = this;
        getBinding().ivBack.setOnClickListener(v -> finish());
        getBinding().ivTeam.setOnClickListener(v -> {
            // The Flutter page opens only when the router resolves the route; a null result makes
            // the tap do nothing.
            String createGroup = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/messageAddGroupPage");
            if (createGroup != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", 0);
                MyFlutterBoostRouter.INSTANCE.openOptions(createGroup, map);
            }
        });
        getBinding().tvTitle.setText("我的群聊");


        MyDividerItemDecoration mDividerItemDecoration = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        getBinding().swipeRecyclerView.addItemDecoration(mDividerItemDecoration);
        getBinding().swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        teamListAdapter = new TeamListAdapter();
        teamListAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeamListBean item = (TeamListBean) adapter.getData().get(position);
            // Navigates using the bean's own route and passes the whole Team object under
            // "chat_account".
            XKitRouter.withKey(item.router).withParam("chat_account", item.team).withContext(TeamListPatientActivity.this).navigate();
        });

        viewModel = new ViewModelProvider(this).get(TeamListViewModelPatient.class);
        viewModel.getFetchResult().observe(this, result -> {
            if (result.getLoadStatus() == LoadStatus.Success) {
                teamListAdapter.setList(result.getData());
                // A null or empty result shows a count of 0; three teams give "我的群聊（3个）".
                if (result.getData() == null || result.getData().size() == 0) {
                    getBinding().tvTitle.setText("我的群聊（0个）");
                } else {
                    getBinding().tvTitle.setText("我的群聊（" + result.getData().size() + "个）");
                }
            } else if (result.getLoadStatus() == LoadStatus.Finish) {
                if (result.getType() == FetchResult.FetchType.Add) {
                    for (TeamListBean bean : result.getData()) {
                        teamListAdapter.addData(bean);
                    }
                } else if (result.getType() == FetchResult.FetchType.Remove) {
                    for (TeamListBean bean : result.getData()) {
                        // TeamListBean keeps Object equality, so only instances already held by
                        // the adapter are matched.
                        teamListAdapter.remove(bean);
                    }
                }
            }
        });
        initSwipeRecyclerView();

    }


    private void initSwipeRecyclerView() {
        getBinding().swipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        getBinding().swipeRecyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // A menu tap only closes the menu; no action depends on which item was pressed.
                menuBridge.closeMenu();
            }
        });
        getBinding().swipeRecyclerView.setAdapter(teamListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list reloads after leaving a chat or the
        // group page.
        viewModel.fetchTeamList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected ActivityTeamListPatientBinding getViewBinding() {
        return ActivityTeamListPatientBinding.inflate(getLayoutInflater());
    }
}
