/* Stand-in for NetEase quick login's LoginListener (com.netease.nis.quicklogin.listener): asked
 * when login is tapped without the privacy box ticked. */
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

public interface LoginListener {
    boolean onDisagreePrivacy(TextView privacyTv, Button btnLogin);
}
