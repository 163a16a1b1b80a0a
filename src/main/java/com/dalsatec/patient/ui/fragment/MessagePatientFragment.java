/*
 * Wires the message tab's views to UserViewModel and to Flutter routes. initView builds the
 * two-page pager with its tab titles, binds one badge to each entry row and registers the count
 * observer. onResume and pull to refresh only ask for the counts again. The observer is the one
 * place where counts reach the badges and the EventBus. onResume uses userViewModel, which is
 * created in initView.
 */
package com.dalsatec.patient.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.dalsatec.boost.MessageEvent;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.adapter.MessageViewPagerAdapter;
import com.dalsatec.patient.base.BaseBindingFragment;
import com.dalsatec.patient.databinding.FragmentMessagePatientBinding;
import com.dalsatec.patient.viewModel.UserViewModel;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The message tab: entries for notices, comments and new followers with their unread counts, and
 * two pages, the conversations and the patient groups. The counts are fetched on every resume and
 * their sum is reported as "PatientMessageBadge" for the tab's badge.
 */
public class MessagePatientFragment extends BaseBindingFragment<FragmentMessagePatientBinding> {

    /**
     * Titles of the two pages, in page order; the pager adapter receives the same list and the tab
     * mediator reads it by position.
     */
    private final List<String> tabList = Arrays.asList("消息", "群聊");

    private MessageViewPagerAdapter pagerAdapter;

    private UserViewModel userViewModel;

    /**
     * Badges drawn on the notice, comment and follow rows; they are bound in initView and changed
     * only by the count observer.
     */
    private Badge noticeBadge;
    private Badge commentBadge;
    private Badge followBadge;

    @Override
    protected FragmentMessagePatientBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMessagePatientBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        pagerAdapter = new MessageViewPagerAdapter(this, tabList);
        getBinding().viewPager2.setAdapter(pagerAdapter);
        // attach creates the tabs from the pager's pages and keeps swiping and tab taps in step.
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager2,
                (tab, position) -> tab.setText(tabList.get(position))).attach();

        noticeBadge = new QBadgeView(requireContext()).bindTarget(getBinding().llTongzhi);
        commentBadge = new QBadgeView(requireContext()).bindTarget(getBinding().llPinglun);
        followBadge = new QBadgeView(requireContext()).bindTarget(getBinding().llGuanzhu);

        // Each row opens a Flutter page by its route key; an unknown key does nothing.
        getBinding().llTongzhi.setOnClickListener(v -> openPage("/messageSystemPage", null));
        getBinding().llPinglun.setOnClickListener(v -> openPage("/messageCommentPage", null));
        getBinding().llGuanzhu.setOnClickListener(v -> openPage("/fansMessageList", null));
        getBinding().llTeam.setOnClickListener(v -> openPage("/patientCircleGroupPage", null));
        getBinding().ivTeam.setOnClickListener(v -> {
            // This is the only entry that passes arguments: type 0 goes to the add-group page.
            Map<String, Object> map = new HashMap<>();
            map.put("type", 0);
            openPage("/messageAddGroupPage", map);
        });

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.getMsgCount().observe(getViewLifecycleOwner(), msgCount -> {
            // A null value leaves the badges and the reported sum unchanged.
            if (msgCount == null) return;
            noticeBadge.setBadgeNumber(msgCount.getSysCount());
            commentBadge.setBadgeNumber(msgCount.getCommentCount());
            followBadge.setBadgeNumber(msgCount.getFollowCount());
            // The sum is posted as text, so a subscriber has to parse it back into a number.
            EventBus.getDefault().post(new MessageEvent("PatientMessageBadge", String.valueOf(msgCount.getSumCount())));
        });
        // Marks every message read; the counts are fetched again once that succeeds.
        getBinding().menuClear.setOnClickListener(v -> userViewModel.userMessageRead(null));
        // Refresh reloads the counts and only the page currently shown; the spinner stops at once,
        // not when the data arrives.
        getBinding().refreshLayout.setOnRefreshListener(() -> {
            userViewModel.getMsgCount();
            pagerAdapter.refreshFragment(getBinding().viewPager2.getCurrentItem());
            getBinding().refreshLayout.setRefreshing(false);
        });
    }

    /**
     * Looks the key up in the Flutter route table and opens the route with params, which may be
     * null; a key without a route opens nothing.
     */
    private void openPage(String key, Map<String, Object> params) {
        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter(key);
        if (route != null) {
            MyFlutterBoostRouter.INSTANCE.openOptions(route, params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for the counts again, and the observer registered in initView applies
        // them.
        userViewModel.getMsgCount();
    }
}
