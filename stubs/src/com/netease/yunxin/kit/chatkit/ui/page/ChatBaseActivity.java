/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: host of a chat fragment. onCreate shows an empty frame whose id is the app's "container" id
 * resource (R.id.container), then calls initChat(), where the subclass adds its fragment to that frame. */
package com.netease.yunxin.kit.chatkit.ui.page;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;

public abstract class ChatBaseActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout container = new FrameLayout(this);
    int id = getResources().getIdentifier("container", "id", getPackageName());
    container.setId(id != 0 ? id : View.generateViewId());
    setContentView(container);
    initChat();
  }

  public abstract void initChat();
}
