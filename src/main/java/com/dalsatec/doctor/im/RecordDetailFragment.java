/*
 * Shows a patient's record summary by reading the patientId argument, requesting that patient's
 * record counts from the Api service and writing each count into one of three text views. It also
 * wires three rows to open Flutter history pages for the same patient. initView sends the request
 * before it builds the route map and sets the click listeners. The reply comes back later through
 * the HttpResponseObserver callbacks, which write straight into the binding.
 */
package com.dalsatec.doctor.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.doctor.bean.RecordDetail;
import com.dalsatec.patient.base.BaseBindingFragment;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.databinding.FragmentRecordDetailBinding;
import com.dalsatec.patient.net.Api;

import java.util.HashMap;
import java.util.List;

public class RecordDetailFragment extends BaseBindingFragment<FragmentRecordDetailBinding> {

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Needs fragment arguments that carry patientId; with no arguments this line throws
        // NullPointerException. The same string is passed to the request as is and parsed for the
        // route map.
        String patientId = arguments.getString("patientId");

        getPatientRecordDetail(patientId);

        // One map with patientId as an Integer is shared by all three listeners, so every page
        // opened gets the same entry; for patientId "42" the map holds patientId -> 42.
        HashMap hashMap = new HashMap();
        // parseInt throws NumberFormatException for a null or non-numeric id, which ends initView
        // before any listener is set, although the request on the line above has already been
        // sent.
        hashMap.put("patientId",Integer.parseInt(patientId));

        // Each row opens a different Flutter route but passes the same map.
        getBinding().ll1.setOnClickListener(v -> MyFlutterBoostRouter.INSTANCE.openOptions("doctor/advice_history_page",hashMap));

        getBinding().ll2.setOnClickListener(v -> MyFlutterBoostRouter.INSTANCE.openOptions("doctor/appointment_history_page",hashMap));

        getBinding().ll3.setOnClickListener(v -> MyFlutterBoostRouter.INSTANCE.openOptions("doctor/record_history_page",hashMap));
    }

    @Override
    protected FragmentRecordDetailBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRecordDetailBinding.inflate(inflater,container,false);
    }

    /**
     * The patient id is sent as the Api's userId argument, and the counts arrive later through the
     * observer below rather than being returned.
     */
    public void getPatientRecordDetail(String userId) {
        HttpHelper.getInstance()
                .getService(Api.class)
                .getPatientRecordDetail(userId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<List<RecordDetail>>>() {
                    @Override
                    public void onSuccess(ResBody<List<RecordDetail>> answer, String code, String msg) {
                        // A null or empty body leaves all three count views with whatever text
                        // they already had.
                        if (!CollectionUtils.isEmpty(answer.getBody())) {
                            answer.getBody().forEach(record -> {
                                // Types are matched by exact text. Unknown types are skipped, and
                                // a repeated type overwrites the earlier count. A num of 3 shows
                                // "3条", and a null num clears the view to empty text.
                                // Each count sits in the row that opens its history: ll1
                                // (advice history) 在线咨询, ll2 (appointment history) 预约.
                                if (TextUtils.equals("预约记录",record.getRecordType())){
                                    String text = "";
                                    if (record.getNum() != null) {
                                        text = record.getNum() + "条";
                                    }
                                    getBinding().tvGroupCount.setText(text);
                                } else if (TextUtils.equals("在线咨询记录",record.getRecordType())){
                                    String text = "";
                                    if (record.getNum() != null) {
                                        text = record.getNum() + "条";
                                    }
                                    getBinding().tvTagCount.setText(text);
                                } else if (TextUtils.equals("就诊记录",record.getRecordType())){
                                    String text = "";
                                    if (record.getNum() != null) {
                                        text = record.getNum() + "条";
                                    }
                                    getBinding().tvRecordCount.setText(text);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        // Failures are only logged: no count is changed and no retry is made.
                        Log.e("TAG", "onError: "+msg );
                    }
                }) ;
    }
}
