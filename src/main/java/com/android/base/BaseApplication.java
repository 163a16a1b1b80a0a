package com.android.base;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application. The subclass assigns {@link #context} in onCreate; SpUtils and
 * ToastUtil read it through getAppContext().
 */
public class BaseApplication extends Application {

    public static Context context;

    public static Context getAppContext() {
        return context;
    }
}
