/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: result of an asynchronous SDK call, delivered on the main thread. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
  void onSuccess(T param);

  void onFailed(int code);

  void onException(Throwable exception);
}
