/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: outcome of a kit repository call. */
package com.netease.yunxin.kit.corekit.im.provider;

public interface FetchCallback<T> {
  void onSuccess(T data);

  void onFailed(int code);

  void onException(Throwable exception);
}
