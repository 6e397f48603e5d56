/*
 * Describes the patient app's calls to its backend as a Retrofit service interface. Each method
 * names a relative path, an encoding and the form fields or multipart parts to send, and returns
 * an unexecuted Call whose body is converted into one of the response classes. Many endpoints are
 * form-encoded POSTs that carry the session token and a language_type field along with their own
 * data. A few upload files as multipart, and the version check is a plain GET. Several operations
 * exist under both api/user and api/patient, so the method name decides which route is hit.
 * Nothing here holds state, and each Call is executed once by its caller, either synchronously or
 * through a callback.
 */
package com.galdatro.drlivepatient.retorfit;

import com.galdatro.drlivepatient.response.BookPaymentResponse;
import com.galdatro.drlivepatient.response.BookResponse;
import com.galdatro.drlivepatient.response.BookingStatus;
import com.galdatro.drlivepatient.response.CenterListResponse;
import com.galdatro.drlivepatient.response.ChatListResponse;
import com.galdatro.drlivepatient.response.CheckAvailResponse;
import com.galdatro.drlivepatient.response.CheckMobileResponse;
import com.galdatro.drlivepatient.response.CheckPlanResponse;
import com.galdatro.drlivepatient.response.CheckProfileStatusResponse;
import com.galdatro.drlivepatient.response.ClinicListDataResponse;
import com.galdatro.drlivepatient.response.ClinicListResponse;
import com.galdatro.drlivepatient.response.DeleteMemberResponse;
import com.galdatro.drlivepatient.response.DoctorCallListResponse;
import com.galdatro.drlivepatient.response.DoctorDetails;
import com.galdatro.drlivepatient.response.DoctorListResponse;
import com.galdatro.drlivepatient.response.DoctorListsResponse;
import com.galdatro.drlivepatient.response.DoctorVisitListResponse;
import com.galdatro.drlivepatient.response.DoctordetailNewResponse;
import com.galdatro.drlivepatient.response.FavouriteUnFavResponse;
import com.galdatro.drlivepatient.response.FetchClinicResponse;
import com.galdatro.drlivepatient.response.LoginResponse;
import com.galdatro.drlivepatient.response.LoginwithOTPResponse;
import com.galdatro.drlivepatient.response.LoginwithPasswordResponse;
import com.galdatro.drlivepatient.response.LogoutResponse;
import com.galdatro.drlivepatient.response.MemberList;
import com.galdatro.drlivepatient.response.MyBookingResponse;
import com.galdatro.drlivepatient.response.MyPlanNewResponse;
import com.galdatro.drlivepatient.response.MyPlanPackagesResponse;
import com.galdatro.drlivepatient.response.MyPlanResponse;
import com.galdatro.drlivepatient.response.NotificationListResponse;
import com.galdatro.drlivepatient.response.NotificationReadResponse;
import com.galdatro.drlivepatient.response.PatientListResponse;
import com.galdatro.drlivepatient.response.PaymentCheckREsponse;
import com.galdatro.drlivepatient.response.PaymentInfoNewResponse;
import com.galdatro.drlivepatient.response.PaymentinfoRespnse;
import com.galdatro.drlivepatient.response.PlanPackageResponse;
import com.galdatro.drlivepatient.response.PromoCodeResponse;
import com.galdatro.drlivepatient.response.ResetPaswordResponse;
import com.galdatro.drlivepatient.response.SignUpResponse;
import com.galdatro.drlivepatient.response.SpecialityDrResponse;
import com.galdatro.drlivepatient.response.SpecialtyListResponse;
import com.galdatro.drlivepatient.response.UnReadNotification;
import com.galdatro.drlivepatient.response.UpdateProfileResponse;
import com.galdatro.drlivepatient.response.UserProfileResponse;
import com.galdatro.drlivepatient.response.ValidateResponse;
import com.galdatro.drlivepatient.response.VersionResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiInterface {

    /**
     * Registers an account from seventeen form fields, sent under the quoted keys in argument
     * order. A null argument leaves its key out of the body instead of sending an empty value. The
     * device token and sinch_key are sent here too, as they are in the login calls.
     */
    @FormUrlEncoded
    @POST("api/user/signup")
    Call<SignUpResponse> signup(@Field("name") String name, @Field("email") String email, @Field("password") String password, @Field("confirm_password") String confirm_password, @Field("mobile") String mobile, @Field("dob") String dob, @Field("gender") String gender, @Field("address") String address, @Field("address_detail") String address_detail, @Field("signup_type") String signup_type, @Field("language_type") String language_type, @Field("device_type") String device_type, @Field("device_token") String device_token, @Field("country_code") String country_code, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("sinch_key") String sinch_key);


    /**
     * Posts the country code and mobile number to the patient reset route. The reply is parsed as
     * CheckMobileResponse, the same class that checkMobile uses with the same three fields on
     * api/user/forgotpassword.
     */
    @FormUrlEncoded
    @POST("api/patient/auth/forgotpassword")
    Call<CheckMobileResponse> forgotPassword(@Field("country_code") String country_code, @Field("mobile") String mobile, @Field("language_type") String language_type);

    /**
     * Identifies the account by mobile and country code rather than by a token. The new password
     * and its confirmation travel together, and nothing in this declaration compares them.
     */
    @FormUrlEncoded
    @POST("api/patient/auth/updatepassword")
    Call<ResetPaswordResponse> changeForgotPassword(@Field("mobile") String mobile, @Field("country_code") String country_code, @Field("language_type") String language_type, @Field("new_pass") String new_pass, @Field("confirm_pass") String confirm_pass);

    @FormUrlEncoded
    @POST("api/user/searchdoctor")
    Call<CheckMobileResponse> serachDoctor(@Field("old_pass") String old_pass, @Field("new_pass") String new_pass, @Field("confirm_pass") String confirm_pass, @Field("token") String token);

    /**
     * Patient-route doctor search. Every filter is a String, so flags such as for_call or
     * online_now go out as text in whatever form the server expects, and a null filter is dropped
     * from the body. Only the quoted key, not the Java parameter name, reaches the server.
     */
    @FormUrlEncoded
    @POST("api/patient/doctor/search")
    Call<DoctorListsResponse> searchDataNew(@Field("token") String token, @Field("language_type") String language_type, @Field("search") String search, @Field("specialty") String specialty, @Field("for_call") String for_call, @Field("for_visit") String for_visit, @Field("online_now") String online_now, @Field("available_today") String available_today, @Field("female_only") String male_only, @Field("sort_by") String skor_by);

    /**
     * Sends both email and mobile in one request. The reply shares CheckMobileResponse with the
     * password calls, so the same response class is parsed for each.
     */
    @FormUrlEncoded
    @POST("api/user/checkemail")
    Call<CheckMobileResponse> checkEmail(@Field("email") String email, @Field("mobile") String mobile);

    /**
     * Identifies the session only by its token. The language_type key is filled from the parameter
     * named langt.
     */
    @FormUrlEncoded
    @POST("api/user/logout")
    Call<LogoutResponse> getlogout(@Field("token") String token, @Field("language_type") String langt);

    /**
     * Sends the mobile number without a country code, unlike the login and reset calls, which pair
     * mobile with country_code.
     */
    @FormUrlEncoded
    @POST("api/patient/auth/validatemobile")
    Call<ValidateResponse> getValidateMobileExistance(@Field("language_type") String language_type, @Field("mobile") String mobile);


    /**
     * Uses the same two fields and the same DoctorListResponse as getDoctorList on
     * api/user/doctorlisting, so either route can feed the same parsing code.
     */
    @FormUrlEncoded
    @POST("api/patient/doctor/listing")
    Call<DoctorListResponse> getDoctorListNew(@Field("language_type") String language_type, @Field("token") String token);



    /**
     * booking_id selects the booking, status carries the new value as text, and reason goes along
     * with it. The accepted status values are decided by the server, not by anything here.
     */
    @FormUrlEncoded
    @POST("api/user/bookingstatuschange")
    Call<BookingStatus> getBookingstatus(@Field("token") String token, @Field("booking_id") String booking_id, @Field("reason") String reason, @Field("status") String status, @Field("language_type") String language_type);

    /**
     * Posts a rating and comment for one booking. The reply is parsed as MyPlanResponse, a class
     * also used by saveLanu and getUserPlan.
     */
    @FormUrlEncoded
    @POST("api/user/addrating")
    Call<MyPlanResponse> getRating(@Field("token") String token, @Field("language_type") String language_type, @Field("booking_id") String booking_id, @Field("comment") String comment, @Field("rating") String rating);

    /**
     * Sends no password field: the number is posted with the device token, device type,
     * coordinates and sinch_key, all as strings.
     */
    @FormUrlEncoded
    @POST("api/patient/auth/loginwithotp")
    Call<LoginwithOTPResponse> loginWithOTP(@Field("language_type") String language_type, @Field("country_code") String country_code, @Field("mobile") String mobile, @Field("device_token") String device_token, @Field("device_type") String device_type, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("sinch_key") String sinch_key);


    /**
     * Uses the same field set as loginWithOTP plus password, which comes right after mobile.
     * Retrofit binds arguments by position, so a call site that swaps two String arguments still
     * compiles but sends each value under the other's key.
     */
    @FormUrlEncoded
    @POST("api/patient/auth/loginwithpassword")
    Call<LoginwithPasswordResponse> loginWithPassword(@Field("language_type") String language_type, @Field("country_code") String country_code, @Field("mobile") String mobile, @Field("password") String password, @Field("device_token") String device_token, @Field("device_type") String device_type, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("sinch_key") String sinch_key);

    /**
     * Sends only language and token, and the status comes back in CheckProfileStatusResponse.
     */
    @FormUrlEncoded
    @POST("api/patient/profile/completed")
    Call<CheckProfileStatusResponse> getCompleteORNotProfile(@Field("language_type") String language_type, @Field("token") String token);

    /**
     * Profile update as a plain form post. Here image is a String field, so it carries text, not
     * file bytes; binary uploads in this interface go through the multipart methods.
     */
    @FormUrlEncoded
    @POST("api/patient/profile/updateprofile")
    Call<UpdateProfileResponse> updateProfile(@Field("language_type") String language_type, @Field("token") String token, @Field("name") String name, @Field("age") String age, @Field("gender") String gender, @Field("password") String password, @Field("email") String email, @Field("image") String image, @Field("address") String address);


    /**
     * Sends the doctor id and the patient's latitude and longitude as strings, with no token, so
     * this request is not tied to a session.
     */
    @FormUrlEncoded
    @POST("api/patient/doctor/cliniclist")
    Call<ClinicListDataResponse> getClinicListData(@Field("doctor_id") String doctor_id, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("language_type") String language_type);

    /**
     * booking_for and booking_type are free-text filters, and a null one is omitted from the body.
     */
    @FormUrlEncoded
    @POST("api/user/mybooking")
    Call<MyBookingResponse> myBookingList(@Field("language_type") String language_type, @Field("token") String token, @Field("booking_for") String booking_for, @Field("booking_type") String booking_type);


    @FormUrlEncoded
    @POST("api/user/savelanguage")
    Call<MyPlanResponse> saveLanu(@Field("token") String token, @Field("language_type") String language_type);


    /**
     * The same UserProfileResponse class is also returned by the notification-status call and by
     * the multipart profile and member calls.
     */
    @FormUrlEncoded
    @POST("api/user/userprofile")
    Call<UserProfileResponse> getUserDetail(@Field("language_type") String language_type, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/memberlist")
    Call<MemberList> getMemberList(@Field("token") String token, @Field("language_type") String language_type);

    /**
     * Checks a code against a booking type and doctor. addbooking and addBookingNew also carry a
     * promocode field, and paymentInfoDetail sends one under the promo_code key.
     */
    @FormUrlEncoded
    @POST("api/user/checkpromocode")
    Call<PromoCodeResponse> checkPromoCOde(@Field("token") String token, @Field("promocode") String promocode, @Field("language_type") String language_type, @Field("booking_type") String booking_type, @Field("doctor_id") String doctor_id);

    /**
     * Creates a booking with twenty-five positional fields, including a full price breakdown
     * supplied by the caller. Fees, the corporate, plan and promo discounts, final_amount,
     * pay_amount, admin_commission and doctor_amount all go out as strings. The reply is parsed as
     * BookPaymentResponse.
     */
    @FormUrlEncoded
    @POST("api/patient/booking/add")
    Call<BookPaymentResponse> addBookingNew(@Field("token") String token, @Field("doctor_id") String doctor_id, @Field("booking_type") String booking_type, @Field("clinic_id") String clinic_id, @Field("day") String day, @Field("time") String time, @Field("member_id") String member_id, @Field("reason") String reason, @Field("promocode") String promocode, @Field("address") String address, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("booking_for") String booking_for, @Field("fees") String fees, @Field("corporate_discount_amount") String corporate_discount_amount, @Field("plan_discount_amount") String plan_discount_amount, @Field("plan_name") String plan_name, @Field("promo_discount_amount") String promo_discount_amount, @Field("final_amount") String final_amount, @Field("pay_for") String pay_for, @Field("pay_amount") String pay_amount, @Field("admin_commission") String admin_commission, @Field("doctor_amount") String doctor_amount, @Field("language_type") String language_type, @Field("plan_id") String plan_id);

    /**
     * Looks up payment info for an existing booking_id.
     */
    @FormUrlEncoded
    @POST("api/patient/booking/paymentinfo")
    Call<PaymentinfoRespnse> paymentInfoDataNew(@Field("language_type") String language_type, @Field("token") String token, @Field("booking_id") String booking_id);


    /**
     * Keyed by doctor and booking type, plus an optional promo_code, rather than by a booking_id.
     */
    @FormUrlEncoded
    @POST("api/patient/booking/info")
    Call<PaymentInfoNewResponse> paymentInfoDetail(@Field("language_type") String language_type, @Field("token") String token, @Field("doctor_id") String doctor_id, @Field("booking_type") String booking_type, @Field("promo_code") String promo_code);


    /**
     * The path is matched literally against the server route, so its exact spelling has to be
     * kept.
     */
    @FormUrlEncoded
    @POST("api/patient/booking/checktranscation")
    Call<PaymentCheckREsponse> paymentCheck(@Field("language_type") String language_type, @Field("token") String token, @Field("booking_id") String booking_id);


    /**
     * Fetches slots for one doctor, clinic and availability type. The patient is identified by
     * user_id, not by a token.
     */
    @FormUrlEncoded
    @POST("api/patient/doctor/fetchslotbyclinic")
    Call<FetchClinicResponse> getFetchSlot(@Field("language_type") String language_type, @Field("user_id") String user_id, @Field("doctor_id") String doctor_id, @Field("availability_type") String availability_type, @Field("clinic_id") String clinic_id);


    /**
     * Sends the same first thirteen fields, in the same order, as addBookingNew, but with no
     * amounts, language or plan_id. The reply is parsed as BookResponse instead of
     * BookPaymentResponse.
     */
    @FormUrlEncoded
    @POST("api/user/addbooking")
    Call<BookResponse> addbooking(@Field("token") String token, @Field("doctor_id") String doctor_id, @Field("booking_type") String booking_type, @Field("clinic_id") String clinic_id, @Field("day") String day, @Field("time") String time, @Field("member_id") String member_id, @Field("reason") String reason, @Field("promocode") String promocode, @Field("address") String address, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("booking_for") String booking_for);

    /**
     * Each map entry becomes a part named by its key. The file part is added exactly as the caller
     * built it, so its own Content-Disposition supplies its form name. A null file part is
     * skipped, but a null map, key or value makes Retrofit throw.
     */
    @Multipart
    @POST("api/user/updateprofile")
    Call<UserProfileResponse> updateUserDetails(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * Same route, but with no file part. An empty map leaves the multipart body with no parts at
     * all, and OkHttp refuses to build such a body.
     */
    @Multipart
    @POST("api/user/updateprofile")
    Call<UserProfileResponse> updateUserDetailss(@PartMap Map<String, RequestBody> params);

    /**
     * Sends the token and status only, with no language_type field.
     */
    @FormUrlEncoded
    @POST("api/user/notificationstatus")
    Call<UserProfileResponse> updateSatusNotify(@Field("token") String token, @Field("status") String status);

    @FormUrlEncoded
    @POST("api/user/deletemember")
    Call<DeleteMemberResponse> getMemberDeleted(@Field("token") String token, @Field("member_id") String member_id, @Field("language_type") String language_type);


    /**
     * Deletes a record by record_id and reuses DeleteMemberResponse as its reply type.
     */
    @FormUrlEncoded
    @POST("api/user/deleterecord")
    Call<DeleteMemberResponse> getHealthPatientRecordDeleted(@Field("token") String token, @Field("record_id") String record_id, @Field("language_type") String language_type);


    /**
     * Older visit listing. It shares the two fields and DoctorVisitListResponse with
     * getVistlistingNew on api/patient/doctor/visit.
     */
    @FormUrlEncoded
    @POST("api/user/doctorvisitlisting")
    Call<DoctorVisitListResponse> getVistlisting(@Field("language_type") String language_type, @Field("token") String token);


    @FormUrlEncoded
    @POST("api/patient/doctor/visit")
    Call<DoctorVisitListResponse> getVistlistingNew(@Field("language_type") String language_type, @Field("token") String token);

    /**
     * Identifies the caller by user_id with no token, like getFetchSlot.
     */
    @FormUrlEncoded
    @POST("api/user/cliniclisting")
    Call<ClinicListResponse> getCLinicList(@Field("doctor_id") String doctor_id, @Field("user_id") String user_id);


    /**
     * Marks one notification by id. This route is under api/doctor, while the unread count below
     * is under api/user.
     */
    @FormUrlEncoded
    @POST("api/doctor/notificationread")
    Call<NotificationReadResponse> getNotificationRead(@Field("token") String token, @Field("language_type") String language_type, @Field("id") String id);


    @FormUrlEncoded
    @POST("api/user/notificationunread")
    Call<UnReadNotification> getUnreadNotification(@Field("token") String token, @Field("language_type") String language_type);

    @FormUrlEncoded
    @POST("api/user/doctordetail")
    Call<DoctorDetails> getDoctorDetail(@Field("doctor_id") String doctor_id, @Field("user_id") String user_id, @Field("language_type") String language_type);

    /**
     * Adds availability_type to the three fields of getDoctorDetail, and is parsed as
     * DoctordetailNewResponse instead of DoctorDetails.
     */
    @FormUrlEncoded
    @POST("api/patient/doctor/doctordetail")
    Call<DoctordetailNewResponse> getDoctorDetailNew(@Field("doctor_id") String doctor_id, @Field("user_id") String user_id, @Field("language_type") String language_type, @Field("availability_type") String availability_type);


    /**
     * Sends only the language, with no token, so it can run without a session.
     */
    @FormUrlEncoded
    @POST("api/user/specialtylist")
    Call<SpecialtyListResponse> getHomeData(@Field("language_type") String language_type);

    /**
     * Uses the same ten keys, in the same order, as searchDataNew, on api/user/searchdoctor, and
     * is parsed into the same DoctorListsResponse.
     */
    @FormUrlEncoded
    @POST("api/user/searchdoctor")
    Call<DoctorListsResponse> searchData(@Field("token") String token, @Field("language_type") String language_type, @Field("search") String search, @Field("specialty") String specialty, @Field("for_call") String for_call, @Field("for_visit") String for_visit, @Field("online_now") String online_now, @Field("available_today") String available_today, @Field("female_only") String male_only, @Field("sort_by") String skor_by);


    /**
     * The only GET here. It takes no arguments and carries no body, so it needs neither a token
     * nor a form encoding.
     */
    @GET("api/common/version")
    Call<VersionResponse> getVersionUpdate();


    /**
     * api/user/planpackages is also declared as getMyPlanData with the same two fields, but that
     * reply is parsed as PlanPackageResponse instead.
     */
    @FormUrlEncoded
    @POST("api/user/planpackages")
    Call<MyPlanPackagesResponse> getAvailablePlan(@Field("language_type") String language_type, @Field("token") String token);


    /**
     * Loads the history of one chat room, given by room_id.
     */
    @FormUrlEncoded
    @POST("api/user/userchathistory")
    Call<ChatListResponse> userchatHistory(@Field("token") String token, @Field("room_id") String room_id, @Field("language_type") String language_type);

    /**
     * Filters by search text, specialty and the gender key. The reply is parsed as
     * SpecialityDrResponse.
     */
    @FormUrlEncoded
    @POST("api/patient/doctor/specialitydoctors")
    Call<SpecialityDrResponse> getSpecialityDoctor(@Field("language_type") String language_type, @Field("token") String token, @Field("search") String serach, @Field("specialty") String specialty, @Field("gender") String sort_by);


    /**
     * Only the doctor id, token and language are sent; no field says which state to set.
     */
    @FormUrlEncoded
    @POST("api/user/favourite")
    Call<FavouriteUnFavResponse> getFavUnFavUpdate(@Field("token") String token, @Field("doctor_id") String doctor_id, @Field("language_type") String language_type);

    /**
     * Needs the old password as well as the new pair and the token, unlike the reset flow, which
     * identifies the account by mobile.
     */
    @FormUrlEncoded
    @POST("api/user/changepassword")
    Call<CheckMobileResponse> chnagePassword(@Field("old_pass") String old_pass, @Field("new_pass") String new_pass, @Field("confirm_pass") String confirm_pass, @Field("token") String token);


    /**
     * Checks one doctor for one day and booking type.
     */
    @FormUrlEncoded
    @POST("api/user/checkavailability")
    Call<CheckAvailResponse> checkAvila(@Field("token") String token, @Field("doctor_id") String doctor_id, @Field("day") String day, @Field("booking_type") String booking_type);


    /**
     * Older password login on api/user. Unlike loginWithPassword, it sends no coordinates.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Call<LoginResponse> sigin(@Field("country_code") String country_code, @Field("mobile") String mobile, @Field("password") String password, @Field("device_type") String device_type, @Field("device_token") String device_token, @Field("language_type") String language_type, @Field("sinch_key") String sinch_key);


    @FormUrlEncoded
    @POST("api/user/doctorlisting")
    Call<DoctorListResponse> getDoctorList(@Field("language_type") String language_type, @Field("token") String token);

    /**
     * Sends the plan id, transaction id, payment type and amount as strings, under the literal key
     * transcation_id. The reply is parsed as DoctorDetails, the class the doctor detail call uses.
     */
    @FormUrlEncoded
    @POST("api/user/planpayment")
    Call<DoctorDetails> getPlanPayment(@Field("language_type") String language_type, @Field("token") String token, @Field("plan_id") String plan_id, @Field("transcation_id") String transcation_id, @Field("payment_type") String payment_type, @Field("amount") String amount);

    /**
     * Sends the same five fields as transactionBokkingNew, on the api/user route. Both replies are
     * parsed as DoctorDetails.
     */
    @FormUrlEncoded
    @POST("api/user/transcation")
    Call<DoctorDetails> transactionBokking(@Field("language_type") String language_type, @Field("token") String token, @Field("booking_id") String booking_id, @Field("payment_type") String payment_type, @Field("transcation_id") String transcation_id);

    @FormUrlEncoded
    @POST("api/patient/booking/transcation")
    Call<DoctorDetails> transactionBokkingNew(@Field("language_type") String language_type, @Field("token") String token, @Field("booking_id") String booking_id, @Field("payment_type") String payment_type, @Field("transcation_id") String transcation_id);


    /**
     * Same route and fields as getMyPlanPackages. This one parses the reply as MyPlanResponse,
     * that one as MyPlanNewResponse.
     */
    @FormUrlEncoded
    @POST("api/user/myplan")
    Call<MyPlanResponse> getUserPlan(@Field("token") String token, @Field("language_type") String language_type);

    @FormUrlEncoded
    @POST("api/user/myplan")
    Call<MyPlanNewResponse> getMyPlanPackages(@Field("token") String token, @Field("language_type") String language_type);

    /**
     * Checks the payment state of one plan_id for the session token.
     */
    @FormUrlEncoded
    @POST("api/user/checkplanpayment")
    Call<CheckPlanResponse> getCheckPlanPayment(@Field("token") String token, @Field("language_type") String language_type, @Field("plan_id") String plan_id);


    @FormUrlEncoded
    @POST("api/user/mynotification")
    Call<NotificationListResponse> getNotifyList(@Field("token") String token, @Field("language_type") String language_type);

    @FormUrlEncoded
    @POST("api/user/patientrecord")
    Call<PatientListResponse> getPatientList(@Field("token") String token, @Field("language_type") String language_type);

    /**
     * Older call listing. It shares its fields and DoctorCallListResponse with getCallLIstingNew
     * on api/patient/doctor/call.
     */
    @FormUrlEncoded
    @POST("api/user/doctorcalllisting")
    Call<DoctorCallListResponse> getCallLIsting(@Field("token") String token, @Field("language_type") String language_type);

    @FormUrlEncoded
    @POST("api/patient/doctor/call")
    Call<DoctorCallListResponse> getCallLIstingNew(@Field("token") String token, @Field("language_type") String language_type);


    /**
     * Sends only the language, with no token.
     */
    @FormUrlEncoded
    @POST("api/user/centerslisting")
    Call<CenterListResponse> getCenterList(@Field("language_type") String language_type);

    @FormUrlEncoded
    @POST("api/user/planpackages")
    Call<PlanPackageResponse> getMyPlanData(@Field("language_type") String language_type, @Field("token") String token);


    @FormUrlEncoded
    @POST("api/user/forgotpassword")
    Call<CheckMobileResponse> checkMobile(@Field("country_code") String country_code, @Field("mobile") String mobile, @Field("language_type") String language_type);

    /**
     * Unlike changeForgotPassword, this older route sends no country_code with the mobile number.
     */
    @FormUrlEncoded
    @POST("api/user/updatepassword")
    Call<CheckMobileResponse> updatePassword(@Field("mobile") String mobile, @Field("language_type") String language_type, @Field("new_pass") String new_pass, @Field("confirm_pass") String confirm_pass);


    /**
     * The caller's map supplies the member's text fields, and the file part carries an upload. A
     * null file is skipped, while the map must not be null.
     */
    @Multipart
    @POST("api/user/addmember")
    Call<UserProfileResponse> addFamilyMember(@PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part file);


    /**
     * Takes the same inputs as addFamilyMember but posts them to the edit route, so whatever
     * identifies the member has to be in the map.
     */
    @Multipart
    @POST("api/user/editmember")
    Call<UserProfileResponse> updateFamilyMember(@PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part file);

    /**
     * Despite its name, this method posts to api/user/addpatientrecord, with the same
     * map-plus-file layout as the member calls.
     */
    @Multipart
    @POST("api/user/addpatientrecord")
    Call<UserProfileResponse> addMember(@PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part file);


}
