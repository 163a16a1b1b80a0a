/*
 * Shows a list of conversations that can be searched, and opens the matching chat page when a row
 * is tapped. A ConversationViewModel query fills list, and typing in searchEt runs filter, which
 * copies the matching rows into filterResult and hands them to the adapter, or shows layoutEmpty
 * when none match. The row click reads the conversation's router key and its user or team data to
 * pick one of four chat pages. hasMore and loadMore pass paging requests from ILoadListener
 * straight to the view model.
 */
package com.dalsatec.doctor.im;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalsatec.doctor.adapter.ChatSearchAdapter;
import com.dalsatec.patient.databinding.FragmentChatSearchListBinding;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.common.ui.fragments.BaseFragment;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.page.interfaces.ILoadListener;
import com.netease.yunxin.kit.conversationkit.ui.page.viewmodel.ConversationViewModel;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ChatSearchListFragment extends BaseFragment implements ILoadListener {

    private final String TAG = ChatSearchListFragment.class.getSimpleName();
    private FragmentChatSearchListBinding viewBinding;

    private ConversationViewModel viewModel;

    private ChatSearchAdapter chatSearchAdapter;

    /**
     * Every conversation the view model has delivered: a Success result replaces it and a Finish
     * result appends to it. filter searches only this list, so rows not loaded yet cannot be
     * found.
     */
    private List<ConversationBean> list = new ArrayList<>();
    /**
     * Rows that match the latest non-empty query; filter swaps in a new list on each run rather
     * than clearing this one.
     */
    private List<ConversationBean> filterResult = new ArrayList<>();

    /**
     * Orders pinned conversations before unpinned ones, then newer before older by getTime, with
     * null entries last. Example: two unpinned items with times 200 and 100 give time = 100, which
     * is positive, so the result is -1 and the newer one comes first.
     */
    private final Comparator<ConversationInfo> conversationComparator =
            (o1, o2) -> {
                // Starting at 1 puts o1 after o2 in each case that sets no other value: o1 is
                // null, o1 is older, or only o2 is pinned.
                int result = 1;
                if (o1 != null) {
                    if (o2 != null) {
                        if (o1.isStickTop() == o2.isStickTop()) {
                            long time = o1.getTime() - o2.getTime();
                            if (time == 0) {
                                result = 0;
                            } else {
                                if (time > 0) {
                                    result = -1;
                                }
                            }
                        } else {
                            if (o1.isStickTop()) {
                                result = -1;
                            }
                        }
                    } else {
                        // o1 is present and o2 is null, so the null entry sorts after.
                        result = -1;
                    }
                }
                ALog.d("ConversationKit-UI", TAG, "conversationComparator, result:" + result);
                return result;
            };

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentChatSearchListBinding.inflate(inflater, parent, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ConversationViewModel.class);
        viewModel.setComparator(conversationComparator);
        // A null result, or one with no rows, is ignored, so list and the adapter keep what they
        // held before.
        viewModel.getQueryLiveData().observe(getViewLifecycleOwner(), it -> {
            if (it == null) {
                return;
            }
            if (CollectionUtils.isEmpty(it.getData())) {
                return;
            }
            Log.d(TAG, "onViewCreated: " + it.getData().size());
            List<ConversationBean> data = it.getData();
            // Success replaces the stored rows and Finish appends to them; any other status leaves
            // list as it was but still passes it to the adapter.
            if (it.getLoadStatus() == LoadStatus.Success) {
                list.clear();
                list.addAll(it.getData());
            } else if (it.getLoadStatus() == LoadStatus.Finish) {
                list.addAll(data);
            }
            // This shows the whole stored list, whatever text is in searchEt at that moment.
            chatSearchAdapter.setNewInstance(list);
        });
        // initView creates chatSearchAdapter, which the observer above uses, so it runs before
        // fetchConversation starts the query.
        initView();
        viewModel.fetchConversation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initView() {
        initRecyclerView();
        viewBinding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // filter only runs once initRecyclerView has attached the adapter.
                if (viewBinding.recyclerView.getAdapter() != null) {
                    filter();

                }
                // The clear button follows the raw text, while filter trims it. So text made only
                // of spaces shows the button but hides both the list and the empty view.
                if (s.toString().isEmpty()){
                    viewBinding.clearImg.setVisibility(View.INVISIBLE);
                }else {
                    viewBinding.clearImg.setVisibility(View.VISIBLE);
                }
            }
        });
        viewBinding.tvCancel.setOnClickListener(v -> requireActivity().finish());
        // Setting empty text fires afterTextChanged, which hides this button and, through filter,
        // both result views.
        viewBinding.clearImg.setOnClickListener(v -> viewBinding.searchEt.setText(""));
    }


    private void initRecyclerView() {
        chatSearchAdapter = new ChatSearchAdapter();
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        viewBinding.recyclerView.setAdapter(chatSearchAdapter);
        chatSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is taken from the adapter's own data, which is the full list until a search
            // has results and filterResult after that.
            ConversationBean conversationBean = (ConversationBean) adapter.getData().get(position);
            // Single chats are routed by the userType extension value. 1 opens the
            // doctor-to-patient page with hkUserId passed as patientId, and 0 opens the
            // doctor-to-doctor page. Any other value, or a missing userType or hkUserId, opens
            // nothing.
            if (TextUtils.equals(conversationBean.router, "imkit://chat/p2pChat.page")) {
                UserInfo userInfo = conversationBean.infoData.getUserInfo();
                if (userInfo != null) {
                    Map<String, Object> map = userInfo.getExtensionMap();
                    if (map != null && map.get("userType") != null){
                        int userType = (int) map.get("userType");
                        if (userType == 1){
                            if (map != null && map.get("hkUserId")!=null){
                                int hkUserId = (int) map.get("hkUserId");
                                XKitRouter.withKey("imkit://chat/doctor_to_patient/p2pChat.page")
                                        .withParam("account_id", conversationBean.param)
                                        .withParam("patientId", hkUserId)
                                        .withContext(getContext())
                                        .navigate();
                            }
                        }else if (userType == 0){
                            XKitRouter.withKey("imkit://chat/doctor_to_doctor/p2pChat.page")
                                    .withParam("account_id", conversationBean.param)
                                    .withContext(getContext())
                                    .navigate();
                        }
                    }
                }
            } else if (TextUtils.equals(conversationBean.router, "imkit://chat/teamChat.page")) {
                // Team chats need non-empty getExtServer JSON. Its isTeam flag picks the
                // doctor-with-doctor page when true and the doctor-with-patient page otherwise;
                // fastjson's getBooleanValue gives false when the key is absent.
                Team teamInfo = conversationBean.infoData.getTeamInfo();
                if (teamInfo != null && !TextUtils.isEmpty(teamInfo.getExtServer())) {
                    JSONObject jsonObject = JSONObject.parseObject(teamInfo.getExtServer());
                    boolean isTeam = jsonObject.getBooleanValue("isTeam");
                    if (isTeam){
                        XKitRouter.withKey("imkit://chat/doctor_with_doctor/teamChat.page")
                                .withParam("team_teamId", conversationBean.param)
                                .withContext(getContext())
                                .navigate();
                    }else {
                        XKitRouter.withKey("imkit://chat/doctor_with_patient/teamChat.page")
                                .withParam("team_teamId", conversationBean.param)
                                .withContext(getContext())
                                .navigate();
                    }

                }
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both paging calls go straight to the view model; loadMore ignores any anchor that is not a
     * ConversationBean.
     */
    @Override
    public boolean hasMore() {
        return viewModel.hasMore();
    }

    @Override
    public void loadMore(Object anchor) {
        if (anchor instanceof ConversationBean) {
            viewModel.loadMore((ConversationBean) anchor);
        }
    }

    /**
     * 过滤
     */
    public void filter() {
        // The query is trimmed, and an empty query hides both the list and the empty view rather
        // than showing all rows.
        String queryText = viewBinding.searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(queryText)) {
            viewBinding.layoutEmpty.setVisibility(View.GONE);
            viewBinding.recyclerView.setVisibility(View.GONE);
            return;
        }

        // start from a fresh result list so earlier queries don't accumulate
        filterResult = new ArrayList<>();
        // Each row is tested in order on the user's name, then the fullName extension (or nickName
        // when fullName is empty), then the team name. The return inside the lambda skips to the
        // next row, so a row is added at most once. Matching is a case-sensitive substring test;
        // for query "Lee", a user named "Tom" with fullName "Anna Lee" is added on the fullName
        // test.
        list.forEach(item -> {
            Team teamInfo = item.infoData.getTeamInfo();
            NimUserInfo userInfo = item.infoData.getUserInfo();
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getName()) && userInfo.getName().contains(queryText)) {
                    filterResult.add(item);
                    return;
                }
                Map<String, Object> extensionMap = userInfo.getExtensionMap();
                String fullName = "";
                if (extensionMap != null) {
                    fullName = (String) extensionMap.get("fullName");
                    if (TextUtils.isEmpty(fullName)) {
                        fullName = (String) extensionMap.get("nickName");
                    }
                }

                if (!TextUtils.isEmpty(fullName) && fullName.contains(queryText)) {
                    filterResult.add(item);
                    return;
                }
            }
            if (teamInfo != null) {
                if (!TextUtils.isEmpty(teamInfo.getName()) && teamInfo.getName().contains(queryText)) {
                    filterResult.add(item);
                }
            }
        });

        // With matches, the adapter is switched to filterResult, which the row click then reads
        // from; with none, only layoutEmpty is visible.
        if (filterResult.size() > 0) {
            chatSearchAdapter.setNewInstance(filterResult);
            viewBinding.recyclerView.setVisibility(View.VISIBLE);
            viewBinding.layoutEmpty.setVisibility(View.GONE);
        } else {
            viewBinding.recyclerView.setVisibility(View.GONE);
            viewBinding.layoutEmpty.setVisibility(View.VISIBLE);
        }

    }


}
