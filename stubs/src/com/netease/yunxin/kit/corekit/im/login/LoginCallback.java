/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: outcome of an IM login or logout. */
package com.netease.yunxin.kit.corekit.im.login;

public interface LoginCallback<T> {
  void onSuccess(T data);

  void onError(int errorCode, String errorMsg);
}
