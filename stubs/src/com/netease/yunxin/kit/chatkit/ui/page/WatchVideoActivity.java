/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: plays the local file of a video message in a VideoView with playback controls. */
package com.netease.yunxin.kit.chatkit.ui.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.io.File;

public class WatchVideoActivity extends Activity {
  public static void launch(Context context, IMMessage message) {
    Intent intent = new Intent(context, WatchVideoActivity.class).putExtra("message", message);
    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout page = new FrameLayout(this);
    page.setBackgroundColor(Color.BLACK);
    VideoView video = new VideoView(this);
    page.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    setContentView(page);
    IMMessage m = (IMMessage) getIntent().getSerializableExtra("message");
    if (m != null && m.getAttachment() instanceof FileAttachment && ((FileAttachment) m.getAttachment()).getPath() != null) {
      video.setMediaController(new MediaController(this));
      video.setVideoURI(Uri.fromFile(new File(((FileAttachment) m.getAttachment()).getPath())));
      video.start();
    } else {
      finish();
    }
  }
}
