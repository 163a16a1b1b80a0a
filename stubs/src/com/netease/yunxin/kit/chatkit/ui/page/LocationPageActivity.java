/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: shows a location message (place, coordinates) with a button that opens it in a map app
 * (geo: URI). */
package com.netease.yunxin.kit.chatkit.ui.page;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class LocationPageActivity extends Activity {
  public static void launch(Context context, int type, IMMessage message) {
    Intent intent = new Intent(context, LocationPageActivity.class).putExtra("type", type).putExtra("message", message);
    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    IMMessage m = (IMMessage) getIntent().getSerializableExtra("message");
    LocationAttachment a = m != null && m.getAttachment() instanceof LocationAttachment ? (LocationAttachment) m.getAttachment() : null;
    int pad = (int) (16 * getResources().getDisplayMetrics().density);
    LinearLayout page = new LinearLayout(this);
    page.setOrientation(LinearLayout.VERTICAL);
    page.setPadding(pad, pad, pad, pad);
    TextView place = new TextView(this);
    place.setTextSize(17);
    TextView coords = new TextView(this);
    Button open = new Button(this);
    open.setText("在地图中打开");
    if (a == null) {
      place.setText("没有位置信息");
      open.setEnabled(false);
    } else {
      place.setText(a.getAddress());
      coords.setText(a.getLatitude() + ", " + a.getLongitude());
      open.setOnClickListener(v -> {
        Uri geo = Uri.parse("geo:" + a.getLatitude() + "," + a.getLongitude() + "?q=" + a.getLatitude() + "," + a.getLongitude() + "(" + Uri.encode(a.getAddress()) + ")");
        try {
          startActivity(new Intent(Intent.ACTION_VIEW, geo));
        } catch (ActivityNotFoundException e) {
          open.setText("没有地图应用");
        }
      });
    }
    page.addView(place);
    page.addView(coords);
    page.addView(open);
    setContentView(page);
  }
}
