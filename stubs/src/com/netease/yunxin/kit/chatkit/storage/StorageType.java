/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: kinds of media written to storage, with the free space each needs. */
package com.netease.yunxin.kit.chatkit.storage;

public enum StorageType {
  TYPE_VIDEO(50L * 1024 * 1024);

  final long minBytes;

  StorageType(long minBytes) { this.minBytes = minBytes; }
}
