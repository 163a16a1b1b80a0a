/*
 * Turns the JSON payload of a custom IM message into a BaseCustomAttachment, choosing a display
 * title and tag from its integer messageType. Codes 1002 through 1015 copy the title from a
 * payload field, usually "title". Codes 1101 to 1105, 1301 to 1305 and 1501 use fixed labels and
 * read nothing beyond messageType. Any other code, such as 1001 or 1013, gets an empty title and
 * the generic "自定义消息" tag. The parser keeps no fields, so one instance can serve every message.
 */
package com.dalsatec.patient.im.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.dalsatec.doctor.im.attachment.BaseCustomAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器
 */
public class MyCustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        Log.d("MyCustomAttachParser", "parse: " + json);
        JSONObject jsonObj = JSONObject.parseObject(json);
        BaseCustomAttachment attachment;
        // messageType is required: getInteger yields an Integer that is unboxed into an int here,
        // so a payload without the key throws instead of reaching the default case.
        int messageType = jsonObj.getInteger("messageType");
        attachment = new BaseCustomAttachment(messageType);
        // 根据messageType区分不同类型
        switch (messageType) {
            // getString returns null for a missing key, so in this and the other field-copying
            // cases the title may end up null while the tag is always set.
            case 1002:
                // 发送订单
                attachment.title = jsonObj.getString("title");
                attachment.tag = "订单信息";
                break;
            case 1003:
                // For 1003 the status string picks the tag, e.g. status "cancel" gives tag "取消挂号".
                // A missing status, or any value other than "order" or "cancel", leaves title and
                // tag as the constructor set them. TextUtils.equals treats a null status as
                // unequal rather than throwing.
                String status = jsonObj.getString("status");
                if (TextUtils.equals(status, "order")) {
                    // 发送挂号提醒
                    attachment.title = jsonObj.getString("title");
                    attachment.tag = "挂号预约";
                } else if(TextUtils.equals(status, "cancel")) {
                    // 取消挂号提醒
                    attachment.title = jsonObj.getString("title");
                    attachment.tag = "取消挂号";
                }
                break;
            case 1004:
                // 发送扫码报道
                attachment.title = jsonObj.getString("title");
                attachment.tag = "扫码报道";
                break;
            case 1005:
                // 发送问卷
                attachment.title = jsonObj.getString("title");
                attachment.tag = "问卷";
                break;
            case 1006:
                // 发送管理计划
                attachment.title = jsonObj.getString("title");
                attachment.tag = "管理计划";
                break;
            case 1007:
                // 发送量表
                attachment.title = jsonObj.getString("title");
                attachment.tag = "量表";
                break;
            case 1008:
                // 发送患教知识
                attachment.title = jsonObj.getString("title");
                attachment.tag = "患教知识";
                break;
            case 1009:
                // 发送药品说明书
                attachment.title = jsonObj.getString("drugName");
                attachment.tag = "药品说明书";
                break;
            case 1010:
                // 发送合理用药
                attachment.title = jsonObj.getString("title");
                attachment.tag = "合理用药";
                break;
            case 1011:
                // 发送患者同步
                attachment.title = jsonObj.getString("title");
                attachment.tag = "患者同步";
                break;
            case 1012:
                // 添加指标
                attachment.title = jsonObj.getString("doctorMsg");
                attachment.tag = "添加指标";
                break;
            case 1014:
                // 发送咨询邀请提醒
                attachment.title = jsonObj.getString("title");
                attachment.tag = "开通咨询";
                break;
            case 1015:
                // 临床招募
                attachment.title = jsonObj.getString("title");
                attachment.tag = "临床招募";
                break;
            // From here on the title is a fixed label and the payload supplies nothing but the
            // type. Codes 1101 to 1105 and 1301 to 1305 all share the "管理师建议" tag and differ only
            // in title.
            case 1101:
                // 完善档案信息
                attachment.title = "完善档案信息";
                attachment.tag = "管理师建议";
                break;
            case 1102:
                // 添加用药
                attachment.title = "添加用药";
                attachment.tag = "管理师建议";
                break;
            case 1103:
                // 指标填写
                attachment.title = "指标填写";
                attachment.tag = "管理师建议";
                break;
            case 1104:
                // 管理计划
                attachment.title = "管理计划";
                attachment.tag = "管理师建议";
                break;
            case 1105:
                // 健康记录
                attachment.title = "健康记录";
                attachment.tag = "管理师建议";
                break;
            // Patient info is the one fixed case whose title and tag are the same label.
            case 1501:
                // 患者信息
                attachment.title = "患者信息";
                attachment.tag = "患者信息";
                break;
            case 1301:
                // 心理疏导
                attachment.title = "心理疏导";
                attachment.tag = "管理师建议";
                break;
            case 1302:
                // 诊后建议
                attachment.title = "诊后建议";
                attachment.tag = "管理师建议";
                break;
            case 1303:
                // 健康报告
                attachment.title = "健康报告";
                attachment.tag = "管理师建议";
                break;
            case 1304:
                // 诊前建议
                attachment.title = "诊前建议";
                attachment.tag = "管理师建议";
                break;
            case 1305:
                // 常规建议
                attachment.title = "常规建议";
                attachment.tag = "管理师建议";
                break;
            // Unrecognised codes still yield a non-null attachment, so such a message shows as a
            // generic custom message with an empty title instead of failing to parse.
            default:
                attachment.title = "";
                attachment.tag = "自定义消息";
                break;
        }
        return attachment;
    }
}
