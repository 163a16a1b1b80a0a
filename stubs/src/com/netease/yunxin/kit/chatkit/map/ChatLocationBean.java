/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a picked map position (title, address, latitude, longitude). */
package com.netease.yunxin.kit.chatkit.map;

import java.io.Serializable;

public class ChatLocationBean implements Serializable {
  private final String title;
  private final String address;
  private final double lat;
  private final double lng;

  public ChatLocationBean(String title, String address, double lat, double lng) {
    this.title = title;
    this.address = address;
    this.lat = lat;
    this.lng = lng;
  }

  public String getTitle() { return title; }

  public String getAddress() { return address; }

  public double getLat() { return lat; }

  public double getLng() { return lng; }
}
