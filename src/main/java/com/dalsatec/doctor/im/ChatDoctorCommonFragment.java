/*
 * Runs the doctor-side chat screen on top of the chat kit. onCreateView inflates the subclass
 * binding, reads the arguments, wires the chat view's proxy, load handler and listeners, lets the
 * subclass create the view model, subscribes to its live data and applies the UI config. User
 * actions reach the view model through messageProxy, and the results return through the observers
 * into the message list. Each permission request records its action in currentRequest, so the
 * shared permission result can resume that action. onResume and onPause mark and clear the
 * chatting account, and onDestroyView unregisters the network listener and hides the pop menu.
 */
package com.dalsatec.doctor.im;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSONObject;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.R;
import com.dalsatec.patient.constant.H5Constants;
import com.dalsatec.patient.util.UserTypeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.map.ChatLocationBean;
import com.netease.yunxin.kit.chatkit.storage.StorageType;
import com.netease.yunxin.kit.chatkit.storage.StorageUtil;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.common.ChatUtils;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.page.LocationPageActivity;
import com.netease.yunxin.kit.chatkit.ui.page.WatchVideoActivity;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatBaseViewModel;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatTeamViewModel;
import com.netease.yunxin.kit.chatkit.ui.view.BaseChatView;
import com.netease.yunxin.kit.chatkit.ui.view.ait.AitManager;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageLoadHandler;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageProxy;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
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
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the doctor chat screens share (ChatBaseDoctorFragment, ChatBaseDoctorToDoctorFragment and
 * ChatBaseDoctorTeamFragment), modelled on ChatBasePatientFragment: it ties the chat view to the
 * view model, sends text, media, files, audio and locations, and handles message clicks and the
 * long-press menu. The three bases supply the binding and its chat view; the screens
 * supply the arguments and the view model.
 */
public abstract class ChatDoctorCommonFragment<B extends ViewBinding> extends BaseFragment {

    /**
     * Tag for the ALog entries written by this class.
     */
    private static final String LOG_TAG = "ChatDoctorCommonFragment";

    /**
     * These codes are stored only in currentRequest and never passed to the system.
     * REQUEST_PERMISSION is the generic case, and a grant for it resumes nothing.
     */
    private static final int REQUEST_PERMISSION = 0;
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final int REQUEST_VIDEO_PERMISSION = 2;
    private static final int REQUEST_READ_EXTERNAL_STORAGE_PERMISSION = 3;
    private static final int REQUEST_PICK_MEDIA_PERMISSION = 4;

    /**
     * Which action started the pending permission request, read when the result arrives.
     */
    private int currentRequest = REQUEST_PERMISSION;

    /**
     * Set first thing in onCreateView. ChatBaseDoctorFragment reads its chatView to answer
     * getChatView.
     */
    public B binding;

    /**
     * Defaults to one-to-one. Typing notices act only in P2P, while read-receipt refresh and
     * @-mentions act only in Team.
     */
    public SessionTypeEnum sessionType = SessionTypeEnum.P2P;

    /**
     * Must be assigned by the subclass in initViewModel. The observers, loadConfig and most
     * handlers dereference it without a null check.
     */
    public ChatBaseViewModel viewModel;

    /**
     * Set by the team screen only; text sent in a team then carries its @-mentions.
     */
    public AitManager aitManager;

    /**
     * Null until setChatConfig or loadConfig fills it. onCustomAction still checks for null.
     */
    private ChatUIConfig chatConfig;

    /**
     * Created on the first long-press and reused after that; hidden in onDestroyView.
     */
    private ChatPopMenu popMenu;

    /**
     * Path of the file handed to the camera, kept until the result arrives. An empty value means
     * no capture is waiting to be sent.
     */
    private String captureTempImagePath = "";

    private String captureTempVideoPath = "";

    /**
     * Each launcher is started only by the start methods or proxy handlers below. The permission
     * launcher's callback dispatches back into those start methods.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;
    private ActivityResultLauncher<Uri> takePictureLauncher;
    private ActivityResultLauncher<Intent> captureVideoLauncher;
    private ActivityResultLauncher<String> pickMediaLauncher;
    private ActivityResultLauncher<String[]> pickFileLauncher;
    private ActivityResultLauncher<Intent> locationLauncher;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same order as ChatBasePatientFragment: the arguments are read first, the launchers are
        // registered before the fragment starts, and the view model exists before the observers.
        binding = inflateBinding(inflater, container);
        // Without arguments initData is skipped entirely, so the subclass's argument-derived
        // fields keep their defaults.
        if (getArguments() != null) {
            initData(getArguments());
        }
        // initView only stores listeners that read viewModel later, so it can run before
        // initViewModel. The observers and loadConfig use the view model at once, so they come
        // after it.
        initView();
        initViewModel();
        initDataObserver();
        loadConfig();
        return binding.getRoot();
    }

    /**
     * Called once per onCreateView. The returned binding must contain the chat view that
     * getChatView returns.
     */
    protected abstract B inflateBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * The binding's chat view.
     */
    protected abstract BaseChatView<?> getChatView();

    private ChatMessageListView getMessageListView() {
        return getChatView().getMessageListView();
    }

    /**
     * Receives the fragment arguments, never null here, before any view setup.
     */
    abstract protected void initData(Bundle arguments);

    /**
     * Must assign viewModel. It runs after initView and before the observers are attached.
     */
    abstract protected void initViewModel();

    protected void initView() {
        getMessageListView().setPopActionListener(actionListener);
        getChatView().setMessageProxy(messageProxy);
        getChatView().setLoadHandler(loadHandler);
        // Each message the view reports as read sends a receipt through the view model.
        getChatView().setMessageReader(info -> viewModel.sendReceipt(info.getMessage()));
        getChatView().setItemClickListener(itemClickListener);
        // Registered on every view creation and unregistered in onDestroyView, so it lives exactly
        // as long as the view.
        NetworkUtils.registerNetworkStatusChangedListener(networkStateListener);
        // Each permission in the result is handled in turn. A denial shows its text, a camera
        // grant resumes the photo or video capture named by currentRequest, and any other grant
        // resumes file or media picking. With REQUEST_PERMISSION nothing resumes, so the user has
        // to repeat the action.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                String permission = entry.getKey();
                if (!entry.getValue()) {
                    ToastX.showShortToast(getPermissionText(permission));
                } else if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
                    if (currentRequest == REQUEST_CAMERA_PERMISSION) {
                        startTakePicture();
                    } else if (currentRequest == REQUEST_VIDEO_PERMISSION) {
                        startCaptureVideo();
                    }
                } else if (currentRequest == REQUEST_READ_EXTERNAL_STORAGE_PERMISSION) {
                    startPickFile();
                } else if (currentRequest == REQUEST_PICK_MEDIA_PERMISSION) {
                    startPickMedia();
                }
            }
        });
    }

    /**
     * Falls back to the kit-wide config when setChatConfig supplied none. Each part is applied
     * only when present, so otherwise the view keeps its defaults.
     */
    private void loadConfig() {
        if (chatConfig == null) {
            chatConfig = ChatKitClient.getChatUIConfig();
        }
        if (chatConfig.messageProperties != null) {
            getChatView().setMessageProperties(chatConfig.messageProperties);
            if (chatConfig.messageProperties.chatViewBackground != null) {
                getChatView().setMessageBackground(chatConfig.messageProperties.chatViewBackground);
            }
        }
        if (chatConfig.chatFactory != null) {
            getChatView().setMessageViewHolderFactory(chatConfig.chatFactory);
        }
        if (chatConfig.chatPopMenu != null) {
            getMessageListView().setChatPopMenu(chatConfig.chatPopMenu);
        }
        // Read-status display follows the view model, which is why loadConfig must run after
        // initViewModel.
        getChatView().setShowReadStatus(viewModel.isShowReadStatus());
    }

    /**
     * Takes effect when set before the view is created; null keeps the earlier config.
     */
    public void setChatConfig(ChatUIConfig chatConfig) {
        if (chatConfig != null) {
            this.chatConfig = chatConfig;
        }
    }

    /**
     * Maps a denied permission to its message. READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and any other
     * permission fall through to the default text.
     */
    private String getPermissionText(String permission) {
        if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
            return getString(R.string.permission_camera);
        } else if (TextUtils.equals(permission, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return getString(R.string.permission_storage);
        } else if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
            return getString(R.string.permission_audio);
        }
        return getString(R.string.permission_default);
    }

    /**
     * The action is stored before launching because the result callback receives only permission
     * names.
     */
    private void requestPermission(String permission, int requestId) {
        currentRequest = requestId;
        permissionLauncher.launch(new String[]{permission});
    }

    /**
     * The target file is created and its path recorded first, because TakePicture reports only
     * success or failure and the path is needed to send the picture. On IOException nothing
     * launches.
     */
    private void startTakePicture() {
        try {
            File file = SendMediaHelper.createImageFile();
            captureTempImagePath = file.getAbsolutePath();
            takePictureLauncher.launch(SendMediaHelper.getUriForFile(file));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startCaptureVideo() {
        // Returns silently when there is not enough space for video, so no file is created and no
        // capture starts.
        if (!StorageUtil.hasEnoughSpaceForWrite(StorageType.TYPE_VIDEO)) {
            return;
        }
        try {
            File file = SendMediaHelper.createVideoFile();
            captureTempVideoPath = file.getAbsolutePath();
            // EXTRA_OUTPUT makes the camera write into the created file, which the result handler
            // then sends by its stored path.
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, SendMediaHelper.getUriForFile(file));
            captureVideoLauncher.launch(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startPickMedia() {
        pickMediaLauncher.launch("image/*;video/*");
    }

    private void startPickFile() {
        // The single wildcard type lets any document be chosen.
        pickFileLauncher.launch(new String[]{"*/*"});
    }

    private final IMessageProxy messageProxy = new IMessageProxy() {
        @Override
        public boolean sendTextMessage(String text, ChatMessageBean replyMessage) {
            // Mentions are collected only in a team that has an AitManager. Otherwise null is
            // passed and the message carries no mentions.
            List<String> aitList = null;
            if (aitManager != null && sessionType == SessionTypeEnum.Team) {
                aitList = aitManager.getAitTeamMember();
            }
            // A non-null replyMessage turns the send into a reply that quotes that message's IM
            // message.
            if (replyMessage == null) {
                viewModel.sendTextMessage(text, aitList);
            } else {
                viewModel.replyTextMessage(text, replyMessage.getMessageData().getMessage(), aitList);
            }
            // The mention state is cleared after every send, so the next message starts with no
            // mentions.
            if (aitManager != null) {
                aitManager.reset();
            }
            return true;
        }

        @Override
        public void pickMedia() {
            // Below API 33 the storage permission covers media. From API 33 the image media
            // permission is checked instead.
            String permission = Build.VERSION.SDK_INT < 33 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES;
            if (PermissionUtils.hasPermissions(getContext(), permission)) {
                startPickMedia();
            } else {
                requestPermission(permission, REQUEST_PICK_MEDIA_PERMISSION);
            }
        }

        @Override
        public void takePicture() {
            if (PermissionUtils.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                startTakePicture();
            } else {
                requestPermission(Manifest.permission.CAMERA, REQUEST_CAMERA_PERMISSION);
            }
        }

        @Override
        public void captureVideo() {
            if (PermissionUtils.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                startCaptureVideo();
            } else {
                requestPermission(Manifest.permission.CAMERA, REQUEST_VIDEO_PERMISSION);
            }
        }

        @Override
        public boolean sendFile() {
            // Uses the same API 33 split as pickMedia, but with the video media permission on
            // newer versions.
            String permission = Build.VERSION.SDK_INT < 33 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_VIDEO;
            if (PermissionUtils.hasPermissions(getContext(), permission)) {
                startPickFile();
            } else {
                requestPermission(permission, REQUEST_READ_EXTERNAL_STORAGE_PERMISSION);
            }
            return true;
        }

        @Override
        public boolean sendAudio(File audioFile, long audioLength, ChatMessageBean replyMessage) {
            // replyMessage is not passed on, so audio always goes out as a plain message.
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
            // Typing notices go only to a one-to-one peer, and only when the view model is the P2P
            // one.
            if (sessionType == SessionTypeEnum.P2P && viewModel instanceof ChatP2PViewModel) {
                ((ChatP2PViewModel) viewModel).sendInputNotification(hasInput);
            }
        }

        @Override
        public boolean hasPermission(String permission) {
            // An empty permission counts as not granted, and no request is made.
            if (TextUtils.isEmpty(permission)) {
                return false;
            }
            if (PermissionUtils.hasPermissions(getContext(), permission)) {
                return true;
            }
            // Starts the request but returns false at once. Because of the generic request code, a
            // later grant does not resume the caller's action.
            requestPermission(permission, REQUEST_PERMISSION);
            return false;
        }

        @Override
        public void onCustomAction(View view, String actionId) {
            // Custom input actions go to the configured input menu. Without a menu the tap does
            // nothing.
            if (chatConfig != null && chatConfig.chatInputMenu != null) {
                chatConfig.chatInputMenu.onCustomInputClick(getContext(), view, actionId);
            }
        }

        @Override
        public void sendLocationLaunch() {
            // The location page's result comes back to locationLauncher, which sends the chosen
            // place.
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
     * Observers follow the view's lifecycle, so they end with the view.
     */
    protected void initDataObserver() {
        ALog.d(LOG_TAG, "initDataObserver");
        viewModel.getQueryMessageLiveData().observe(getViewLifecycleOwner(), result -> {
            // Any status other than Finish means more pages may exist in that direction.
            boolean hasMore = result.getLoadStatus() != LoadStatus.Finish;
            // Type index 0 is a page of older messages, any other index a page of newer ones.
            if (result.getTypeIndex() == 0) {
                getMessageListView().setHasMoreForwardMessages(hasMore);
                getMessageListView().addMessageListForward(result.getData());
            } else {
                getMessageListView().setHasMoreNewerMessages(hasMore);
                getMessageListView().appendMessageList(result.getData());
            }
        });
        viewModel.getSendMessageLiveData().observe(getViewLifecycleOwner(), fetchResult -> {
            // Add means a new outgoing message. Any other type is a status change for a message
            // already in the list.
            if (fetchResult.getType() == FetchResult.FetchType.Add) {
                // With newer messages still unloaded, the list restarts from the sent message and
                // reloads the history before it, so no gap is left.
                if (getMessageListView().hasMoreNewerMessages()) {
                    getMessageListView().clearMessageList();
                    getMessageListView().appendMessage(fetchResult.getData());
                    // A null message gives no anchor for reloading history, so the flag change and
                    // the fetch are both skipped.
                    if (fetchResult.getData() != null) {
                        getMessageListView().setHasMoreNewerMessages(false);
                        viewModel.fetchMoreMessage(fetchResult.getData().getMessageData().getMessage(), QueryDirectionEnum.QUERY_OLD);
                    }
                } else {
                    getMessageListView().appendMessage(fetchResult.getData());
                }
            } else {
                getMessageListView().updateMessageStatus(fetchResult.getData());
            }
        });
        // Upload and download progress updates the matching list item in place.
        viewModel.getAttachmentProgressMutableLiveData().observe(getViewLifecycleOwner(), fetchResult -> getMessageListView().updateAttachmentProgress(fetchResult.getData()));
        viewModel.getRevokeMessageLiveData().observe(getViewLifecycleOwner(), fetchResult -> {
            // A failed revoke leaves the message as it is and shows the result's error text when
            // there is one.
            if (fetchResult.getLoadStatus() == LoadStatus.Success) {
                getMessageListView().revokeMessage(fetchResult.getData());
            } else if (fetchResult.getLoadStatus() == LoadStatus.Error && fetchResult.getError() != null) {
                ToastX.showShortToast(fetchResult.getError().getRes());
            }
        });
        viewModel.getUserInfoLiveData().observe(getViewLifecycleOwner(), fetchResult -> {
            // Only finished user-info updates refresh names and avatars in the list.
            if (fetchResult.getLoadStatus() == LoadStatus.Finish && fetchResult.getType() == FetchResult.FetchType.Update) {
                getMessageListView().updateUserInfo(fetchResult.getData());
            }
        });
        viewModel.getAddPinMessageLiveData().observe(getViewLifecycleOwner(), result -> getMessageListView().addPinMessage(result.first, result.second));
        // Pins are added with the pair's two values as given and removed by message uuid.
        viewModel.getRemovePinMessageLiveData().observe(getViewLifecycleOwner(), uuid -> getMessageListView().removePinMessage(uuid));

        // Each chosen item is sent as its own image or video message, in the order returned. An
        // empty choice sends nothing.
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), result -> {
            for (Uri uri : result) {
                viewModel.sendImageOrVideoMessage(uri);
            }
        });
        pickFileLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), result -> {
            // A cancelled picker returns null, so nothing is sent.
            if (result != null) {
                viewModel.sendFile(result);
            }
        });
        takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> {
            // The path is cleared after sending, so a later result cannot send the same picture.
            if (result && !TextUtils.isEmpty(captureTempImagePath)) {
                viewModel.sendImageOrVideoMessage(Uri.fromFile(new File(captureTempImagePath)));
                captureTempImagePath = "";
            }
        });
        captureVideoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result with a recorded path sends the video. After a cancel the path
            // stays set until the next capture overwrites it.
            if (result.getResultCode() == Activity.RESULT_OK && !TextUtils.isEmpty(captureTempVideoPath)) {
                viewModel.sendImageOrVideoMessage(Uri.fromFile(new File(captureTempVideoPath)));
                captureTempVideoPath = "";
            }
        });
        locationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled location page, or one without data, ends here without sending.
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                return;
            }
            // The chosen place arrives in the SEND_LOCATION_RESULT extra. If that extra is
            // missing, nothing is sent.
            ChatLocationBean location = (ChatLocationBean) result.getData().getSerializableExtra("SEND_LOCATION_RESULT");
            if (location != null) {
                viewModel.sendLocationMessage(location);
            }
        });
    }

    private final IMessageItemClickListener itemClickListener = new IMessageItemClickListener() {
        @Override
        public boolean onMessageLongClick(View v, int position, ChatMessageBean item) {
            // Revoked messages get no menu. Returning false leaves the long-press unhandled.
            if (item.isRevoked()) {
                return false;
            }
            if (popMenu == null) {
                popMenu = new ChatPopMenu();
            }
            // A menu that is already open is not shown again. The list's top position on screen is
            // passed along with the item view.
            if (!popMenu.isShowing()) {
                int[] listPosition = new int[2];
                getMessageListView().getLocationOnScreen(listPosition);
                popMenu.show(v, item, listPosition[1]);
            }
            return true;
        }

        @Override
        public boolean onMessageClick(View v, int position, ChatMessageBean msg) {
            IMMessage message = msg.getMessageData().getMessage();
            // Dispatch is by view type. An image opens the viewer, video and file open once
            // downloaded, a location opens the map page, and a custom card is parsed from the
            // attachment JSON.
            if (msg.getViewType() == MsgTypeEnum.image.getValue()) {
                watchImage(message);
            } else if (msg.getViewType() == MsgTypeEnum.video.getValue()) {
                // A transferred video with a local path plays. Otherwise a download starts unless
                // one is already running, so repeated taps do not start parallel downloads.
                if (message.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(((VideoAttachment) message.getAttachment()).getPath())) {
                    WatchVideoActivity.launch(getContext(), message);
                } else if (message.getAttachStatus() != AttachStatusEnum.transferring) {
                    viewModel.downloadMessageAttachment(message);
                }
            } else if (msg.getViewType() == MsgTypeEnum.location.getValue()) {
                LocationPageActivity.launch(getContext(), 1, message);
            } else if (msg.getViewType() == MsgTypeEnum.file.getValue()) {
                // Files follow the same rule as video: open when downloaded, otherwise download
                // unless a transfer is in progress.
                if (message.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(((FileAttachment) message.getAttachment()).getPath())) {
                    ChatUtils.openFileWithApp(getContext(), message);
                } else if (message.getAttachStatus() != AttachStatusEnum.transferring) {
                    viewModel.downloadMessageAttachment(message);
                }
            } else if (msg.getViewType() == MsgTypeEnum.custom.getValue()) {
                // Of the cards, only the knowledge card (1008) opens a page from the doctor side.
                JSONObject jsonObject = JSONObject.parseObject(message.getAttachStr());
                if (jsonObject != null && jsonObject.getIntValue("messageType") == 1008) {
                    // The detail address is the H5 article base, followed by the articalId field
                    // and a type=doctor parameter.
                    String dirUrl = H5Constants.INSTANCE.getH5ArticleDetail() + jsonObject.getString("articalId") + "&type=doctor";
                    MyFlutterBoostRouter.INSTANCE.openScheme(dirUrl, null, false, false);
                }
            }
            return true;
        }

        @Override
        public boolean onUserIconClick(View v, int position, ChatMessageBean item) {
            // userType 1 (patient) opens the patient's details, 3 (manager) the manager page and
            // any other type the doctor page, all by hkUserId.
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(item.getMessageData().getMessage().getFromAccount());
            // Without cached user info or its extension map the tap is consumed, returning true
            // without opening anything.
            if (userInfo == null || userInfo.getExtensionMap() == null) {
                return true;
            }
            Map<String, Object> map = userInfo.getExtensionMap();
            if (map.get("userType") == null || map.get("hkUserId") == null) {
                return true;
            }
            // The extension values are cast straight to int, so they must arrive as integers.
            int type = (int) map.get("userType");
            int hkUserId = (int) map.get("hkUserId");
            Map<String, Object> data = new HashMap<>();
            String route;
            // For example, userType 1 with hkUserId 42 opens the home page route with userId 42.
            // userType 2 opens the doctor page with doctorId 42.
            if (type == 1) {
                route = MyFlutterBoostRouter.INSTANCE.getDoctorFlutterRouter("/homePageIndexPage");
                data.put("userId", hkUserId);
            } else {
                route = MyFlutterBoostRouter.INSTANCE.getDoctorFlutterRouter(type == 3 ? "/managerDetailPage" : "/doctorDetailPage");
                data.put("doctorId", hkUserId);
            }
            // If the router returns no route, no page opens.
            if (route != null) {
                MyFlutterBoostRouter.INSTANCE.openOptions(route, data);
            }
            return true;
        }

        @Override
        public boolean onReEditRevokeMessage(View v, int position, ChatMessageBean message) {
            // A revoked text goes back into the input, preferring the text kept at revoke time.
            IMMessage revoked = message.getMessageData().getMessage();
            // Only text can be re-edited. Other revoked types do nothing here.
            if (revoked.getMsgType() == MsgTypeEnum.text) {
                Map<String, Object> localMap = revoked.getLocalExtension();
                Object content = localMap == null ? null : localMap.get("revoke_message_local_content");
                getChatView().getInputView().setReEditMessage(content instanceof String ? (String) content : revoked.getContent());
            }
            return true;
        }

        @Override
        public boolean onReplyMessageClick(View view, int position, String replyMessageId) {
            getMessageListView().scrollToMessage(replyMessageId);
            return true;
        }

        @Override
        public boolean onSendFailBtnClick(View v, int position, ChatMessageBean item) {
            // The status is set back to sending before the resend, so the item shows as in
            // progress again.
            item.getMessageData().getMessage().setStatus(MsgStatusEnum.sending);
            viewModel.sendMessage(item.getMessageData().getMessage(), true, true);
            return true;
        }
    };

    private void watchImage(IMMessage message) {
        try {
            // The viewer receives a one-item list starting at index 0, with its menu and save
            // options shown. Any failure to parse the url is printed, and nothing opens.
            String imagePath = JSONObject.parseObject(message.getAttachStr()).getString("url");
            ArrayList<String> list = new ArrayList<>();
            list.add(imagePath);
            Map<String, Object> map = new HashMap<>();
            map.put("index", 0);
            map.put("urls", list);
            map.put("showMenu", true);
            map.put("showSave", true);
            MyFlutterBoostRouter.INSTANCE.openScheme(UserTypeUtil.loginType + "://p/photosViewPage", map, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copy, reply, pin, collect, delete and recall; forwarding is not offered here.
     */
    private final IChatPopMenuClickListener actionListener = new IChatPopMenuClickListener() {
        @Override
        public boolean onCopy(ChatMessageBean message) {
            // Only text is copied. For other types the action does nothing but still reports
            // itself as handled.
            if (message.getMessageData().getMessage().getMsgType() == MsgTypeEnum.text) {
                ClipboardManager manager = (ClipboardManager) IMKitClient.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText(null, message.getMessageData().getMessage().getContent()));
                ToastX.showShortToast(R.string.chat_message_action_copy_success);
            }
            return true;
        }

        @Override
        public boolean onReply(ChatMessageBean message) {
            // In a team, replying to someone else also @-mentions them.
            String account = message.getMessageData().getMessage().getFromAccount();
            // Replying to one's own message, or outside a team, adds no mention.
            if (aitManager != null && sessionType == SessionTypeEnum.Team && !TextUtils.equals(account, IMKitClient.account())) {
                String name = MessageHelper.getTeamAitName(aitManager.getTid(), message.getMessageData().getFromUser());
                // The name falls back from the team mention name to the user's name, and then to
                // the account id.
                if (TextUtils.isEmpty(name)) {
                    name = message.getMessageData().getFromUser() != null ? message.getMessageData().getFromUser().getName() : account;
                }
                aitManager.insertReplyAit(account, name);
            }
            getChatView().getInputView().setReplyMessage(message);
            return true;
        }

        @Override
        public boolean onSignal(ChatMessageBean message, boolean isMsgPin) {
            // isMsgPin is the current state, so the action toggles: an unpinned message gets
            // pinned and a pinned one gets unpinned.
            if (!isMsgPin) {
                viewModel.addMessagePin(message.getMessageData(), "");
            } else {
                viewModel.removeMsgPin(message.getMessageData());
            }
            return true;
        }

        @Override
        public boolean onCollection(ChatMessageBean message) {
            viewModel.addMsgCollection(message.getMessageData());
            return true;
        }

        @Override
        public boolean onDelete(ChatMessageBean message) {
            new CommonChoiceDialog()
                    .setTitleStr(getString(R.string.chat_message_action_delete))
                    .setContentStr(getString(R.string.chat_message_action_delete_this_message))
                    .setPositiveStr(getString(R.string.chat_message_delete))
                    .setNegativeStr(getString(R.string.cancel))
                    .setConfirmListener(new ChoiceListener() {
                        @Override
                        public void onPositive() {
                            // The message is deleted through the view model and removed from the
                            // list at once, without waiting for a result.
                            viewModel.deleteMessage(message.getMessageData());
                            getMessageListView().deleteMessage(message);
                        }

                        @Override
                        public void onNegative() {
                        }
                    }).show(getParentFragmentManager());
            return true;
        }

        @Override
        public boolean onRecall(ChatMessageBean message) {
            new CommonChoiceDialog()
                    .setTitleStr(getString(R.string.chat_message_action_recall))
                    .setContentStr(getString(R.string.chat_message_action_revoke_this_message))
                    .setPositiveStr(getString(R.string.chat_message_positive_recall))
                    .setNegativeStr(getString(R.string.cancel))
                    .setConfirmListener(new ChoiceListener() {
                        @Override
                        public void onPositive() {
                            // The list changes when the revoke result arrives.
                            viewModel.revokeMessage(message);
                        }

                        @Override
                        public void onNegative() {
                        }
                    }).show(getParentFragmentManager());
            return true;
        }
    };

    private final IMessageLoadHandler loadHandler = new IMessageLoadHandler() {
        // Paging anchors on the oldest shown message when going back and on the newest when going
        // forward. Results arrive through the query observer.
        @Override
        public void loadMoreForward(ChatMessageBean first) {
            viewModel.fetchMoreMessage(first.getMessageData().getMessage(), QueryDirectionEnum.QUERY_OLD);
        }

        @Override
        public void loadMoreBackground(ChatMessageBean last) {
            viewModel.fetchMoreMessage(last.getMessageData().getMessage(), QueryDirectionEnum.QUERY_NEW);
        }

        @Override
        public void onVisibleItemChange(List<ChatMessageBean> visible) {
            // Team read receipts are refreshed only for the messages now visible.
            if (sessionType == SessionTypeEnum.Team && viewModel instanceof ChatTeamViewModel) {
                ((ChatTeamViewModel) viewModel).refreshTeamMessageReceipt(visible);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The account is marked as the one being chatted with only while the screen is resumed,
        // and cleared again on pause.
        viewModel.setChattingAccount();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.clearChattingAccount();
    }

    private final NetworkUtils.NetworkStateListener networkStateListener = new NetworkUtils.NetworkStateListener() {
        @Override
        public void onAvailable(NetworkInfo info) {
            // Shows the network state in the chat view. The listener stays registered only until
            // onDestroyView.
            getChatView().setNetWorkState(true);
        }

        @Override
        public void onLost(NetworkInfo info) {
            getChatView().setNetWorkState(false);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener with the view keeps it from reaching a chat view that no longer
        // exists, and an open pop menu is hidden for the same reason.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStateListener);
        if (popMenu != null) {
            popMenu.hide();
        }
    }
}
