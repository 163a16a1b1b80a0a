/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: team fields named in a team-update notification. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum { Name, Icon, Extension }
