/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: host of a chat fragment. onCreate shows an empty frame whose id is the kit's "container" id
 * resource (the same id as the app's R.id.container in both programs), then calls initChat(), where the subclass adds its fragment to that frame. */
package com.netease.yunxin.kit.chatkit.ui.page;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;

public abstract class ChatBaseActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout container = new FrameLayout(this);
    container.setId(com.netease.yunxin.kit.chatkit.ui.R.id.container);
    setContentView(container);
    initChat();
  }

  public abstract void initChat();
}
