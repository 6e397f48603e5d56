/*
 * Holds app-wide constants: string keys and tag values used to label screens, popups, lists and
 * extras, server and page addresses, and numeric codes for visibility, reactions and response
 * status. Being static finals, they are shared by reference, so a key used by a sender and a
 * receiver must be the same constant to match.
 */
package com.galdatro.drlivepatient.utility;

public class MyAppConstants {

    /**
     * The only relative base here. The static pages below are full addresses on another host.
     */
    public static final String BASE_URL = "https://backend.example/";

    public static final String URL_TYPE = "url_type";
    public static final String CONTACT_US_URL = "https://portal.example/staticContent/contact.html";
    public static final String ABOUT_US_URL = "https://portal.example/staticContent/about-us.html";
    public static final String PRIVACY_POLICY_URL = "https://portal.example/staticContent/privacy.html";
    public static final String TERMS_CONDITIONS_URL = "https://portal.example/staticContent/terms.html";
    public static final String NEWS_URL = "news_url";


    //Comment Count Type
    public static final String COMMENT_COUNT_TYPE="count_type";
    /**
     * The values are short lowercase tags, not display text.
     */
    public static final String POST="post";
    public static final String COMMENT_COUNT="comment_count";
    public static final String RESULT_COMMENT_COUNT_STREETAK="result_comment";
    public static final String RESULT_COMMENT_COUNT_VENDOR="result_vendor";


    /**
     * AVAILABLE_VISIT and AVAILABLE_CALL are the values that go with the AVAILABLE_TYPE key.
     */
    public static final String AVAILABLE_VISIT="visit";
    public static final String AVAILABLE_TYPE="availableType";
    public static final String AVAILABLE_CALL="call";
    public static final String DOCTOR_LIST="list";

    public static final String MY_LANG = "my_lang";
    /**
     * These name the user's chosen format. They are not patterns that SimpleDateFormat can parse.
     */
    public static final String DATE_FORMAT_YMD = "year_month_day";
    public static final String DATE_FORMAT_DMY = "day_month_year";
    public static final String TIME_FORMAT_24 = "format_24";
    public static final String TIME_FORMAT_12 = "format_12";

    /**
     * These values are whole phrases with spaces and capitals, so any string comparison against
     * them depends on the exact wording.
     */
    public static final String PLAN_EXIST = "Plan exists";
    public static final String PLAN_NOT_EXIST = "Plan not exists";

    public static final String MYdOCTORS = "mydoctorstab";
    public static final String MYPLAN = "myplantab";

    public static final String USER_NAME = "user_name";

    public static final String UNLIKE_USER_LIST = "unlike_user";

    public static final String SELECTEDCALL = "call_selected";
    public static final String SELECTEDVISIT = "visit_selected";
    public static final String ALL_USERS = "all_users";
    public static final String SELECTED_USERS = "selected_users";



    public static final String DELETE_POPUP = "delete_popup";
    public static final String EDIT_POST="Edit Post";
    public static final String DELETE_POST="Delete Post";
    public static final String REPORT_POST="Report Post";
    public static final String REPORT_POPUP = "report_popup";

    public static final String LIST_TYPE = "update_list";
    public static final String CREATE_BLAST = "createBlast";
    public static final String CANCEL_SHEET = "cancel_sheet";
    public static final String PROCEED = "proceed";




    public static final String SEND_PHOTO = "send_photo";
    public static final String SEND_VIDEO = "send_video";
    public static final String SEND_DOC = "send_doc";

    public static final String BLAST_STREET_TAK = "blast_streetak";
    public static final String BLAST_VENDOR = "blast_vendor";

    public static final String OPENOPUP = "open";
    public static final String CLOSEDPOPUP ="closed";
    /**
     * Favourite state is held as the strings "1" and "0", not as numbers or booleans.
     */
    public static final String FAV ="1";
    public static final String UN_FAV ="0";



    public static final String GROUP_INFO = "group_info";
    public static final String IS_GROUP = "is_group";
    public static final String LAST_SEEN = "last_seen";

    public static final String EDIT_DEL_POPUP ="edti_delete_popup" ;

    public static final String POST_IMAGE_STATUS_UPDATE = "image_status_update";



    public static final String PEOPLE_U_MAY_KNOW = "people_know";


    //Fragments
    public static final String RESULT = "result";
    /**
     * Tag values, one for each main fragment.
     */
    public static final String HOME_FRAGMENT = "home_fragment";
    public static final String NEWS_FRAGMENT = "news_fragment";
    public static final String NOTIFICATION_FRAGMENT = "notification_fragment";
    public static final String PROFILE_FRAGMENT = "profile_fragment";

    //Settings
    public static final String PROFILE_PIC = "proifle_pic";

    public static final String POSTS = "post_list";
    public static final String IMAGES = "images";
    public static final String STREETAK_LIST = "streetak_list";
    public static final String VENDOR_LIST = "vendor_list";



    public static final String POST_ID = "post_id";


    //Settings

    public static final String ABOUT_US = "about_us";
    public static final String PRIVACY_POLICY = "privacy_policy";
    public static final String TERMS_CONDITIONS = "terms_conditions";
    public static final String CONTACT_US = "contact_us";
    public static final String IMAGE_PATH = "image_path";
    public static final String VIDEO_PATH = "video_path";
    public static final String TYPE = "type";

    public static final String ROOM_ID = "room_id";

    public static final String RECEIVER_ID = "receiver_id";

    public static final String SENDER_ID = "sender_id";
    public static final String URL_TO_LOAD = "url";

    //Users
    public static final int PUBLIC = 1;
    /**
     * Visibility levels run from 1 to 3. Unlike the reaction codes below, they do not reuse any
     * value.
     */
    public static final int PRIVATE = 2;
    public static final int FRIENDS = 3;

    public static final String ITEM_POSITION = "item_position";
    public static final int COMMENT_ADDED = 1;


    //Like unlike
    public static final String LIKE = "like";
    public static final String DISLIKE = "dislike";
    public static final String REMOVE_LIKE = "remove_like";

    public static final String REMOVE_DISLIKE = "remove_dislike";
    public static final String LIKE_USERS_LIST = "like_user";

    public static final String USER_ID = "user_id";

    //Reaction Code
    public static final int LIKE_POST = 1;
    /**
     * The post and comment codes share the numbers 1 and 2, so a bare code does not tell which
     * kind of item was reacted to.
     */
    public static final int DISLIKE_POST = 2;
    public static final int REMOVE_REACT = 3;
    public static final int LIKE_COMMENT = 1;
    public static final int DISLIKE_COMMENT = 2;

    public static final String SUCCESS="SUCCESS";
    /**
     * These equal the HTTP status codes for OK, bad request, unauthorized and internal server
     * error.
     */
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_FAILURE = 400;
    public static final int STATUS_UNAUTHORIZED = 401;
    public static final int STATUS_SERVER_ERROR = 500;
    public static final String VIEW_PLAN_DETAILS = "Details";
    /**
     * Booleans held as the strings "true" and "false", for places that pass text.
     */
    public static final String VALUE_TRUE = "true";
    public static final String VALUE_FALSE = "false";
    public static final String COMPLETE = "Completed";
    public static final String INCOMPLETE = "Not Completed";








    //Force Update
    public static final String FORCEUPDATE="FU";
    /**
     * Two-letter codes that tell a forced update apart from a recommended one.
     */
    public static final String RECOMMENDEDUPDATE="RU";

}
