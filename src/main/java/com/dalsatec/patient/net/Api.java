/*
 * Declares the Retrofit HTTP endpoints the patient app calls, each returning an RxJava Observable
 * that performs the request and emits the parsed response once subscribed. Paths are relative, so
 * they resolve against the base URL of whichever Retrofit instance builds the implementation, and
 * both patient/ and doctor/ routes are reached through this one interface. Apart from
 * sendLoginVerify, sendWxLoginVerify, login and bindPhone, every call returns ResBody, whose type
 * argument names the data expected back; a raw ResBody appears where the caller needs only the
 * outcome. Request data travels as query strings, path segments, whole objects via @Body encoded
 * by the instance's converter, or a multipart part for upload.
 */
package com.dalsatec.patient.net;

import com.dalsatec.doctor.bean.AddGroup;
import com.dalsatec.doctor.bean.AddLabel;
import com.dalsatec.doctor.bean.AddOrder;
import com.dalsatec.doctor.bean.AddOrderBody;
import com.dalsatec.doctor.bean.AddTargetPost;
import com.dalsatec.doctor.bean.CancelOrder;
import com.dalsatec.doctor.bean.ChangeGroup;
import com.dalsatec.doctor.bean.ChangeLabel;
import com.dalsatec.doctor.bean.DoctorBlackList;
import com.dalsatec.doctor.bean.DoctorServicePrice;
import com.dalsatec.doctor.bean.GroupBean;
import com.dalsatec.doctor.bean.PatientInfo;
import com.dalsatec.doctor.bean.RecordDetail;
import com.dalsatec.doctor.bean.RemoveMember;
import com.dalsatec.doctor.bean.ScheduleConfigSubmitPost;
import com.dalsatec.doctor.bean.TagBean;
import com.dalsatec.doctor.bean.TeamDetail;
import com.dalsatec.patient.bean.AddBody;
import com.dalsatec.patient.bean.AddCommonWordBody;
import com.dalsatec.patient.bean.BindPhoneReq;
import com.dalsatec.patient.bean.CommonWord;
import com.dalsatec.patient.bean.CompletePlan;
import com.dalsatec.patient.bean.DrugPlan;
import com.dalsatec.patient.bean.EditCommonWordBody;
import com.dalsatec.patient.bean.EditNicknameInTeamBody;
import com.dalsatec.patient.bean.EditTeamNameBody;
import com.dalsatec.patient.bean.FurtherPlan;
import com.dalsatec.patient.bean.HealthRecord;
import com.dalsatec.patient.bean.LeaveTeamBody;
import com.dalsatec.patient.bean.LoginBody;
import com.dalsatec.patient.bean.LoginReq;
import com.dalsatec.patient.bean.QuitTeamBody;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.bean.SendLoginVerifyBody;
import com.dalsatec.patient.bean.TeamNotifyBody;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Api {
    // 发送登录验证码
    @GET("user/sms/sendLoginVerify")
    Observable<SendLoginVerifyBody> sendLoginVerify(@Query("phone") String phone);

    // 发送绑定微信验证码
    @GET("user/sms/sendBindPhoneMsg")
    Observable<SendLoginVerifyBody> sendWxLoginVerify(@Query("phone") String phone);

    // 登录
    @POST("user/sys/login")
    Observable<LoginBody> login(@Body LoginReq loginReq);

    // 微信登录绑定手机号
    @POST("user/sys/bindPhone")
    Observable<LoginBody> bindPhone(@Body BindPhoneReq bindPhoneReq);

    // 上传文件
    @Multipart
    @POST("patient/file/upload")
    Observable<ResBody> upload(@Part MultipartBody.Part file);

    // 写入身体录入数据
    @POST("patient/body/add")
    Observable<ResBody> addBody(@Body AddBody body);

    // 编辑身体录入数据
    @POST("patient/body/edit")
    Observable<ResBody> editBody(@Body AddBody body);

    // 获取健康档案列表
    @GET("patient/body/getRecordList")
    Observable<ResBody<HealthRecord>> getRecordList(@Query("queryUserId") String userId,
                                                    @Query("targetId") String targetId,
                                                    @Query("current") int current,
                                                    @Query("size") int size);

    // 查询患者提交的用药信息
    @GET("patient/patient-daily-record/searchDrugPlan")
    Observable<ResBody<List<DrugPlan>>> getDrugPlan(@Query("patientId") String patientId);

    // 查询患者当天提交的复查计分内容
    @GET("patient/patient-daily-record/listTodayFurtherPlan")
    Observable<ResBody<List<FurtherPlan>>> getTodayFurtherPlan(@Query("patientId") String patientId);

    // 完成复查计划、量表或问卷
    @POST("patient/patient-daily-record/completeTask")
    Observable<ResBody> completeTask(@Body CompletePlan completePlan);

    //用药计划完成打卡
    @GET("patient/patient-daily-record/completeDrugPlan")
    Observable<ResBody> completeDrugPlan(@Query("patientId") String patientId, @Query("date") String date, @Query("remindId") Long remindId, @Query("type") String type);

    // 取消完成用药计划
    @PUT("patient/patient-drugPlan/unCompleteDrugPlanRemind")
    Observable<ResBody> unCompleteDrugPlan(@Query("remindId") Long remindId, @Query("patientId") String patientId);

    // 获取患者免费挂号标志
    @GET("patient/patient-order/query_free_order")
    Observable<ResBody<Integer>> getPatientFreeOrder();

    // 患者端查询咨询数量
    @GET("patient/userMessage/getConsultNumber/{doctorId}")
    Observable<ResBody<Integer>> getConsultNumberByPatient(@Path("doctorId") int id);

    // 开通平台咨询标志
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("patient/patient-order/openRemind/{doctorId}")
    Observable<ResBody> postDoctorOpenRemind(@Path("doctorId") int id);

    // 判断是否为我的管理师
    @GET("patient/cm/is_my_manager")
    Observable<ResBody<Boolean>> isMyManager(@Query("doctorId") int id);

    // 解绑管理师
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("patient/cm/unbind")
    Observable<ResBody> unbindMyManager();

    // 更改管理计划
    @POST("patient/body/addTargetRelation")
    Observable<ResBody> postAddTarget(@Body AddTargetPost addTargetPost);

    // 更改管理计划并重置打卡计划
    @POST("patient/body/addTargetAndConfig")
    Observable<ResBody> postAddTargetAndConfig(@Body AddTargetPost addTargetPost);

    //同步打卡计划
    @POST("patient/scheduleConfig/submit")
    Observable<ResBody> postScheduleConfigSubmit(@Body ScheduleConfigSubmitPost scheduleConfigSubmitPost);

    // 获取患者的报到状态
    @GET("doctor/patientDoctor/getPatientInfo")
    Observable<ResBody<PatientInfo>> getPatientInfo(@Query("patientId") String patientId);

    // 获取自身报到状态
    @GET("patient/patientRecords/getOne")
    Observable<ResBody<PatientInfo>> getPatientSelfInfo(@Query("patientId") String patientId);

    // 查询是否为管理师名下的患者
    @GET("doctor/cm/patient/is_my_patient")
    Observable<ResBody<Boolean>> isPatientInManager(@Query("patientId") String patientId);

    // 发送管理师消息
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("doctor/cm/message")
    Observable<ResBody> postCmMessage(@Query("messageType") int messageType, @Query("patientId") int patientId);

    // 添加分组
    @POST("doctor/patient/addGroup")
    Observable<ResBody> addGroup(@Body AddGroup addGroup);

    // 获取群详情
    @GET("patient/userChatGroup/detailByTid")
    Observable<ResBody<TeamDetail>> getTeamDetail(@Query("tid") String tid);

    // 群通知开关设置
    @PUT("patient/userChatGroup/setNotify")
    Observable<ResBody> setNotify(@Body TeamNotifyBody body);

    // 踢出群成员
    @POST("patient/userChatGroupMember/kick")
    Observable<ResBody> kickTeamMember(@Body QuitTeamBody body);

    // 编辑群名
    @PUT("patient/userChatGroup/editChatGroup")
    Observable<ResBody> editTeamName(@Body EditTeamNameBody body);

    // 编辑群昵称
    @PUT("patient/userChatGroupMember/edit")
    Observable<ResBody> editNickNameInTeam(@Body EditNicknameInTeamBody body);

    // 获取患者端常用语列表
    @GET("patient/userCommonWords/list")
    Observable<ResBody<List<CommonWord>>> getCommonWordList(@Query("userId") String userId);

    // 添加患者端常用语
    @POST("patient/userCommonWords/add")
    Observable<ResBody> addCommonWord(@Body AddCommonWordBody body);

    // 编辑患者端常用语
    @PUT("patient/userCommonWords/edit")
    Observable<ResBody> editCommonWord(@Body EditCommonWordBody body);

    // 删除患者端常用语
    @DELETE("patient/userCommonWords/delete/{id}")
    Observable<ResBody> deleteCommonWord(@Path("id") String id);

    // 退出团队
    @POST("patient/userChatGroupMember/leave")
    Observable<ResBody> leaveTeam(@Body LeaveTeamBody body);

    // 退出团队
    @POST("doctor/userChatGroupMember/leave")
    Observable<ResBody> leaveDoctorTeam(@Body LeaveTeamBody body);

    // 发送在线咨询数据
    @GET("patient/imMsg/sendOnlineConsultingData")
    Observable<ResBody> sendOnlineConsultingData();

    // 查询发送当前咨询通知数量
    @GET("doctor/consultation-room/getConsultNumber/{patientId}")
    Observable<ResBody<Integer>> getConsultNumber(@Path("patientId") int patientId);

    // 查询患者是否属于指定医生名下
    @GET("doctor/patient/isPatientBelongDoctor")
    Observable<ResBody<Boolean>> isPatientBelongDoctor(@Query("doctorId") String doctorId, @Query("patientId") String patientId);

    // 查询患者是否在黑名单里
    @GET("doctor/consultation-room/queryPatientInfo")
    Observable<ResBody<DoctorBlackList>> isPatientInDoctorBlackList(@Query("patientId") String patientId);

    // 查询患者是否在同组
    @GET("patient/doctor/isPatientInDoctorGroup")
    Observable<ResBody<Boolean>> isPatientInDoctorGroup(@Query("doctorId") String doctorId, @Query("patientId") String patientId);

    // 查询是否在管理计划里
    @GET("doctor/patientDoctor/isTreatmentPlanAdd")
    Observable<ResBody<Boolean>> isPatientInDoctorManage(@Query("doctorId") String doctorId, @Query("patientId") String patientId);

    // 加入到管理界面
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("doctor/patientDoctor/addPatientToManage")
    Observable<ResBody> addPatientToManage(@Query("patientId") String patientId);

    // 从管理中删除
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("doctor/patientDoctor/removePatientFromManage")
    Observable<ResBody> removePatientFromManage(@Query("patientId") String patientId, @Query("doctorId") String doctorId);

    // 解散团队
    @DELETE("patient/userChatGroup/deleteByTid")
    Observable<ResBody> deleteByTid(@Query("tid") String tid);

    // 获取医生通道价格信息
    @GET("doctor/doctorServicePriceRelation/index")
    Observable<ResBody<DoctorServicePrice>> getDoctorServicePriceRelation();

    // 获取医生基础服务信息
    @GET("patient/doctor/patientDoctorInfo ")
    Observable<ResBody<DoctorServicePrice>> getPatientDoctorInfo(@Query ("doctorId")int doctorId);

    // 按日期或者日期+指标获取身体信息
    @GET("patient/body/findRecordListByDateType")
    Observable<ResBody<List<HealthRecord.DataDTO>>> getRecordListByDateType(@Query("queryUserId") String queryUserId,
                                                                            @Query("targetId") String targetId,
                                                                            @Query("dateType")  int dateType);

    // 发送评估
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("doctor/consultation-room/sendEva")
    Observable<ResBody> sendEva(@Query("patientIds") List<Integer> patientIds,
                                @Query("evaId") String evaId);

    // 拉黑患者（可以多个）
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @PUT("doctor/consultation-room/blacklist")
    Observable<ResBody> addBlacklist(@Query("patientId") List<Integer> patientIds,
                                     @Query("type") String type);

    /**
     * Reads the groups currently selected for one patient as GroupBean items. changePatientGroup
     * further down writes group assignments to the same doctor/consultation-room prefix.
     */
    @GET("doctor/consultation-room/querySelectedGroup")
    Observable<ResBody<List<GroupBean>>> querySelectedGroup(@Query("patientId") String patientId);

    /**
     * Reads the patient's selected labels as TagBean items, the read side of changePatientLabel
     * below; new labels themselves are created through addLabel.
     */
    @GET("doctor/consultation-room/querySelectedLabel")
    Observable<ResBody<List<TagBean>>> querySelectedLabel(@Query("patientId") String patientId);

    // 移除群成员
    @POST("doctor/userChatGroupMember/kick")
    Observable<ResBody> removeMember(@Body RemoveMember removeMember);

    /**
     * The whole ChangeGroup object is serialized as the request body, so its fields alone define
     * what the server receives; the reply carries no typed data.
     */
    @POST("doctor/consultation-room/changePatientGroup")
    Observable<ResBody> changePatientGroup(@Body ChangeGroup changeGroup);

    /**
     * Sends a ChangeLabel body to reassign labels; like the group call, only the success or
     * failure of the untyped ResBody is available to the caller.
     */
    @POST("doctor/consultation-room/changePatientLabel")
    Observable<ResBody> changePatientLabel(@Body ChangeLabel changeLabel);

    /**
     * Doctor-side cancellation of an appointment. It sends the same CancelOrder body type as
     * patientCancelOrder, but to a doctor/ route.
     */
    @POST("doctor/doctorAppointment/cancel")
    Observable<ResBody> cancelOrder(@Body CancelOrder cancelOrder);

    /**
     * Creates a label under the doctor/patient/ prefix, the same prefix addGroup uses for groups,
     * with the AddLabel object as the body.
     */
    @POST("doctor/patient/addLabel")
    Observable<ResBody> addLabel(@Body AddLabel addLabel);

    /**
     * Patient-side cancellation. It shares the CancelOrder body with cancelOrder above and differs
     * only in the route it is posted to.
     */
    @POST("patient/patient-appointment/appointmentOrderCancel")
    Observable<ResBody> patientCancelOrder(@Body CancelOrder cancelOrder);

    /**
     * Marks messages of one msgType as read with a plain GET; a null msgType drops the parameter
     * from the URL entirely.
     */
    @GET("patient/userMessage/read")
    Observable<ResBody> userMessageRead(@Query("msgType") String msgType);

    /**
     * Posts an AddOrder body to the patient free-order route. Unlike addOrder, which sends the
     * same body type, its response is untyped rather than an AddOrderBody.
     */
    @POST("patient/patient-order/bind_free_order")
    Observable<ResBody> bindFreeOrder(@Body AddOrder addOrder);

    /**
     * Returns the patient's record details as a list of RecordDetail, looked up by the patientId
     * string.
     */
    @GET("patient/patient/getPatientRecordDetail")
    Observable<ResBody<List<RecordDetail>>> getPatientRecordDetail(@Query("patientId") String patientId);

    // 添加订单
    @POST("doctor/consultation-room/addOrder")
    Observable<ResBody<AddOrderBody>> addOrder(@Body AddOrder addOrder);
}
