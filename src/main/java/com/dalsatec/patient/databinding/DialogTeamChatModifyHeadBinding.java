package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * The type Dialog team chat modify head binding 团队聊天修改头像
 *
 */
public final class DialogTeamChatModifyHeadBinding implements ViewBinding {
    /**
     * Root of dialog_team_chat_modify_head. bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 相册
     */
    @NonNull
    public final TextView tvAlbum;
    /**
     * 摄像头
     */
    @NonNull
    public final TextView tvCamera;
    /**
     * 取消
     */
    @NonNull
    public final TextView tvCancel;

    /**
     * Private. bind checks that all three text views are non-null first.
     */
    private DialogTeamChatModifyHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlbum, @NonNull TextView tvCamera, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.tvAlbum = tvAlbum;
        this.tvCamera = tvCamera;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate dialog team chat modify head binding.
     *
     * @param inflater the inflater
     * @return the dialog team chat modify head binding
     */
    @NonNull
    public static DialogTeamChatModifyHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dialog team chat modify head binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the dialog team chat modify head binding
     */
    @NonNull
    public static DialogTeamChatModifyHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so bind gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.dialog_team_chat_modify_head, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind dialog team chat modify head binding.
     *
     * @param rootView the root view
     * @return the dialog team chat modify head binding
     */
    @NonNull
    public static DialogTeamChatModifyHeadBinding bind(@NonNull View rootView) {
        // Holds the current lookup's id. On a break it names the first missing one of tv_album,
        // tv_camera and tv_cancel.
        int id;
        missingId:
        {
            id = R.id.tv_album;
            // The generic result is cast at assignment. If tv_album were declared on a view that
            // is not a TextView, this throws ClassCastException rather than the missing-id error.
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_camera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            return new DialogTeamChatModifyHeadBinding((LinearLayout) rootView, tvAlbum, tvCamera,
                    tvCancel);
        }
        // Only after a break. The message uses the resource name, for example ending in
        // id/tv_camera.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
