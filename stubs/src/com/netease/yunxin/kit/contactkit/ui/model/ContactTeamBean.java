/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a contact-list item holding a team. */
package com.netease.yunxin.kit.contactkit.ui.model;

import com.netease.nimlib.sdk.team.model.Team;

public class ContactTeamBean extends BaseContactBean {
  public Team data;

  public ContactTeamBean(Team data) { this.data = data; }
}
