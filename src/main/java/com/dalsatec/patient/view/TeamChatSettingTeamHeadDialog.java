/*
 * Replaces a team's icon in two requests. The user takes a photo or picks one image from the
 * gallery with PictureSelector. The first result goes as a multipart part through Api.upload, and
 * a non-empty string body in the reply is passed to updateTeamHead. That method sets it as the
 * icon through Api.editTeamName and on success posts EventMessage 102 carrying it, which
 * TeamChatSettingDialog uses to reload its avatar. Any network error toasts the exception message
 * and dismisses the popup.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.EditTeamNameBody;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.im.team.TeamSettingBean;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.util.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class TeamChatSettingTeamHeadDialog extends BottomPopupView {
    /**
     * Its team must be non-null, since updateTeamHead reads the team's creator and id.
     */
    TeamSettingBean teamSettingBean;

    public TeamChatSettingTeamHeadDialog(Context context, TeamSettingBean teamSettingBean) {
        super(context);
        this.teamSettingBean=teamSettingBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_team_chat_modify_head;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_camera = findViewById(R.id.tv_camera);
        TextView tv_album = findViewById(R.id.tv_album);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });

        // Only the first captured image is used; a null result does nothing, and the popup stays
        // open.
        tv_camera.setOnClickListener(v -> {
            PictureSelector.create(getContext())
                    .openCamera(SelectMimeType.ofImage())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null) {

                                // The File and the form filename both come from getRealPath, and
                                // the part is named "file" for Api.upload.
                                RequestBody requestFile =
                                        RequestBody.create( new File(result.get(0).getRealPath()), MediaType.parse("multipart/form-data"));

                                MultipartBody.Part body =
                                        MultipartBody.Part.createFormData("file", result.get(0).getRealPath(), requestFile);


                                upload(body);
                            }
                        }

                        // Cancelling does nothing, so this popup stays open for another choice or
                        // a cancel.
                        @Override
                        public void onCancel() {

                        }
                    });
        });

        // setMaxSelectNum(1) limits the gallery to one image, which matches the get(0) below;
        // Glide draws the thumbnails.
        tv_album.setOnClickListener(v -> {
            PictureSelector.create(getContext())
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())

                    .setMaxSelectNum(1)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null) {
                                RequestBody requestFile =
                                        RequestBody.create( new File(result.get(0).getRealPath()), MediaType.parse("multipart/form-data"));

                                MultipartBody.Part body =
                                        MultipartBody.Part.createFormData("file", result.get(0).getRealPath(), requestFile);

                                upload(body);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        });
    }

    /**
     * The reply body is read as a String. When it is empty the chain stops with no toast and the
     * popup stays open; errors toast and dismiss.
     */
    public void upload(MultipartBody.Part file) {
        HttpHelper.getInstance()
                .getService(Api.class)
                .upload(file)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody data, String msg, String code) {
                        String body = (String) data.getBody();
                        if (!TextUtils.isEmpty(body)) {
                            updateTeamHead(body);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errMessage) {
                        ToastUtil.showToast(e.getMessage());
                        dismiss();
                    }
                });
    }

    /**
     * Reuses EditTeamNameBody and editTeamName, filling only the icon besides account, owner and
     * team id, so the team name field stays unset. Success posts 102 with the uploaded value.
     */
    private void updateTeamHead(String photo) {
        EditTeamNameBody body=new EditTeamNameBody();
        body.setIcon(photo);
        body.setAccid(AccountManager.getInstance().getCurrentUser().getImAccId());
        body.setOwner(teamSettingBean.getTeam().getCreator());
        body.setTid(teamSettingBean.getTeam().getId());
        HttpHelper.getInstance()
                .getService(Api.class)
                .editTeamName(body)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody data, String msg, String code) {
                        EventMessage message=new EventMessage(102,photo);
                        EventBus.getDefault().post( message);
                        ToastUtil.showToast("\u4fee\u6539\u6210\u529f");
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e, String errMessage) {
                        ToastUtil.showToast(e.getMessage());
                        dismiss();
                    }
                });
    }
}
