/* Stand-in for FlutterBoost's container activity (com.idlefish.flutterboost.containers). No
 * Flutter engine renders here, so the activity shows, in a TextView, which Flutter page (url and
 * parameters) would have opened. */
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.Map;

/**
 * Unlike FlutterBoost's real container, a FlutterActivity that renders the page on the cached
 * Flutter engine, this stub is a plain Activity: onCreate only prints the url and parameters
 * extras in a TextView, and the builder's background mode, unique id and destroy-engine settings
 * travel as extras that nothing reads.
 */
public class FlutterBoostActivity extends Activity {
    private static final String EXTRA_URL = "flutterboost.url";
    private static final String EXTRA_URL_PARAMS = "flutterboost.url_params";
    private static final String EXTRA_UNIQUE_ID = "flutterboost.unique_id";
    private static final String EXTRA_BACKGROUND_MODE = "flutterboost.background_mode";
    private static final String EXTRA_DESTROY_ENGINE = "flutterboost.destroy_engine_with_activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("Flutter页面：" + intent.getStringExtra(EXTRA_URL)
                + "\n参数：" + intent.getStringExtra(EXTRA_URL_PARAMS)
                + "\n（此版本不含Flutter）");
        setContentView(text);
    }

    /** Builds the intent that opens a page on the shared (cached) engine. */
    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private FlutterActivityLaunchConfigs.BackgroundMode backgroundMode;
        private boolean destroyEngineWithActivity;
        private String uniqueId;
        private String url;
        private Map<String, Object> urlParams;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode mode) {
            backgroundMode = mode;
            return this;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroy) {
            destroyEngineWithActivity = destroy;
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            urlParams = params;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_URL_PARAMS, String.valueOf(urlParams))
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId)
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode == null ? null : backgroundMode.name())
                    .putExtra(EXTRA_DESTROY_ENGINE, destroyEngineWithActivity);
        }
    }
}
