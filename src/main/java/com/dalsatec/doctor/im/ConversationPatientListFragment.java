/*
 * Shows the doctor's patient conversations, the complement of ConversationDoctorListFragment. It
 * uses the same binding, factory, row-click and search wiring, but has no empty-view action. Each
 * query result keeps only rows for which ConversationDoctorRouter.isWithPatient is true. It then
 * replaces the list on Success or appends on Finish.
 */
package com.dalsatec.doctor.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatec.doctor.ui.ChatSearchActivity;
import com.dalsatec.patient.im.ConversationListBaseFragment;
import com.netease.yunxin.kit.common.ui.viewholder.ViewHolderClickListener;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationPatientListFragmentBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.page.DefaultViewHolderFactoryDoctor;
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationViewDoctor;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's conversations with patients and patient groups (consultation room, patient page).
 */
public class ConversationPatientListFragment extends ConversationListBaseFragment {

    /**
     * Assigned in onCreateView; onViewCreated and setNetWorkState rely on it.
     */
    private ConversationPatientListFragmentBinding viewBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = ConversationPatientListFragmentBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding.conversationViewLayout.getTitleBar().setVisibility(View.GONE);
        DefaultViewHolderFactoryDoctor factory = new DefaultViewHolderFactoryDoctor();
        // One factory instance is shared by the view model and the list view.
        viewModel.setConversationFactory(factory);

        ConversationViewDoctor conversationView = viewBinding.conversationViewLayout.getConversationView();
        conversationView.setAdapter();
        conversationView.setViewHolderFactory(factory);
        conversationView.setLoadMoreListener(this);
        conversationView.setItemClickListener(new ViewHolderClickListener<ConversationBean>() {
            @Override
            public boolean onClick(View v, ConversationBean data, int position) {
                // A patient P2P row opens doctor_to_patient with its hkUserId as patientId, and
                // opens nothing if hkUserId is missing. Any team here is not a doctors' team,
                // including one with no server extension, and opens doctor_with_patient.
                ConversationDoctorRouter.open(getContext(), data);
                return true;
            }
        });
        // Not focusable, so a tap opens the search screen instead of a keyboard.
        conversationView.getViewBinding().searchEt.setFocusable(false);
        conversationView.getViewBinding().searchEt.setOnClickListener(v -> startActivity(new Intent(requireContext(), ChatSearchActivity.class)));

        viewModel.getQueryLiveData().observe(getViewLifecycleOwner(), result -> {
            List<ConversationBean> list = new ArrayList<>();
            for (ConversationBean bean : result.getData()) {
                // Keeps P2P rows whose userType is 1 and teams whose server extension lacks isTeam
                // true. A page with none of these still replaces or appends an empty list.
                if (ConversationDoctorRouter.isWithPatient(bean)) list.add(bean);
            }
            // Other load statuses discard the filtered rows.
            if (result.getLoadStatus() == LoadStatus.Success) {
                conversationView.setData(list);
            } else if (result.getLoadStatus() == LoadStatus.Finish) {
                conversationView.addData(list);
            }
        });
    }

    @Override
    protected void setNetWorkState(boolean available) {
        viewBinding.conversationViewLayout.setNetWorkState(available);
    }
}
