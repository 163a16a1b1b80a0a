/*
 * Runs a patient-side chat screen on top of the IM chat kit. It inflates the view, wires the chat
 * view's send, paging, click and pop-menu callbacks, and watches the view model's LiveData to
 * refresh the message list. Subclasses must provide initData and initViewModel. onCreateView runs
 * setup in a fixed order, and initDataObserver dereferences viewModel, so initViewModel must
 * assign it first. Custom cards (view type 100) are routed by their JSON "messageType" to Flutter
 * pages or H5 URLs. For doctor chats it also keeps a server-fetched count of messages the patient
 * may still send and lowers it after each send.
 */
package com.dalsatec.patient.im;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.doctor.bean.AddTargetPost;
import com.dalsatec.doctor.bean.DoctorServicePrice;
import com.dalsatec.doctor.bean.ScheduleConfigSubmitPost;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.constant.H5Constants;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.MyToast;
import com.dalsatec.patient.util.UserTypeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgPinOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.map.ChatLocationBean;
import com.netease.yunxin.kit.chatkit.storage.StorageType;
import com.netease.yunxin.kit.chatkit.storage.StorageUtil;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.builder.IChatViewCustomPatient;
import com.netease.yunxin.kit.chatkit.ui.common.ChatUtils;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatLayoutFragmentPatientBinding;
import com.netease.yunxin.kit.chatkit.ui.dialog.ChatMessageForwardConfirmDialog;
import com.netease.yunxin.kit.chatkit.ui.dialog.ChatMessageForwardSelectDialog;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.page.LocationPageActivity;
import com.netease.yunxin.kit.chatkit.ui.page.WatchVideoActivity;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatBaseViewModel;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatTeamViewModel;
import com.netease.yunxin.kit.chatkit.ui.view.ait.AitManager;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageLoadHandler;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageProxy;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenu;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenuClickListener;
import com.netease.yunxin.kit.chatkit.utils.SendMediaHelper;
import com.netease.yunxin.kit.common.ui.dialog.ChoiceListener;
import com.netease.yunxin.kit.common.ui.dialog.CommonChoiceDialog;
import com.netease.yunxin.kit.common.ui.fragments.BaseFragment;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.common.utils.NetworkUtils;
import com.netease.yunxin.kit.common.utils.PermissionUtils;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Base class for patient chat pages; concrete subclasses decide which conversation is shown and
 * which view model backs it.
 */
public abstract class ChatBasePatientFragment extends BaseFragment {


    private static final String LOG_TAG = "ChatBasePatientFragment";

    /**
     * Request ids kept in currentRequest so the single permission callback knows what to resume
     * after a grant. With 0, a granted storage or media permission opens the media picker and a
     * granted camera permission starts nothing.
     */
    private final int REQUEST_PERMISSION = 0;

    private final int REQUEST_CAMERA_PERMISSION = 1;

    private final int REQUEST_VIDEO_PERMISSION = 2;

    private final int REQUEST_READ_EXTERNAL_STORAGE_PERMISSION = 3;

    /**
     * Holds the id of the most recent permission request. Every request overwrites it, so only the
     * latest pending action is resumed when the result arrives.
     */
    private int currentRequest = REQUEST_PERMISSION;

    /**
     * Created in onCreateView and public so subclasses can reach the chat view; any use before
     * onCreateView sees null.
     */
    public ChatLayoutFragmentPatientBinding binding;

    /**
     * Defaults to P2P; mention lists, typing notices, team read receipts and the forward contact
     * filter all branch on this value, so subclasses must set it before those paths run.
     */
    public SessionTypeEnum sessionType = SessionTypeEnum.P2P;

    /**
     * Must be assigned by the subclass in initViewModel. initDataObserver, initCustom and every
     * callback dereference it without a null check.
     */
    public ChatBaseViewModel viewModel;



    public boolean isStickTop = false;

    /**
     * Launchers are registered during onCreateView (initView and initDataObserver). The Activity
     * Result API needs registration before the fragment starts, so moving these calls later would
     * throw.
     */
    private ActivityResultLauncher<Intent> locationLauncher;
    private ActivityResultLauncher<Intent> forwardP2PLauncher;
    private ActivityResultLauncher<Intent> forwardTeamLauncher;
    private ActivityResultLauncher<Intent> captureVideoLauncher;
    private ActivityResultLauncher<Uri> takePictureLauncher;
    private ActivityResultLauncher<String[]> pickFileLauncher;
    private ActivityResultLauncher<String> pickMediaLauncher;
    private ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Absolute path of the temp file handed to the camera for a photo. Set just before launch,
     * read by the TakePicture callback and reset to empty after sending; while it is empty a
     * result is ignored.
     */
    private String captureTempImagePath = "";

    /**
     * Same role as captureTempImagePath, but for the video-capture intent and its result callback.
     */
    private String captureTempVideoPath = "";

    /**
     * Applied in initCustom, which runs after loadConfig, so it replaces any layout custom that
     * came from chatConfig. It has effect only if set before onCreateView.
     */
    private IChatViewCustomPatient chatViewCustomPatient;

    /**
     * Either supplied through setChatConfig before the view is created, or filled by loadConfig
     * from the global chat kit config.
     */
    private ChatUIConfig chatConfig;

    /**
     * Gets first chance at each message click. When a chat config exists, loadConfig overwrites
     * this field with the config's listener (even a null one), so a listener set before
     * onCreateView does not survive that case.
     */
    private IMessageItemClickListener delegateListener;

    /**
     * Observers are stored in fields because they are attached with observeForever, which is not
     * tied to a lifecycle; onDestroyView needs these exact instances to detach them.
     */
    private Observer<FetchResult<List<ChatMessageBean>>> messageLiveDataObserver;

    private Observer<FetchResult<ChatMessageBean>> sendLiveDataObserver;

    private Observer<FetchResult<ChatMessageBean>> revokeLiveDataObserver;

    private Observer<FetchResult<AttachmentProgress>> attachLiveDataObserver;

    private Observer<FetchResult<List<UserInfo>>> userInfoLiveDataObserver;

    private Observer<Pair<String, MsgPinOption>> addPinLiveDataObserver;

    private Observer<String> removePinLiveDataObserver;

    /**
     * Created lazily on the first long click and reused afterwards; hidden in onDestroyView.
     */
    ChatPopMenu popMenu;

    /**
     * Message picked for forwarding in onForward. It stays set while the contact or team picker is
     * open, so the launcher callbacks and the confirm dialog can read it.
     */
    ChatMessageBean forwardMessage;

    /**
     * Only non-null if a subclass assigns it. When present in team sessions, it supplies
     * @-mentions for outgoing text and replies.
     */
    AitManager aitManager;

    /**
     * Remaining message quota in doctor chats. getConsultNumber sets it from the server and
     * updateSelfTipsAfterSend lowers it by one per own send, never below zero.
     */
    public int canSendMsgCount;

    /**
     * Filled from the server by getPatientDoctorInfo; false until that request succeeds.
     */
    public boolean isOpenConsulting;

    /**
     * Boxed Boolean flags that are unboxed in if statements, so subclasses must assign true or
     * false, never null.
     */
    Boolean isGroup = false;

    Boolean isChatWithDoctor = false;
    Boolean isChatWithManager = false;

    /**
     * Doctor of the current chat; 0 means unknown. getConsultNumber overwrites it with its
     * argument and does nothing for 0. The indicator-card request also sends it as the doctor id.
     */
    protected int doctorId = 0;
    protected int patientId = 0;

    /**
     * The order matters: initData sees the arguments first, and initViewModel must run before
     * initDataObserver subscribes to the view model. loadConfig runs after initView so config
     * values override defaults, and initCustom runs last so a custom layout set on this fragment
     * wins over the config's.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChatLayoutFragmentPatientBinding.inflate(inflater, container, false);
        // Without arguments initData is skipped entirely, so subclasses must cope with their
        // default field values.
        if (getArguments() != null) {
            initData(getArguments());
        }
        initView();
        initViewModel();
        initDataObserver();
        loadConfig();
        // Paired with the unregister in onDestroyView; the listener writes into binding, which is
        // only valid between these two points.
        NetworkUtils.registerNetworkStatusChangedListener(networkStateListener);
        initCustom();
        return binding.getRoot();
    }

    /**
     * Takes effect for clicks immediately, but a later loadConfig with a non-null config replaces
     * it.
     */
    public void setIMessageItemClickListener(IMessageItemClickListener listener) {
        delegateListener = listener;
    }

    /**
     * Called only when the fragment has arguments.
     */
    abstract protected void initData(Bundle arguments);

    /**
     * Must assign viewModel. It runs after initView and before initDataObserver and loadConfig.
     */
    abstract protected void initViewModel();

    /**
     * 初始化view逻辑
     */
    protected void initView() {
        ALog.d(LOG_TAG, "initView");
        // Copy, reply, forward, pin, collect, delete and recall choices from the pop menu go to
        // actionListener.
        binding.chatView.getMessageListView().setPopActionListener(actionListener);
        binding.chatView.setMessageProxy(messageProxy);
        binding.chatView.setLoadHandler(loadHandler);
        // The chat view reports messages as read through this callback; each one is sent a read
        // receipt by the view model.
        binding.chatView.setMessageReader(info -> {
            viewModel.sendReceipt(info.getMessage());
        });
        binding.chatView.setItemClickListener(itemClickListener);
        // The callback receives a map from permission to granted flag. A granted CAMERA resumes
        // photo or video capture depending on currentRequest, and a granted storage or media
        // permission opens the file picker for request 3 or the media picker otherwise. For
        // example, captureVideo without camera access stores 2, and a later grant calls
        // startCaptureVideo.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), o -> {
            if (o != null) {
                for (Map.Entry<String, Boolean> entry : o.entrySet()) {
                    String permission = entry.getKey().toString();
                    // Denied entries fall to the else branch, which separates a denial that can be
                    // asked again from one that cannot.
                    if (entry.getValue()) {
                        if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
                            if (currentRequest == REQUEST_CAMERA_PERMISSION) {
                                startTakePicture();
                            } else if (currentRequest == REQUEST_VIDEO_PERMISSION) {
                                startCaptureVideo();
                            }
                        } else if (TextUtils.equals(permission, Manifest.permission.READ_MEDIA_IMAGES)
                                || TextUtils.equals(permission, Manifest.permission.READ_MEDIA_VIDEO)
                                || TextUtils.equals(permission, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            if (currentRequest == REQUEST_READ_EXTERNAL_STORAGE_PERMISSION) {
                                startPickFile();
                            } else {
                                startPickMedia();
                            }
                        }
                    } else {
                        // True means the user denied but the system still allows asking; false
                        // after a denial is treated as a permanent refusal and gets the
                        // permission-specific text.
                        if (shouldShowRequestPermissionRationale(permission)) {
                            // A config permission listener may handle the denial itself. Only when
                            // it returns false does the default toast appear, and without such a
                            // listener the toast always appears.
                            if (chatConfig != null && chatConfig.permissionListener != null) {
                                if (!chatConfig.permissionListener.requestPermissionDenied(getActivity(), permission)) {
                                    ToastX.showShortToast(getResources().getString(R.string.permission_deny_tips));
                                }
                            } else {
                                ToastX.showShortToast(getResources().getString(R.string.permission_deny_tips));
                            }
                        } else {
                            if (chatConfig != null && chatConfig.permissionListener != null) {
                                if (!chatConfig.permissionListener.permissionDeniedForever(getActivity(), permission)) {
                                    ToastX.showShortToast(getPermissionText(permission));
                                }
                            } else {
                                ToastX.showShortToast(getPermissionText(permission));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Keeps a config already set through setChatConfig and falls back to the global chat kit
     * config only when none was given. Each optional part is applied only when present, so missing
     * parts leave the chat view defaults in place.
     */
    private void loadConfig() {
        if (this.chatConfig == null) {
            this.chatConfig = ChatKitClient.getChatUIConfig();
        }
        if (this.chatConfig != null) {
            if (this.chatConfig.messageProperties != null) {
                binding.chatView.setMessageProperties(chatConfig.messageProperties);
                if (chatConfig.messageProperties.chatViewBackground != null) {
                    binding.chatView.setMessageBackground(chatConfig.messageProperties.chatViewBackground);
                }
            }
            if (this.chatConfig.chatFactory != null) {
                binding.chatView.setMessageViewHolderFactory(chatConfig.chatFactory);
            }
            if (this.chatConfig.chatViewCustomPatient != null) {
                binding.chatView.setLayoutCustom(chatConfig.chatViewCustomPatient);
            }
            if (this.chatConfig.chatPopMenu != null) {
                binding.chatView.getMessageListView().setChatPopMenu(chatConfig.chatPopMenu);
            }
            // Unlike the other settings this assignment is unconditional inside the non-null
            // config branch, so the config's listener, even null, replaces any earlier delegate.
            delegateListener = this.chatConfig.messageItemClickListener;
        }
    }

    /**
     * 初始化一些自定义数据
     */
    protected void initCustom() {
        ALog.d(LOG_TAG, "initCustom");
        // Applied after loadConfig, so this layout replaces chatConfig.chatViewCustomPatient when
        // both exist.
        if (chatViewCustomPatient != null) {
            binding.chatView.setLayoutCustom(chatViewCustomPatient);
        }
        // Whether read status is shown is taken from the view model, which is why this must run
        // after initViewModel.
        binding.chatView.setShowReadStatus(viewModel.isShowReadStatus());
    }

    /**
     * Used for every runtime permission request in this class, not only the camera. The id is
     * stored before launching so the shared callback can read it when the result comes back.
     */
    private void requestCameraPermission(String permission, int requestId) {
        currentRequest = requestId;
        permissionLauncher.launch(new String[]{permission});
    }

    /**
     * Only CAMERA, READ_EXTERNAL_STORAGE and RECORD_AUDIO have their own text. Any other
     * permission, for example READ_MEDIA_IMAGES on newer systems, gets permission_default.
     */
    public String getPermissionText(String permission) {
        String text = getContext().getString(R.string.permission_default);
        if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
            text = getContext().getString(R.string.permission_camera);
        } else if (TextUtils.equals(permission, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            text = getContext().getString(R.string.permission_storage);
        } else if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
            text = getContext().getString(R.string.permission_audio);
        }
        return text;
    }

    /**
     * 创建临时图片文件并启动拍照。
     */
    private void startTakePicture() {
        // On IOException the file stays null, nothing is launched and captureTempImagePath keeps
        // its old value. The path is recorded before launch because the TakePicture result only
        // reports success, not where the photo went.
        File file = null;
        try {
            file = SendMediaHelper.createImageFile();
            captureTempImagePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file != null) {
            // The camera app writes the photo to this content URI; the result callback later sends
            // the same file through its absolute path.
            Uri contentUri = SendMediaHelper.getUriForFile(file);
            takePictureLauncher.launch(contentUri); // 启动 takePicture 活动
        }
    }

    private void startPickMedia() {
        pickMediaLauncher.launch("image/*;video/*"); // 启动 pickMedia 活动
    }


    private void startPickFile() {
        pickFileLauncher.launch(new String[]{"*/*"}); // 启动 pickFile 活动
    }

    private void startCaptureVideo() {
        // When there is not enough space for a video, the method returns silently without any
        // prompt.
        if (!StorageUtil.hasEnoughSpaceForWrite(StorageType.TYPE_VIDEO)) {
            return;
        }
        File file = null;
        try {
            file = SendMediaHelper.createVideoFile();
            captureTempVideoPath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file != null) {
            Uri contentUri = SendMediaHelper.getUriForFile(file);
            // EXTRA_OUTPUT makes the capture app write into the temp file, so the result callback
            // can send captureTempVideoPath instead of reading data from the returned intent.
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            captureVideoLauncher.launch(intent); // 启动 captureVideo 活动
        }
    }

    /**
     * Receives actions from the input bar and turns them into view-model sends or
     * permission-guarded picker launches.
     */
    private final IMessageProxy messageProxy = new IMessageProxy() {
        @Override
        public boolean sendTextMessage(String text, ChatMessageBean replyMessage) {
            // Mentions are collected only in team sessions with an AitManager; otherwise null is
            // passed, so no one is mentioned.
            List<String> aitList = null;
            if (aitManager != null && sessionType == SessionTypeEnum.Team) {
                aitList = aitManager.getAitTeamMember();
            }
            // A non-null replyMessage turns the send into a reply that references the original IM
            // message.
            if (replyMessage == null) {
                viewModel.sendTextMessage(text, aitList);
            } else {
                viewModel.replyTextMessage(text, replyMessage.getMessageData().getMessage(), aitList);
            }
            // Clearing the mention state stops @-members from carrying over into the next message.
            if (aitManager != null) {
                aitManager.reset();
            }
            return true;
        }

        @Override
        public void pickMedia() {
            // The system version picks the permission: READ_EXTERNAL_STORAGE below API 33,
            // READ_MEDIA_IMAGES from 33 on. The request uses id 0, so a grant opens the media
            // picker through the permission callback.
            String permission = Build.VERSION.SDK_INT < 33 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES;
            if (PermissionUtils.hasPermissions(getContext(), permission)) {
                startPickMedia();
            } else {
                requestCameraPermission(permission, REQUEST_PERMISSION);
            }

        }

        @Override
        public void takePicture() {
            // With camera access the capture starts at once; without it, id 1 makes the permission
            // callback call startTakePicture after a grant.
            if (PermissionUtils.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                startTakePicture();
            } else {
                requestCameraPermission(Manifest.permission.CAMERA, REQUEST_CAMERA_PERMISSION);
            }
        }

        @Override
        public void captureVideo() {
            // Same check as takePicture, but id 2 makes a later grant start video capture instead
            // of a photo.
            if (PermissionUtils.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                startCaptureVideo();
            } else {
                requestCameraPermission(Manifest.permission.CAMERA, REQUEST_VIDEO_PERMISSION);
            }
        }

        @Override
        public boolean sendFile() {
            // On API 33+ the check uses READ_MEDIA_VIDEO. Id 3 makes a granted media or storage
            // permission open the document picker rather than the media picker.
            String permission = Build.VERSION.SDK_INT < 33 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_VIDEO;
            if (PermissionUtils.hasPermissions(getContext(), permission)) {
                startPickFile();
            } else {
                requestCameraPermission(permission, REQUEST_READ_EXTERNAL_STORAGE_PERMISSION);
            }
            return true;
        }

        @Override
        public boolean sendAudio(File audioFile, long audioLength, ChatMessageBean replyMessage) {
            // replyMessage is not passed on, so an audio message is always sent on its own, never
            // as a reply.
            viewModel.sendAudioMessage(audioFile, audioLength);
            return true;
        }

        @Override
        public boolean sendCustomMessage(MsgAttachment attachment, String content) {
            viewModel.sendCustomMessage(attachment, content);
            return true;
        }

        @Override
        public void onTypeStateChange(boolean hasInput) {
            // Typing notices are sent only in P2P sessions backed by a ChatP2PViewModel; other
            // sessions ignore input changes.
            if (sessionType == SessionTypeEnum.P2P && viewModel instanceof ChatP2PViewModel) {
                ((ChatP2PViewModel) viewModel).sendInputNotification(hasInput);
            }
        }

        @Override
        public boolean hasPermission(String permission) {
            // An empty name returns false at once. A missing permission starts a request with id 0
            // and returns false, so the caller must retry after the grant. With id 0, a granted
            // camera permission resumes nothing, while a granted storage or media permission opens
            // the media picker.
            if (TextUtils.isEmpty(permission)) {
                return false;
            }
            if (PermissionUtils.hasPermissions(getContext(), permission)) {
                return true;
            } else {
                requestCameraPermission(permission, REQUEST_PERMISSION);
            }
            return false;
        }

        @Override
        public void onCustomAction(View view, String actionId) {
            // Custom input-menu buttons are handled only by the config's chatInputMenu; without
            // one, the click has no effect.
            if (chatConfig != null && chatConfig.chatInputMenu != null) {
                chatConfig.chatInputMenu.onCustomInputClick(getContext(), view, actionId);
            }
        }

        @Override
        public void sendLocationLaunch() {
            // The location page returns its pick to locationLauncher, which sends it as a location
            // message.
            XKitRouter.withKey("imkit://chat/sendLocation.page").withContext(getContext()).navigate(locationLauncher);
        }

        @Override
        public void audioCall() {

        }

        @Override
        public void videoCall() {
        }
    };

    /**
     * 初始化数据监听
     */
    protected void initDataObserver() {
        ALog.d(LOG_TAG, "initDataObserver");
        // typeIndex 0 means an older page, which is prepended; any other value is a newer page,
        // which is appended. hasMore stays true for every status except Finish, so paging in that
        // direction is enabled until the view model reports the end.
        messageLiveDataObserver = result -> {
            boolean hasMore = result.getLoadStatus() != LoadStatus.Finish;
            if (result.getTypeIndex() == 0) {
                ALog.d(LOG_TAG, "message observe older forward has more:" + hasMore);
                binding.chatView.getMessageListView().setHasMoreForwardMessages(hasMore);
                binding.chatView.addMessageListForward(result.getData());
            } else {
                ALog.d(LOG_TAG, "message observe newer load has more:" + hasMore);
                binding.chatView.getMessageListView().setHasMoreNewerMessages(hasMore);
                binding.chatView.appendMessageList(result.getData());
                // For each newly loaded message from another account whose text contains the fixed
                // phrase checked here, the quota is fetched again for the stored doctorId.
                // getConsultNumber ignores this when doctorId is still 0.
                result.getData().forEach(s -> {
                    // Own messages are skipped by comparing the sender account with the logged-in
                    // user's IM account id.
                    if (!TextUtils.equals(s.getMessageData().getMessage().getFromAccount(), AccountManager.getInstance().getCurrentUser().getImAccId())) {
                        Log.d("TAG", "接收到新消息: " + s.getMessageData().getMessage().getContent());
                        String content = s.getMessageData().getMessage().getContent();
                        if (content != null && content.contains("为了您更好的描述病情，免费向您赠送")) {
                            getConsultNumber(doctorId, null);
                        }

                    }
                });
            }
        };
        viewModel.getQueryMessageLiveData().observeForever(messageLiveDataObserver);
        // An Add result is a freshly sent message; any other type is a status change for a message
        // already in the list. If newer messages are still unloaded (the user is viewing history),
        // the list is cleared down to the sent message and older messages are fetched from it, so
        // the view continues from the latest point.
        sendLiveDataObserver = fetchResult -> {
            if (fetchResult.getType() == FetchResult.FetchType.Add) {
                ALog.d(LOG_TAG, "send message add");
                if (binding.chatView.getMessageListView().hasMoreNewerMessages()) {
                    binding.chatView.clearMessageList();
                    binding.chatView.appendMessage(fetchResult.getData());
                    if (fetchResult.getData() != null) {
                        // Marking no newer messages stops the list from paging forward again past
                        // the message just sent.
                        binding.chatView.getMessageListView().setHasMoreNewerMessages(false);
                        viewModel.fetchMoreMessage(fetchResult.getData().getMessageData().getMessage(), QueryDirectionEnum.QUERY_OLD);
                    }
                } else {
                    binding.chatView.appendMessage(fetchResult.getData());
                }
                // Runs for every own send, including the cleared-list path, so the doctor-chat
                // quota drops once per message.
                updateSelfTipsAfterSend();
            } else {
                binding.chatView.updateMessageStatus(fetchResult.getData());
            }
        };
        viewModel.getSendMessageLiveData().observeForever(sendLiveDataObserver);
        // Forwards upload or download progress to the matching list item.
        attachLiveDataObserver = fetchResult -> binding.chatView.updateProgress(fetchResult.getData());
        viewModel.getAttachmentProgressMutableLiveData().observeForever(attachLiveDataObserver);
        // On success the list item is switched to its revoked form; on error the error's string
        // resource is toasted, and nothing is shown if no error object is present.
        revokeLiveDataObserver = fetchResult -> {
            if (fetchResult.getLoadStatus() == LoadStatus.Success) {
                binding.chatView.getMessageListView().revokeMessage(fetchResult.getData());
            } else if (fetchResult.getLoadStatus() == LoadStatus.Error) {
                FetchResult.ErrorMsg errorMsg = fetchResult.getError();
                if (errorMsg != null) {
                    ToastX.showShortToast(errorMsg.getRes());
                }
            }
        };
        viewModel.getRevokeMessageLiveData().observeForever(revokeLiveDataObserver);
        userInfoLiveDataObserver = fetchResult -> {
            // Only finished update results refresh names and avatars; other load states and fetch
            // types are ignored.
            if (fetchResult.getLoadStatus() == LoadStatus.Finish && fetchResult.getType() == FetchResult.FetchType.Update) {
                binding.chatView.getMessageListView().updateUserInfo(fetchResult.getData());
            }
        };
        viewModel.getUserInfoLiveData().observeForever(userInfoLiveDataObserver);
        addPinLiveDataObserver = result -> {
            // The pair's two parts are passed to the list unchanged to mark the message as pinned.
            binding.chatView.getMessageListView().addPinMessage(result.first, result.second);
        };
        viewModel.getAddPinMessageLiveData().observeForever(addPinLiveDataObserver);
        removePinLiveDataObserver = s -> {
            binding.chatView.getMessageListView().removePinMessage(s);
        };
        viewModel.getRemovePinMessageLiveData().observeForever(removePinLiveDataObserver);

        // Each selected URI becomes its own image-or-video message, in selection order; an empty
        // selection sends nothing.
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), result -> {
            for (int i = 0; i < result.size(); i++) {
                Uri uri = result.get(i);
                ALog.d(LOG_TAG, "pick media result uri(" + i + ") -->> " + uri);
                viewModel.sendImageOrVideoMessage(uri);
            }
        });
        pickFileLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), result -> {
            ALog.d(LOG_TAG, "pick file result uri:" + result);
            // The picked document URI is passed on as received, including when the picker is
            // dismissed.
            viewModel.sendFile(result);
        });
        takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                result -> {
                    // A photo is sent only when the camera reports success and a temp path is
                    // pending. Clearing the path afterwards keeps a later stray result from
                    // sending the same photo again.
                    if (result && !TextUtils.isEmpty(captureTempImagePath)) {
                        Uri contentUri = Uri.fromFile(new File(captureTempImagePath));
                        ALog.d(LOG_TAG, "take picture contentUri -->> " + contentUri);
                        viewModel.sendImageOrVideoMessage(contentUri);
                        captureTempImagePath = "";
                    }
                });
        captureVideoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Same as the photo path, but success is RESULT_OK from the capture intent.
                    if (result.getResultCode() == Activity.RESULT_OK && !TextUtils.isEmpty(captureTempVideoPath)) {
                        Uri contentUri = Uri.fromFile(new File(captureTempVideoPath));
                        ALog.d(LOG_TAG, "capture video contentUri -->> " + contentUri);
                        viewModel.sendImageOrVideoMessage(contentUri);
                        captureTempVideoPath = "";
                    }
                });
        // Forwarding goes ahead only with RESULT_OK, a still-set forwardMessage and a non-empty
        // "selected_friends" list. Any missing piece ends the flow silently.
        forwardP2PLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (forwardMessage != null) {
                    ALog.d(LOG_TAG, "forward P2P result");
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<String> list = data.getStringArrayListExtra("selected_friends");
                        if (list != null && !list.isEmpty()) {
                            showForwardConfirmDialog(SessionTypeEnum.P2P, list);
                        }
                    }
                }
            }
        });
        forwardTeamLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (forwardMessage != null) {
                    ALog.d(LOG_TAG, "forward Team result");
                    Intent data = result.getData();
                    if (data != null) {
                        // The team picker returns one team id, which is wrapped in a one-element
                        // list so the confirm dialog takes the same list form as P2P.
                        String teamId = data.getStringExtra("team_teamId");
                        if (!TextUtils.isEmpty(teamId)) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(teamId);
                            showForwardConfirmDialog(SessionTypeEnum.Team, list);
                        }
                    }
                }
            }
        });
        locationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled location page returns early; otherwise the serialized ChatLocationBean
            // under "SEND_LOCATION_RESULT" is sent when present.
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            ALog.d(LOG_TAG, "send location result");
            Intent data = result.getData();
            if (data != null) {
                ChatLocationBean location = (ChatLocationBean) data.getSerializableExtra("SEND_LOCATION_RESULT");
                if (location != null) {
                    viewModel.sendLocationMessage(location);
                }
            }
        });
    }

    /**
     * The confirm dialog gets the session type as an int, the target ids, and a sender label. The
     * label is the sender's user name when user info is loaded, else the raw from-account. On
     * confirm, one forward is sent per target id, so three selected friends produce three sends.
     */
    private void showForwardConfirmDialog(SessionTypeEnum sessionType, ArrayList<String> list) {
        ChatMessageForwardConfirmDialog confirmDialog = new ChatMessageForwardConfirmDialog();
        Bundle confirmArgument = new Bundle();
        confirmArgument.putInt("forwardType", sessionType.getValue());
        confirmArgument.putStringArrayList("forwardSessionList", list);
        confirmArgument.putString("forwardMessage", forwardMessage.getMessageData().getFromUser() == null ? forwardMessage.getMessageData().getMessage().getFromAccount() : forwardMessage.getMessageData().getFromUser().getName());
        confirmDialog.setArguments(confirmArgument);
        confirmDialog.setCallback(() -> {
            // forwardMessage is checked again here because the dialog can be confirmed long after
            // it was shown.
            if (forwardMessage != null) {
                for (String toId : list) {
                    viewModel.sendForwardMessage(forwardMessage.getMessageData().getMessage(), toId, sessionType);
                }
            }
        });
        confirmDialog.show(getParentFragmentManager(), "ChatMessageForwardConfirmDialog");

    }

    private void startTeamList() {
        // Opens the team list in selection mode; the chosen team comes back through
        // forwardTeamLauncher.
        XKitRouter.withKey("imkit://contact/teamList.page").withParam("team_teamList_select", true).
                withContext(requireContext()).navigate(forwardTeamLauncher);

    }

    private void startP2PSelector() {
        ArrayList<String> filter = new ArrayList<>();
        // In a P2P chat the current peer is filtered out of the contact picker; team chats pass an
        // empty filter.
        if (sessionType == SessionTypeEnum.P2P) {
            filter.add(viewModel.getSessionId());
        }
        // At most 6 contacts can be chosen; the selection comes back through forwardP2PLauncher as
        // "selected_friends".
        XKitRouter.withKey("imkit://contact/selector.page")
                .withParam("contact_maxCount", 6)
                .withContext(requireContext())
                .withParam("selector_filter", filter)
                .navigate(forwardP2PLauncher);
    }

    /**
     * Message-row click handling. Each handler first offers the event to delegateListener and runs
     * its own behaviour only when the delegate is absent or returns false.
     */
    private final IMessageItemClickListener itemClickListener = new IMessageItemClickListener() {
        @Override
        public boolean onMessageLongClick(View v, int position, ChatMessageBean item) {
            if (delegateListener != null && delegateListener.onMessageLongClick(v, position, item)) {
                return true;
            }
            // Returning false leaves a long press on a revoked message unconsumed, so no menu
            // opens.
            if (item.isRevoked()) {
                //已撤回的消息不处理
                return false;
            }
            if (popMenu == null) {
                popMenu = new ChatPopMenu();
            }
            // A second long press while the menu is open is consumed without reopening it.
            if (popMenu.isShowing()) {
                return true;
            }
            // The list's on-screen y position is passed to the menu so it can be placed relative
            // to the top of the list.
            int[] recyclerViewPosition = new int[2];
            binding.chatView.getMessageListView().getLocationOnScreen(recyclerViewPosition);
            popMenu.show(v, item, recyclerViewPosition[1]);
            return true;
        }

        @Override
        public boolean onMessageClick(View v, int position, ChatMessageBean msg) {
            if (delegateListener != null && delegateListener.onMessageClick(v, position, msg)) {
                return true;
            }
            // Dispatch is by view type: image, video, location and file each open a viewer or the
            // file, and type 100 is a custom card whose attachment JSON carries an integer
            // "messageType". Other types are consumed with no action.
            if (msg.getViewType() == MsgTypeEnum.image.getValue()) {
                watchImage(msg, binding.chatView.getMessageListView().filterMessagesByType(msg.getViewType()));
            } else if (msg.getViewType() == MsgTypeEnum.video.getValue()) {
                watchVideo(msg.getMessageData().getMessage());
            } else if (msg.getViewType() == MsgTypeEnum.location.getValue()) {
                showLocation(msg.getMessageData().getMessage());
            } else if (msg.getViewType() == MsgTypeEnum.file.getValue()) {
                openFile(msg.getMessageData().getMessage());
            } else if (msg.getViewType() == 100) {
                // The raw attachment string is parsed here, so each card branch below reads its
                // own keys from this object.
                JSONObject jsonObject = JSONObject.parseObject(msg.getMessageData().getMessage().getAttachStr());
                int messageType = jsonObject.getInteger("messageType");
                if (messageType == 1007) {
                    //自动化问卷
                    try {
                        //获取更多信息
                        String status = jsonObject.getString("status");
                        // A "finish" status opens the answered questionnaire page, built from the
                        // card's ids plus the login type and current user id. Any other status
                        // opens the blank questionnaire at the root URL.
                        if (status != null && TextUtils.equals(status, "finish")) {
                            //这是一个完成后的问卷
                            String evaId = jsonObject.getString("evaId");
                            String qaId = jsonObject.getString("qaId");
                            String jid = jsonObject.getString("jid");
                            // Named doctorId1 so it does not collide with the local doctorId
                            // declared in the other branch.
                            String doctorId1 = jsonObject.getString("doctorId");
                            String batchId = jsonObject.getString("batchId");
                            String sourceLocal = jsonObject.getString("source");
                            String evaType = jsonObject.getString("evaType");

                            String loginType = UserTypeUtil.INSTANCE.getLoginType();
                            String userId = AccountManager.getInstance().getUserId();

                            String dirUrl = H5Constants.INSTANCE.getH5QAAnswerUrl() + loginType + "&evaId=" + evaId + "&vid=" + qaId + "&jid=" + jid + "&userId=" + userId + "&doctorId=" + doctorId1 + "&batchId=" + batchId + "&source=" + sourceLocal+"&answerType="+evaType;
                            MyFlutterBoostRouter.INSTANCE.openScheme(dirUrl, null, false, false);
                        } else {
                            String uuid = jsonObject.getString("uuid");
                            int evaId = jsonObject.getIntValue("evaId");
                            // This local doctorId comes from the card and shadows the fragment
                            // field. getIntValue and getLongValue give 0 for missing keys, so a
                            // card with no evaId and doctorId yields "id=0&doctorId=0".
                            long doctorId = jsonObject.getLongValue("doctorId");
                            String evaChannel = jsonObject.getString("evaChannel");

                            // For example, evaId 5, doctorId 9, channel c and uuid u give the root
                            // URL followed by "id=5&doctorId=9&evaChannel=c&uuid=u".
                            String url = H5Constants.INSTANCE.getH5ZTQARootUrl() + "id=" + evaId + "&doctorId=" + doctorId + "&evaChannel=" + evaChannel + "&uuid=" + uuid;
                            MyFlutterBoostRouter.INSTANCE.openScheme(url, null, false, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (messageType == 1006) {
                    // The presence of "patientPlanId" decides between the generated plan's detail
                    // page and the template detail page. The template branch reads its id from the
                    // "plainId" key.
                    if (jsonObject.containsKey("patientPlanId")) {
                        String PlanId = jsonObject.getString("patientPlanId");
                        //时间轴-点击已经生成的服药计划卡片跳转到服药计划页面
                        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/planDetail");
                        if (route != null) {
                            Map<String, Object> data = new HashMap<>();
                            // The id arrives as a string and is converted to an int before being
                            // passed as the route argument "planId".
                            data.put("planId", Integer.parseInt(PlanId)); // 传明细中需要传递数据
                            MyFlutterBoostRouter.INSTANCE.openOptions(route, data);
                        }

                    } else {
                        //时间轴-点击服药计划模板卡片，跳转到服药计划模板详情页面
                        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/planTemplateDetailPage");
                        if (route != null) {
                            String planId = jsonObject.getString("plainId");
                            Map<String, Object> data = new HashMap<>();
                            data.put("planId", Integer.parseInt(planId)); // 传明细中需要传递数据
                            MyFlutterBoostRouter.INSTANCE.openOptions(route, data);
                        }
                    }


                } else if (messageType == 1005) {
                    try {
                        //量表问卷
                        //H5ZTQARootUrl
                        //获取更多信息
                        String status = jsonObject.getString("status");
                        if (status != null && TextUtils.equals(status, "finish")) {
                            //这是一个完成后的问卷
                            String evaId = jsonObject.getString("evaId");
                            String qaId = jsonObject.getString("qaId");
                            String jid = jsonObject.getString("jid");
                            String doctorId1 = jsonObject.getString("doctorId");
                            String batchId = jsonObject.getString("batchId");
                            String sourceLocal = jsonObject.getString("source");
                            String evaType = jsonObject.getString("evaType");

                            String userId = AccountManager.getInstance().getUserId();
                            String loginType = UserTypeUtil.INSTANCE.getLoginType();
                            // Apart from the card type, this URL differs from the
                            // finished-questionnaire URL above only by the extra "isScore=false"
                            // parameter.
                            String dirUrl = H5Constants.INSTANCE.getH5QAAnswerUrl() + loginType + "&evaId=" + evaId + "&vid=" + qaId + "&jid=" + jid + "&userId=" + userId + "&doctorId=" + doctorId1 + "&isScore=false&batchId=" + batchId + "&source=" + sourceLocal+"&answerType="+evaType;
                            MyFlutterBoostRouter.INSTANCE.openScheme(dirUrl, null, false, false);
                        } else {
                            String uuid = jsonObject.getString("uuid");
                            int evaId = jsonObject.getIntValue("evaId");
                            long doctorId = jsonObject.getLongValue("doctorId");
                            String evaChannel = jsonObject.getString("evaChannel");
                            String url = H5Constants.INSTANCE.getH5ZTQARootUrl() + "id=" + evaId + "&doctorId=" + doctorId + "&evaChannel=" + evaChannel + "&uuid=" + uuid;

                            MyFlutterBoostRouter.INSTANCE.openScheme(url, null, false, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (messageType == 1008) {
                    String articalId = jsonObject.getString("articalId");
                    // The article id is appended directly to the article base URL, followed by
                    // "&type=doctor".
                    String dirUrl = H5Constants.INSTANCE.getH5ArticleDetail() + articalId + "&type=doctor";
                    MyFlutterBoostRouter.INSTANCE.openScheme(dirUrl, null, false, false);
                } else if (messageType == 1009) {
                    //药品说明书
                    String drugId = jsonObject.getString("drugId");
                    String drugType = jsonObject.getString("drugType");
                    // The drug id and type are built into an H5 URL, which is handed to a Flutter
                    // web page route as the "url" argument rather than opened as a scheme.
                    String url = H5Constants.INSTANCE.getH5DrugDetailUrl() + drugId + "&type=" + drugType;
                    String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/medicationInstructionWebPage");
                    if (route != null) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("url", url); // 传明细中需要传递数据
                        MyFlutterBoostRouter.INSTANCE.openOptions(route, data);
                    }
                } else if (messageType == 1010) {
                    //药品说明书（用药指导）
                    int categoryId = jsonObject.getInteger("categoryId");
                    // Same web-page route as the drug card, but the URL ends with the numeric
                    // categoryId.
                    String url = H5Constants.INSTANCE.getH5UseDrugDetailUrl() + categoryId;
                    String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/medicationInstructionWebPage");
                    if (route != null) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("url", url); // 传明细中需要传递数据
                        MyFlutterBoostRouter.INSTANCE.openOptions(route, data);
                    }
                } else if (messageType == 1012) {
                    // The card's server flag "isAdded" comes first. If it is false, the message's
                    // local "Added" flag, written after a successful add, is checked. Only when
                    // both are false is a new add request built, so tapping a card again after
                    // success opens the record page instead of posting twice.
                    boolean added = false;
                    //判断指标是否已经添加
                    if (jsonObject.getBoolean("isAdded")) {
                        //指标已添加，跳转结果录入页面
                        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/targetBatchRecordPage");
                        if (route != null) {
                            MyFlutterBoostRouter.INSTANCE.openOptions(route, null);
                        }
                    } else {
                        try {
                            //获取本地
                            Map<String, Object> map = msg.getMessageData().getMessage().getLocalExtension();
                            if (map != null && map.containsKey("Added")) {
                                // A value under "Added" that is not a boolean throws in the cast;
                                // the catch then treats the card as not added.
                                added = (boolean) map.get("Added");
                            } else {
                                added = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            added = false;
                        }
                        if (added) {
                            String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/targetBatchRecordPage");
                            if (route != null) {
                                MyFlutterBoostRouter.INSTANCE.openOptions(route, null);
                            }
                        } else {
                            // The card's "scheduleConfigRequest" object is mapped straight onto
                            // ScheduleConfigSubmitPost by field name.
                            ScheduleConfigSubmitPost scheduleConfigSubmitPost = JSONObject.toJavaObject(jsonObject.getJSONObject("scheduleConfigRequest"), ScheduleConfigSubmitPost.class);
                            JSONArray targetIds = jsonObject.getJSONArray("targetIds");
                            // Nothing is posted when "targetIds" is missing or empty.
                            if (targetIds != null && targetIds.size() > 0) {
                                // Each element is converted through its string form, so numbers
                                // and numeric strings both work: [3, "7"] becomes [3, 7].
                                List<Integer> targetIdArray = targetIds.stream()
                                        .mapToInt(targetId -> Integer.parseInt(targetId.toString()))
                                        .boxed()
                                        .collect(Collectors.toList());
                                AddTargetPost addTargetPost = new AddTargetPost();
                                addTargetPost.setPatientId(AccountManager.getInstance().getUserIdInt());
                                // Uses the fragment's doctorId field, not any id on the card, so
                                // the target is tied to the doctor of this chat.
                                addTargetPost.setDoctorId(doctorId);
                                addTargetPost.setScheduleConfigRequest(scheduleConfigSubmitPost);
                                addTargetPost.setTargetIds(targetIdArray);
                                // The message is passed along so that a successful post can mark
                                // it as added locally.
                                postAddTarget(addTargetPost, msg);
                            }
                        }
                    }

                } else if (messageType == 1015) {
                    String trailCode = jsonObject.getString("trailCode");
                    String drugName = jsonObject.getString("drugName");
                    //跳转到临床招募详情页面
                    int trailId = jsonObject.getInteger("dtTrailId");
                    String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/clinicalRecruitmentDetailPage");
                    if (route != null) {
                        Map<String, Object> data = new HashMap<>();
                        // The doctor id is added only in doctor chats; in other chats the detail
                        // page gets just the trial code, drug name and id.
                        if (isChatWithDoctor) data.put("doctorId", doctorId); // 传明细中需要传递数据
                        data.put("trailCode", trailCode); // 传明细中需要传递数据
                        data.put("drugName", drugName); // 传明细中需要传递数据
                        data.put("id", trailId); // 传明细中需要传递数据
                        MyFlutterBoostRouter.INSTANCE.openOptions(route, data);
                    }
                } else if (messageType == 1101) {
                    try {
                        //查看并修改档案信息
                        boolean result = AccountManager.getInstance().isAuthentication();
                        // The account's authentication state decides between the edit page for an
                        // existing profile and the page for filling one in.
                        if (result) {
                            //进入我的档案页面
                            String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/fileEditInfoPage");
                            if (route != null) {
                                MyFlutterBoostRouter.INSTANCE.openOptions(route, null);
                            }
                        } else {
                            //完善
                            String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/fillFileInfoPage");
                            if (route != null) {
                                MyFlutterBoostRouter.INSTANCE.openOptions(route, null);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (messageType == 1102) {
                    try {
                        //查看服药计划提醒
                        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/planRecordReminderPage");
                        if (route != null) {
                            MyFlutterBoostRouter.INSTANCE.openOptions(route, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (messageType == 1103) {
                    try {
                        //查看指标录入提醒
                        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/targetRecordPage");
                        if (route != null) {
                            MyFlutterBoostRouter.INSTANCE.openOptions(route, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (messageType == 1104) {
                    try {
                        //视力检查
                        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/fullDatePage");
                        if (route != null) {
                            MyFlutterBoostRouter.INSTANCE.openOptions(route, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (messageType == 1105) {
                    try {
                        //健康记录
                        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/managerHealthRecordPage");
                        if (route != null) {
                            MyFlutterBoostRouter.INSTANCE.openOptions(route, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (messageType == 1303) {
                    //健康报告卡片
                    try {
                        //获取adviceId id
                        int adviceId = JSONObject.parseObject(jsonObject.getString("content")).getInteger("adviceId");
                        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/healthReportPage");
                        if (route != null) {
                            Map<String, Object> data = new HashMap<>();
                            data.put("adviceId", adviceId); // 传明细中需要传递数据
                            MyFlutterBoostRouter.INSTANCE.openOptions(route, data);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (messageType == 1301) {
                    //心理辅导卡片
                    //1. 获取adviceId id
                    try {
                        int adviceId = JSONObject.parseObject(jsonObject.getString("content")).getInteger("adviceId");
                        // Same nested adviceId read as the health report card; only the target
                        // route differs.
                        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/psychologicalCounselingPage");
                        if (route != null) {
                            Map<String, Object> data = new HashMap<>();
                            data.put("adviceId", adviceId); // 传明细中需要传递数据
                            MyFlutterBoostRouter.INSTANCE.openOptions(route, data);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (messageType == 1304) {
                    //围术期卡片
                    try {
                        int adviceId = JSONObject.parseObject(jsonObject.getString("content")).getInteger("adviceId");
                        // Same adviceId pattern, routed to the before-advice page.
                        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/beforeAdvicePage");
                        if (route != null) {
                            Map<String, Object> data = new HashMap<>();
                            data.put("adviceId", adviceId); // 传明细中需要传递数据
                            MyFlutterBoostRouter.INSTANCE.openOptions(route, data);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (messageType == 1305) {
                    //手术后卡片
                    //1. 获取adviceId id
                    try {
                        int adviceId = JSONObject.parseObject(jsonObject.getString("content")).getInteger("adviceId");
                        // Same adviceId pattern, routed to the general advice page.
                        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/generalAdvicePage");
                        if (route != null) {
                            Map<String, Object> data = new HashMap<>();
                            data.put("adviceId", adviceId); // 传明细中需要传递数据
                            MyFlutterBoostRouter.INSTANCE.openOptions(route, data);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (messageType == 1302) {
                    // 术后
                    try {
                        int adviceId = JSONObject.parseObject(jsonObject.getString("content")).getInteger("adviceId");
                        // Same adviceId pattern, routed to the after-advice index page.
                        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/afterAdviceIndexPage");
                        if (route != null) {
                            Map<String, Object> data = new HashMap<>();
                            data.put("adviceId", adviceId); // 传明细中需要传递数据
                            MyFlutterBoostRouter.INSTANCE.openOptions(route, data);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Always reports the click as consumed, including view types and card types with no
            // branch here.
            return true;
        }

        @Override
        public boolean onUserIconClick(View v, int position, ChatMessageBean item) {
            // The sender's profile is read through UserService.getUserInfo, and its extension map
            // decides the page. "userType" 1 opens the home page keyed "userId", 3 opens the
            // manager detail page, and any other value opens the doctor detail page. The last two
            // pass "hkUserId" as "doctorId". No page opens when user info or "userType" is
            // missing.
            if (delegateListener == null || !delegateListener.onUserIconClick(v, position, item)) {
                try {
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(item.getMessageData().getMessage().getFromAccount());
                    if (userInfo != null) {
                        Map<String, Object> map = userInfo.getExtensionMap();
                        if (map != null && map.get("userType") != null) {
                            // The casts assume integer values in the extension map; a different
                            // type throws and is caught below, so nothing opens.
                            int type = (int) map.get("userType");
                            if (1 == type) {
                                int userId = (int) map.get("hkUserId");
                                String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/homePageIndexPage");
                                if (route != null) {
                                    Map<String, Object> data = new HashMap<>();
                                    data.put("userId", userId); // 传明细中需要传递数据
                                    MyFlutterBoostRouter.INSTANCE.openOptions(route, data);
                                }
                            } else if (3 == type) {
                                int userId = (int) map.get("hkUserId");
                                String dirUrl = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/managerDetailPage");
                                Map<String, Object> data = new HashMap<>();
                                data.put("doctorId", userId);
                                MyFlutterBoostRouter.INSTANCE.openOptions(dirUrl, data);
                            } else {
                                int userId = (int) map.get("hkUserId");
                                String dirUrl = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/doctorDetailPage");
                                Map<String, Object> data = new HashMap<>();
                                data.put("doctorId", userId);
                                MyFlutterBoostRouter.INSTANCE.openOptions(dirUrl, data);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public boolean onSelfIconClick(View v, int position, ChatMessageBean item) {
            // Taps on one's own avatar and long presses on avatars are consumed with no action.
            return true;
        }

        @Override
        public boolean onUserIconLongClick(View v, int position, ChatMessageBean item) {
            return true;
        }

        @Override
        public boolean onSelfIconLongClick(View v, int position, ChatMessageBean item) {
            return true;
        }

        @Override
        public boolean onReEditRevokeMessage(View v, int position, ChatMessageBean message) {
            // Only revoked text messages can be re-edited. A string stored in the local extension
            // under "revoke_message_local_content" is preferred, and otherwise the message's own
            // content is put back into the input.
            if (delegateListener != null && delegateListener.onReEditRevokeMessage(v, position, message)) {
                return true;
            }
            if (message != null && message.getMessageData().getMessage().getMsgType() == MsgTypeEnum.text) {
                Map<String, Object> localMap = message.getMessageData().getMessage().getLocalExtension();
                if (localMap != null && localMap.containsKey("revoke_message_local_content")) {
                    Object contentObject = localMap.get("revoke_message_local_content");
                    if (contentObject instanceof String) {
                        binding.chatView.getInputView().setReEditMessage((String) contentObject);
                        return true;
                    }
                }
                binding.chatView.getInputView().setReEditMessage(message.getMessageData().getMessage().getContent());
            }
            return true;
        }

        @Override
        public boolean onReplyMessageClick(View view, int position, String replyMessageId) {
            if (delegateListener == null || !delegateListener.onReplyMessageClick(view, position, replyMessageId)) {
                // Without a delegate that handles it, tapping a quoted reply scrolls the list to
                // the original message by id.
                binding.chatView.getMessageListView().scrollToMessage(replyMessageId);
            }
            return true;
        }

        @Override
        public boolean onSendFailBtnClick(View v, int position, ChatMessageBean item) {
            if (delegateListener == null || !delegateListener.onSendFailBtnClick(v, position, item)) {
                // The status is set to sending before resending so the row shows progress at once
                // rather than the failed state.
                item.getMessageData().getMessage().setStatus(MsgStatusEnum.sending);
                viewModel.sendMessage(item.getMessageData().getMessage(), true, true);
            }
            return true;
        }

        @Override
        public boolean onTextSelected(View v, int position, ChatMessageBean item) {

            if (delegateListener != null) {
                delegateListener.onTextSelected(v, position, item);
            }
            // Always returns false, so the delegate is told about text selection but cannot mark
            // it as consumed.
            return false;
        }
    };

    /**
     * 网络状态变化时同步更新聊天页面的网络状态。
     */
    private final NetworkUtils.NetworkStateListener networkStateListener = new NetworkUtils.NetworkStateListener() {
        @Override
        public void onAvailable(NetworkInfo info) {
            // Both callbacks only toggle the chat view's network banner; the listener is
            // registered in onCreateView and removed in onDestroyView.
            binding.chatView.setNetWorkState(true);
        }

        @Override
        public void onLost(NetworkInfo info) {
            binding.chatView.setNetWorkState(false);
        }
    };

    /**
     * Reads "url" from the image attachment JSON and opens the photo viewer at index 0 with a
     * one-item list. The scheme prefix comes from the login type. A parse failure is caught and
     * nothing opens.
     */
    private void watchImage(ChatMessageBean msg, ArrayList<ChatMessageBean> dataList) {

        try {
            JSONObject jsonObject = JSONObject.parseObject(msg.getMessageData().getMessage().getAttachStr());
            String imagePath = jsonObject.getString("url");
            ArrayList<String> list = new ArrayList<>();
            list.add(imagePath);
            String tag = UserTypeUtil.loginType + "://p/photosViewPage";
            Map<String, Object> map = new HashMap<>();
            map.put("index", 0);
            map.put("urls", list);
            map.put("showMenu", true);
            map.put("showSave", true);
            MyFlutterBoostRouter.INSTANCE.openScheme(tag, map, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void watchVideo(IMMessage imMessage) {
        // Plays the video only when its attachment is transferred and has a local path. Otherwise
        // it starts a download unless one is already in progress, so repeated taps during a
        // download do not start another.
        if (imMessage.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(((VideoAttachment) imMessage.getAttachment()).getPath())) {
            WatchVideoActivity.launch(getContext(), imMessage);
        } else if (imMessage.getAttachStatus() != AttachStatusEnum.transferring) {
            viewModel.downloadMessageAttachment(imMessage);
        }
    }

    private void openFile(IMMessage imMessage) {
        // Same download-or-open rule as watchVideo, but a ready file is handed to an external app.
        if (imMessage.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(((FileAttachment) imMessage.getAttachment()).getPath())) {
            ChatUtils.openFileWithApp(getContext(), imMessage);
        } else if (imMessage.getAttachStatus() != AttachStatusEnum.transferring) {
            viewModel.downloadMessageAttachment(imMessage);
        }
    }

    private void showLocation(IMMessage imMessage) {
        LocationPageActivity.launch(getContext(), 1, imMessage);
    }

    /**
     * On confirm, the message is deleted through the view model and removed from the list at once,
     * without waiting for the deletion's result.
     */
    private void showDeleteConfirmDialog(final ChatMessageBean message) {
        CommonChoiceDialog choiceDialog = new CommonChoiceDialog()
                .setTitleStr(getString(R.string.chat_message_action_delete))
                .setContentStr(getString(R.string.chat_message_action_delete_this_message))
                .setPositiveStr(getString(R.string.chat_message_delete))
                .setNegativeStr(getString(R.string.cancel))
                .setConfirmListener(new ChoiceListener() {
                    @Override
                    public void onPositive() {
                        viewModel.deleteMessage(message.getMessageData());
                        binding.chatView.getMessageListView().deleteMessage(message);
                    }

                    @Override
                    public void onNegative() {

                    }
                });
        choiceDialog.show(getParentFragmentManager());
    }

    /**
     * Confirming only asks the view model to revoke; the list changes when revokeLiveDataObserver
     * receives the result.
     */
    private void showRevokeConfirmDialog(final ChatMessageBean pointItem) {
        CommonChoiceDialog choiceDialog = new CommonChoiceDialog()
                .setTitleStr(getString(R.string.chat_message_action_recall))
                .setContentStr(getString(R.string.chat_message_action_revoke_this_message))
                .setPositiveStr(getString(R.string.chat_message_positive_recall))
                .setNegativeStr(getString(R.string.cancel))
                .setConfirmListener(new ChoiceListener() {
                    @Override
                    public void onPositive() {
                        viewModel.revokeMessage(pointItem);

                    }

                    @Override
                    public void onNegative() {

                    }
                });
        choiceDialog.show(getParentFragmentManager());
    }

    /**
     * Pop-menu actions. For each built-in action the config's popMenuClickListener is asked first,
     * and a true return means it fully handled the action.
     */
    private final IChatPopMenuClickListener actionListener = new IChatPopMenuClickListener() {
        @Override
        public boolean onCopy(ChatMessageBean forwardMessage) {
            if (chatConfig != null && chatConfig.popMenuClickListener != null) {
                if (chatConfig.popMenuClickListener.onCopy(forwardMessage)) {
                    return true;
                }
            }
            ClipboardManager manager = (ClipboardManager) IMKitClient.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = null;
            // Only text messages produce clip content; for other types clipData stays null when
            // passed to setPrimaryClip.
            if (forwardMessage.getMessageData().getMessage().getMsgType() == MsgTypeEnum.text) {
                clipData = ClipData.newPlainText(null, forwardMessage.getMessageData().getMessage().getContent());
            }
            manager.setPrimaryClip(clipData);
            ToastX.showShortToast(R.string.chat_message_action_copy_success);
            return true;
        }

        @Override
        public boolean onReply(ChatMessageBean replyMessage) {
            if (chatConfig != null && chatConfig.popMenuClickListener != null) {
                if (chatConfig.popMenuClickListener.onReply(replyMessage)) {
                    return true;
                }
            }
            // In team chats a reply to someone else inserts an @-mention of the sender. The name
            // comes from the team mention name, then the user's name, then the raw account.
            // Replies to oneself add no mention.
            if (aitManager != null && sessionType == SessionTypeEnum.Team) {
                String account = replyMessage.getMessageData().getMessage().getFromAccount();
                if (!TextUtils.equals(account, IMKitClient.account())) {
                    String name = MessageHelper.getTeamAitName(aitManager.getTid(), replyMessage.getMessageData().getFromUser());
                    if (TextUtils.isEmpty(name)) {
                        if (replyMessage.getMessageData().getFromUser() != null) {
                            name = replyMessage.getMessageData().getFromUser().getName();
                        } else {
                            name = account;
                        }
                    }
                    aitManager.insertReplyAit(account, name);
                }
            }
            binding.chatView.getInputView().setReplyMessage(replyMessage);
            return true;
        }

        @Override
        public boolean onForward(ChatMessageBean forwardMessage) {
            if (chatConfig != null && chatConfig.popMenuClickListener != null) {
                if (chatConfig.popMenuClickListener.onForward(forwardMessage)) {
                    return true;
                }
            }
            // Stored on the fragment before any picker opens, because the pickers return through
            // launchers that have no other way to reach the message.
            ChatBasePatientFragment.this.forwardMessage = forwardMessage;
            ChatMessageForwardSelectDialog selectDialog = new ChatMessageForwardSelectDialog();
            selectDialog.setSelectedCallback(new ChatMessageForwardSelectDialog.ForwardTypeSelectedCallback() {
                @Override
                public void onTeamSelected() {
                    startTeamList();
                }

                @Override
                public void onP2PSelected() {
                    startP2PSelector();
                }
            });
            selectDialog.show(getParentFragmentManager(), "ChatMessageForwardDialog");
            return true;
        }

        @Override
        public boolean onSignal(ChatMessageBean messageBean, boolean isMsgPin) {
            if (chatConfig != null && chatConfig.popMenuClickListener != null) {
                if (chatConfig.popMenuClickListener.onSignal(messageBean, isMsgPin)) {
                    return true;
                }
            }
            // isMsgPin is the message's current state: false pins it with an empty extension
            // string, true removes the pin. The list updates later through the pin observers.
            if (!isMsgPin) {
                viewModel.addMessagePin(messageBean.getMessageData(), "");
            } else {
                viewModel.removeMsgPin(messageBean.getMessageData());
            }
            return true;
        }

        @Override
        public boolean onCollection(ChatMessageBean messageBean) {
            if (chatConfig != null && chatConfig.popMenuClickListener != null) {
                if (chatConfig.popMenuClickListener.onCollection(messageBean)) {
                    return true;
                }
            }
            // Adds the message to the user's collection through the view model; no local list
            // change is made here.
            viewModel.addMsgCollection(messageBean.getMessageData());
            return true;
        }

        @Override
        public boolean onDelete(ChatMessageBean messageBean) {
            if (chatConfig != null && chatConfig.popMenuClickListener != null) {
                if (chatConfig.popMenuClickListener.onDelete(messageBean)) {
                    return true;
                }
            }
            showDeleteConfirmDialog(messageBean);
            return true;
        }

        @Override
        public boolean onRecall(ChatMessageBean messageBean) {
            if (chatConfig != null && chatConfig.popMenuClickListener != null) {
                if (chatConfig.popMenuClickListener.onRecall(messageBean)) {
                    return true;
                }
            }
            showRevokeConfirmDialog(messageBean);
            return true;
        }

        @Override
        public boolean onCustom(View view, ChatMessageBean messageBean, String action) {
            if (chatConfig != null && chatConfig.popMenuClickListener != null) {
                // The custom action's result comes only from the config listener; without one it
                // is false, so the action is not consumed.
                return chatConfig.popMenuClickListener.onCustom(view, messageBean, action);
            }
            return false;
        }

        @Override
        public boolean onMultiSelected(ChatMessageBean messageBean) {
            // Multi-select is consumed with no action.
            return true;
        }

    };

    /**
     * Paging requests anchored on the first or last loaded message. Results come back through
     * messageLiveDataObserver, whose typeIndex tells older from newer pages.
     */
    private final IMessageLoadHandler loadHandler = new IMessageLoadHandler() {

        @Override
        public void loadMoreForward(ChatMessageBean currentMessage) {
            viewModel.fetchMoreMessage(currentMessage.getMessageData().getMessage(), QueryDirectionEnum.QUERY_OLD);
        }

        @Override
        public void loadMoreBackground(ChatMessageBean currentMessage) {
            viewModel.fetchMoreMessage(currentMessage.getMessageData().getMessage(), QueryDirectionEnum.QUERY_NEW);
        }

        @Override
        public void onVisibleItemChange(List<ChatMessageBean> visibleMessageList) {
            // Read receipts are refreshed for the visible rows only in team sessions with a
            // ChatTeamViewModel.
            if (sessionType == SessionTypeEnum.Team && viewModel instanceof ChatTeamViewModel) {
                ((ChatTeamViewModel) viewModel).refreshTeamMessageReceipt(visibleMessageList);
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        ALog.d(LOG_TAG, "onResume");
        // Marks this conversation as the one being viewed while the fragment is resumed; onPause
        // clears it again.
        viewModel.setChattingAccount();
    }

    @Override
    public void onPause() {
        super.onPause();
        ALog.d(LOG_TAG, "onPause");
        viewModel.clearChattingAccount();
    }

    /**
     * 当activity收到新的Intent时调用。
     *
     * @param intent 传入的Intent对象
     */
    public void onNewIntent(Intent intent) {
        ALog.d(LOG_TAG, "onNewIntent");
    }

    @Override
    public void onDestroyView() {
        ALog.d(LOG_TAG, "onDestroyView");
        super.onDestroyView();
        // The observers were attached with observeForever, so without these removals they would
        // keep firing and touching binding after the view is gone.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStateListener);
        if (popMenu != null) {
            popMenu.hide();
        }
        viewModel.getUserInfoLiveData().removeObserver(userInfoLiveDataObserver);
        viewModel.getQueryMessageLiveData().removeObserver(messageLiveDataObserver);
        viewModel.getAddPinMessageLiveData().removeObserver(addPinLiveDataObserver);
        viewModel.getRemovePinMessageLiveData().removeObserver(removePinLiveDataObserver);
        viewModel.getSendMessageLiveData().removeObserver(sendLiveDataObserver);
        viewModel.getRevokeMessageLiveData().removeObserver(revokeLiveDataObserver);
        viewModel.getAttachmentProgressMutableLiveData().removeObserver(attachLiveDataObserver);
    }

    /**
     * Must be called before onCreateView, since initCustom reads it only once.
     */
    public void setChatViewCustom(IChatViewCustomPatient customPatient) {
        this.chatViewCustomPatient = customPatient;
    }

    /**
     * A null argument is ignored. To affect loadConfig it must be called before onCreateView.
     */
    public void setChatConfig(ChatUIConfig chatConfig) {
        if (chatConfig != null) {
            this.chatConfig = chatConfig;
        }
    }

    /**
     * Group chats and non-doctor chats are left untouched. In doctor chats a positive count drops
     * by one and is shown, so 3 becomes 2 and the tip reads "2"; at 0 nothing changes.
     */
    public void updateSelfTipsAfterSend() {
        if (isGroup) return;
        if (isChatWithDoctor) {
            if (canSendMsgCount > 0) {
                canSendMsgCount--;
                updateSelfTips(canSendMsgCount);
            }
        }
    }

    public void updateSelfTips(int number) {
        // The tip is shown only in doctor chats, as the plain decimal count.
        if (isChatWithDoctor)
            binding.chatView.updateSelfTips("" + number);
    }

    /**
     * A doctorId of 0 returns without a request. Otherwise the id is stored and, on success, the
     * server count replaces canSendMsgCount, the tip is refreshed and the optional callback gets
     * the new count. Errors leave the count as it was.
     */
    public void getConsultNumber(int doctorId, ConsultNumberCallBack callBack) {
        if (doctorId == 0) return;
        this.doctorId = doctorId;
        HttpHelper.getInstance().
                getService(Api.class).getConsultNumberByPatient(doctorId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<Integer>>() {
                    @Override
                    public void onSuccess(ResBody<Integer> data, String path, String message) {
                        canSendMsgCount = data.getBody();
                        updateSelfTips(canSendMsgCount);
                        if (callBack != null) {
                            callBack.NumberCallBack(canSendMsgCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                    }

                });
    }


    //获取问诊价格
    public void getPatientDoctorInfo(int doctorId) {
        HttpHelper.getInstance()
                .getService(Api.class).getPatientDoctorInfo(doctorId)
                .compose(HttpUtil.defaultSchedulers()).subscribe(new HttpResponseObserver<ResBody<DoctorServicePrice>>() {

            @Override
            public void onSuccess(ResBody<DoctorServicePrice> data, String path, String message) {
                // The flag is read from the response body and only logged; nothing else in this
                // class reads it.
                isOpenConsulting = data.getBody().isOpenConsulting();
                Log.d(LOG_TAG, "onSuccess: isOpenConsulting=" + isOpenConsulting);
            }

            @Override
            public void onError(Throwable e, String message) {
                Log.e(LOG_TAG, "getDoctorServicePrice onError: " + e.getMessage());
            }

        });
    }

    public void postDoctorOpenRemind(int doctorId) {
        // Sends the remind request for the given doctor; success and failure are only logged.
        HttpHelper.getInstance()
                .getService(Api.class).postDoctorOpenRemind(doctorId)
                .compose(HttpUtil.defaultSchedulers()).subscribe(new HttpResponseObserver<ResBody>() {

            @Override
            public void onSuccess(ResBody data, String path, String message) {
                Log.d(LOG_TAG, "onSuccess: " + data);
            }

            @Override
            public void onError(Throwable e, String message) {
                Log.e(LOG_TAG, "getDoctorServicePrice onError: " + e.getMessage());
            }

        });
    }

    //回调点击确认添加指标并添加指标
    public void postAddTarget(AddTargetPost data, ChatMessageBean msg) {
        // On success it toasts and marks the card message as added locally, so later taps open the
        // record page. On failure it only logs.
        HttpHelper.getInstance()
                .getService(Api.class).postAddTargetAndConfig(data)
                .compose(HttpUtil.defaultSchedulers()).subscribe(new HttpResponseObserver<ResBody>() {

            @Override
            public void onSuccess(ResBody data, String path, String message) {
                Log.d(LOG_TAG, "postAddTarget onSuccess: " + data);
                MyToast.INSTANCE.showToast4j("指标添加成功");
                updateIMMessageStatus(msg, true);

            }

            @Override
            public void onError(Throwable e, String message) {
                Log.e(LOG_TAG, "postAddTarget onError: " + e.getMessage());
            }

        });
    }

    /**
     * Replaces the message's whole local extension with a map holding only "Added", so other local
     * keys such as a stored revoke text are dropped. It is saved through MsgService and the row
     * redrawn.
     */
    private void updateIMMessageStatus(ChatMessageBean bean, boolean isAdd) {
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("Added", isAdd);
        bean.getMessageData().getMessage().setLocalExtension(localMap);
        NIMClient.getService(MsgService.class).updateIMMessage(bean.getMessageData().getMessage());
        binding.chatView.updateMessage(bean, "");

    }

    /**
     * Receives the quota after each successful getConsultNumber call; it is not called on errors.
     */
    interface ConsultNumberCallBack {
        public void NumberCallBack(int count);
    }

}
