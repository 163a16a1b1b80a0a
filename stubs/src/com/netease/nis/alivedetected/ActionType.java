/* Stand-in for NetEase Yidun's ActionType (com.netease.nis.alivedetected): the action the user is
 * asked to do. */
package com.netease.nis.alivedetected;

public enum ActionType {
    ACTION_STRAIGHT_AHEAD, ACTION_TURN_HEAD_TO_RIGHT, ACTION_TURN_HEAD_TO_LEFT, ACTION_OPEN_MOUTH, ACTION_BLINK_EYES
}
