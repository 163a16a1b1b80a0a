/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: what a kit view model posts: a load status or a change type, the data, an index telling which
 * request it answers (0 = older messages, 1 = newer ones) and an error. A result built with a FetchType has the
 * status Finish. */
package com.netease.yunxin.kit.common.ui.viewmodel;

public class FetchResult<T> {
  public enum FetchType { Init, Add, Update, Remove }

  public static class ErrorMsg {
    private final int code;
    private final int res;
    private final String message;

    /** res is a string resource for the message, 0 when there is none. */
    public ErrorMsg(int code, int res, String message) {
      this.code = code;
      this.res = res;
      this.message = message;
    }

    public int getCode() { return code; }

    public int getRes() { return res; }

    public String getMessage() { return message; }
  }

  private LoadStatus loadStatus;
  private FetchType type = FetchType.Init;
  private int typeIndex = -1;
  private T data;
  private ErrorMsg error;

  public FetchResult(LoadStatus loadStatus) { this.loadStatus = loadStatus; }

  public FetchResult(LoadStatus loadStatus, T data) {
    this.loadStatus = loadStatus;
    this.data = data;
  }

  public FetchResult(FetchType type, T data) {
    this.loadStatus = LoadStatus.Finish;
    this.type = type;
    this.data = data;
  }

  public LoadStatus getLoadStatus() { return loadStatus; }

  public FetchType getType() { return type; }

  public int getTypeIndex() { return typeIndex; }

  public void setTypeIndex(int typeIndex) { this.typeIndex = typeIndex; }

  public T getData() { return data; }

  public void setData(T data) { this.data = data; }

  public ErrorMsg getError() { return error; }

  public void setError(ErrorMsg error) {
    this.error = error;
    this.loadStatus = LoadStatus.Error;
  }
}
