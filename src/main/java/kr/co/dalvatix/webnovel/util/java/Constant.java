package kr.co.dalvatix.webnovel.util.java;

/**
 * Shared constants, plus a few public static fields that are not final. Those fields act as
 * process-wide state that any class can read and overwrite, and they return to their initial
 * values only when the process restarts.
 */
public class Constant {

    public static int STORE_TYPE = 1;

    public static int SHELF_COUNT = 6;

    public static final float TABLET_RATIO = 1.5f;

    public static final int TABLET_TEXT = 5;

    /**
     * This ends with "id=", so the package name must be appended before the link is opened.
     */
    public static final String APP_URL_GOOGLE = "market://details?id=";
    public static final String APP_URL_NAVER = "appstore://store?packageName=kr.co.dalvatix.webnovel";

    /**
     * Flag codes are strings, so compare them with equals, not ==.
     */
    public static final String FLAG_ALERT_BUTTON_URL = "1";//url 이동
    public static final String FLAG_ALERT_BUTTON_MOVECAPTER = "2";//다음회차로 넘어감

    public static final String FLAG_ALERT_BUTTON_COOKIE = "3";//쿠키생성

    /**
     * Result codes are also strings and must be compared with equals.
     */
    public static final String CODE_SECESSION_ID = "400"; //탈퇴된 아이디
    public static final String CODE_CHECK_UP = "999"; //점검일떄 앱시작 URL
    public static final String CODE_AUTH_TOKEN_EXPIRE = "401"; //auth_token 세션 만료

    public static final String TAB_WEBTOON_CODE = "toon"; // 웹툰 메인으로들어가기위해
    // 비공개 테스트용.
    public static final String TAB_WEBTOON_TEST_CODE = "all"; // 웹투 메인으로들어가기위해

    public static final String BOOK_STATES_NONE = "1"; //해당 책의 BOOK STATE 가 없는 경우
    public static final String BOOK_STATES_MESSAGE_NONE = "2"; //해당 책 팝업을 닫은 경우
    public static final String BOOK_STATES_MESSAGE_OPEN = "3"; //해당 책 팝업을 열은 경우(팝업이 열려있는 경우에는 이동을 막게되므로 이전페이지로 보내줘야한다.)

    /**
     * These codes reuse the strings "1" to "3" from the group above, so a value alone does not say
     * which group it came from. Compare only against the group the caller expects.
     */
    public static final String BOOK_STATES_VIEWERMOVE = "1"; //뷰어 이동 이동 가능상태
    public static final String BOOK_STATES_MESSAGE_CLOSE = "2"; //해당 책 팝업을 닫은 경우(팝업이 열린경우에는 보던 회차로 이동해야한다.)
    public static final String BOOK_STATES_MESSAGE_BACK = "3";
    public static final String BOOK_STATES_MESSAGE_SELECTION = "4";

    //웹툰 보관함 거절 처리.
    public static final String BOOK_STATES_MYBOOKSHELF_REFUSED = "5"; //웹툰 보관함 기기 거절 처리

    public static final String BOOK_STATUS_CHARGE = "1"; //유료 체크

    public static final String BOOK_END_SERIESOFF = "1"; //연재가 종료

    public final static String KEY_CURRENT_LOGIN_TYPE = "current_login_type";
    public final static String KEY_LOGIN_TOKEN = "login_token";
    public final static String KEY_LOGIN_PATH = "login_path";

    public final static String KEY_LOGIN_TYPE_DALVATIX = "dalvatix";

    public final static String KEY_FCM_TRANSPARENT_TYPE = "fcm_transparent_type";


    public final static String KEY_CHAT_ROOMID = "rid";
    public final static String KEY_CHAT_STORYID = "sid";

    public final static String KEY_VIEW_BID = "bid";
    public final static String KEY_VIEW_CID = "cid";
    public final static String KEY_VIEW_EPUB = "epub";

    public static final String KEY_NAVIGATION_DRAWER = "navigation_drawer"; //네비게이션 타입
    public static final String KEY_NAVIGATION_SUBTITLE = "native_subtitle"; //네이게이션 제목 타이틀

    public static final String KEY_NAVIGATION_ZONE_TITLE = "navigation_zone_title"; //존 제목
    public static final String KEY_NAVIGATION_ZONE_CODE = "navigation_zone_code"; //존 코드

    public static final String KEY_NAVIGATION_SUBCATEGORY_TITLE = "navigation_subcategory_title"; //서브카테고리 타이틀
    public static final String KEY_NAVIGATION_SUBCATEGORY_CODE = "navigation_subcategory_code"; //서브카테고리 코드
    public static final String KEY_NAVIGATION_SUBCATEGORY_SUB = "navigation_subcategory_sub"; //서브카테고리 장르코드(데이터를 리스트에서 가져와야된다.)

    public static final String KEY_NAVIGATION_LINK = "navigation_link"; //이동해야할 링크

    public static final String KEY_SUBMAIN_GO_SUBCATEOGRY = "submain_go_subcategory"; //서브메인에서 서브 카테고리로 이동할 때

    public static final String KEY_NAVIGATION_GROBAL_LIST = "navigation_grobal_list";

    public static final String KEY_NAVIGATION_SUBCATEGORY_LIST = "navigation_subcategory_list"; //서브카테고리 전체리스트

    /**
     * Both paths begin with a slash, so join them to a base directory without adding another
     * separator.
     */
    public static final String BOOK_RES_FOLDER = "/bookRes/";
    public static final String BOOK_SHELF_FILE = "/bookshelf.nov";

    // 꼭 필요할 경우 문의후 사용.
    public static final String PREF_KEY_NAME = "ErovelPref";
    public static final String PREF_KEY_SCROLLMODE = "ScrollView_mode";
    public static final String PREF_KEY_LOGINID = "login_ID";
    public static final String PREF_KEY_ISLOGIN = "islogin";
    public static final String PREF_KEY_S_MB_NO = "s_mb_no";
    public static final String PREF_KEY_VIEWER = "viewer";
    public static final String PREF_APP_AUTHORITY = "app_authoriry"; //스토리지 권한 체크를 위한 pref

    public static final String PREF_KEY_SESSION_LOGINID = "session_login_ID";

    public static final String PREF_KEY_USER_AMOUNT = "user_amount"; //"user_amount" 사용자 머니

    public static final String PREF_KEY_USER_LEVEL = "user_level"; //"user_level" 사용자 레벨

    public static final String PREF_CATEGORY_ALL_SUB = "category_all_sub"; //서브카테고리의 전체 페이지 pref

    public static final String PREF_SUBGENRE_ALL = "remove_subgenre_all"; //remove_subgenre_all 서브카테고리의 전체 페이지 pref

    //mypage 관련 prf
    public static final String PREF_CATEGORY_ALL_SERIALS = "category_all_serials"; //category_all_serials 현재 연재작품 또는 연재작품의 전체 변수
    public static final String PREF_CATEGORY_ALL_PAYFREE = "category_all_payfree"; //category_all_payfree 연재구미,독점,체험작품 접속구문 변수
    public static final String PREF_CATEGORY_ALL_ADULT = "category_all_adult"; //category_all_adult 성인작품 접속구문 변수
    public static final String PREF_CATEGORY_ALL_MONOPOLY = "category_all_monopoly"; //category_all_monopoly 독점 접속구문 변수
    public static final String PREF_CATEGORY_ALL_CHAPTER = "category_all_chapter";//category_all_chapter 단행본 접속구문 변수

    //gcm 레지스트 아이디 관련
    public static final String PREF_GCM_REGID = "gcm_regid";

    public static final String PREF_KEY_FIRST_MEMBER = "first_member"; //신규회원인지

    /**
     * This is in seconds; as milliseconds it is 3,600,000.
     */
    public static final int PUSH_AGAIN_SEND_TIME = 3600; //3600초 -1시간

    //카메라 사진찍기 관련 변수
    public static final int PICK_FROM_CAMERA  = 200;
    public static final int PICK_FROM_ALBUM   = 300;
    public static final int CROP_FROM_CAMERA  = 400;
    /**
     * Request codes 200, 300, 400, 700, 800 and 8675 must stay distinct so a result handler can
     * tell which screen answered.
     */
    public static final int REQUEST_CODE_LOGIN    = 8675; //로그인 요청!

    public static final String CHAPTER_SUBJECT = "dalvatix_subject"; //회차제목,

    public static final int REQ_CODE_MYHISTORY    = 700; // MY 버튼 선택 후
    public static final int REQ_CODE_MYPOCKET_OWN = 800;    // 보유작품 선택 후

    public static final String PREF_KEY_IMAGECAPTURE_URI = "imagecapture_uri";

    public static final String NOTI_KEY_POPUP_TITLE = "noti_key_popup_title";
    public static final String NOTI_KEY_POPUP_CONTENT = "noti_key_popup_content";
    public static final String NOTI_KEY_POPUP_IMAGE  = "noti_key_popup_image";
    public static final String NOTI_KEY_ISGCM  = "noti_key_gcm";
    public static final String NOTI_KEY_LINK_URL  = "noti_key_link_url";
    public static final String NOTI_KEY_ISFANTASY = "noti_key_isfantasy";
    public static final String NOTI_KEY_ZONE  = "noti_key_zone";
    public static final String NOTI_KEY_INITPOPUP = "noti_key_initpopup";
    public static final String NOTI_FCM_GID = "noti_fcm_gid";

    /**
     * This is a prefix, not a full key; callers append a suffix after the trailing underscore.
     */
    public static final String PREF_GUIDE_ = "pref_guide_";

    public static String NAVIGATION_CALL_ZONE_CODE = "";
    public static String NAVIGATION_CALL_ZONE_TITLE = "";

    //포탈에서 자신의 회원 인증 토큰 받아오는 변수..
    public static final String PREF_KEY_NEW_WEB_TOKEN = "new_web_token"; //사용자 프로필 데이터 백업용
    public static final String PREF_KEY_NEW_AUTH_TOKEN = "new_auth_token"; //사용자 토큰 backup

    public static final String PREF_KEY_NEW_MB_CERTIFIED = "new_mb_certified";

    public static final String PREF_KEY_NEW_MB_TOKEN_ID = "new_mb_token_id"; //토큰 아이디
    public static final String PREF_KEY_NEW_MB_TOKEN_NO = "new_mb_token_no";

    public static final String PREF_KEY_NEW_MB_ID = "new_mb_id";
    public static final String PREF_KEY_NEW_MB_NO = "new_mb_no";

    public static final String PREF_TSTORE_INAPP_ISTSTOREINAPP = "iststoreinapp";

    /**
     * Starts at 0 and is a plain static int shared by every caller. Nothing here bounds it or
     * resets it.
     */
    public static int TSTORE_PROCESS_COUNT = 0; //현재 돌고 있는 T스토어 결제 프로세서카운트

    public static final String PREF_TSTORE_INAPP_APPID = "default";

    /**
     * These are short generic key names such as "code", "name" and "type". If they share a
     * preference file with other keys of the same name, one overwrites the other.
     */
    public static final String PREF_TSTORE_INAPP_TXID = "txid";
    public static final String PREF_TSTORE_INAPP_RECEIPT = "signdata";
    public static final String PREF_TSTORE_INAPP_MESSAGE = "message";
    public static final String PREF_TSTORE_INAPP_CODE = "code";
    public static final String PREF_TSTORE_INAPP_PRODUCTID = "product_id";
    public static final String PREF_TSTORE_INAPP_NAME = "name";
    public static final String PREF_TSTORE_INAPP_PRICE = "price";
    public static final String PREF_TSTORE_INAPP_KIND = "kind";
    public static final String PREF_TSTORE_INAPP_VALIDITY = "validity";
    public static final String PREF_TSTORE_INAPP_TYPE = "type";
    public static final String PREF_TSTORE_INAPP_PURCHASABILITY = "purchasability";
    public static final String PREF_TSTORE_INAPP_COUNT = "count";
    public static final String PREF_TSTORE_INAPP_STARTDATE = "startDate";
    public static final String PREF_TSTORE_INAPP_ENDDATE = "endDate";

    public static final String PREF_KEY_TSTORE_INAPP = "tstore_inapp";


    // **********************************************************
    // 정해진 값.
    // **********************************************************
    public static final String CODE_SECTION_TYPE01 = "type01";
    /**
     * Section type codes are matched as exact strings. The list jumps from "type23" to "type30",
     * and "type_mtop" and the "type_t" codes follow a different pattern.
     */
    public static final String CODE_SECTION_TYPE02 = "type02";
    public static final String CODE_SECTION_TYPE03 = "type03";
    public static final String CODE_SECTION_TYPE04 = "type04";
    public static final String CODE_SECTION_TYPE05 = "type05";
    public static final String CODE_SECTION_TYPE06 = "type06";
    public static final String CODE_SECTION_TYPE07 = "type07";
    public static final String CODE_SECTION_TYPE08 = "type08";
    public static final String CODE_SECTION_TYPE09 = "type09";
    public static final String CODE_SECTION_TYPE10 = "type10";
    public static final String CODE_SECTION_TYPE11 = "type11";
    public static final String CODE_SECTION_TYPE12 = "type12";
    public static final String CODE_SECTION_TYPE13 = "type13";
    public static final String CODE_SECTION_TYPE14 = "type14";
    public static final String CODE_SECTION_TYPE15 = "type15";
    public static final String CODE_SECTION_TYPE16 = "type16";
    public static final String CODE_SECTION_TYPE17 = "type17";
    public static final String CODE_SECTION_TYPE18 = "type18";
    public static final String CODE_SECTION_TYPE19 = "type19";
    public static final String CODE_SECTION_TYPE20 = "type20";
    public static final String CODE_SECTION_TYPE21 = "type21";
    public static final String CODE_SECTION_TYPE22 = "type22";
    public static final String CODE_SECTION_TYPE23 = "type23";

    public static final String CODE_SECTION_MOVE_TOP = "type_mtop"; // 상단 이동용

    public static final String CODE_SECTION_TYPE_T01 = "type_t01";
    public static final String CODE_SECTION_TYPE_T02 = "type_t02";
    public static final String CODE_SECTION_TYPE_T03 = "type_t03";
    public static final String CODE_SECTION_TYPE_T04 = "type_t04";

    public static final String CODE_SECTION_TYPE30 = "type30";

    /**
     * This is not final, so it holds whatever the last writer set until the process restarts.
     */
    public static boolean IS_ADULT_BOOK = false; /* 성인 책인지 체크*/

    // 상단 : 메인 이미지 배너의 비율은 1.41
    public static final float MAIN_BANNER = 1.41f;
    //공통설정 : 섹션 8개의 horizontal scroll의 비율은 2.18
    public static final float ZONE_BANNER = 2.18f;
    //공통 설정 : GOD의 속보 - 긴 이미지의 비율은 4.74
    public static final float LINE_BANNER = 4.74f;
    //장르, 태그 - 공모전, 챌린지, 이북라운지 : 반이미지 배너의 비율
    public static final float HALF_BANNER = 5.68f;
    //이벤트 페이지 하단 배너 비율 : 5.21
    public static final float BOTTOM_BANNER = 5.21f;

    //빌드 flavor 이름
    public static final String FLAVOR_GOOGLESTORE = "googlestore";
    /**
     * These are compared with build flavor names, so renaming a flavor requires the matching
     * change here.
     */
    public static final String FLAVOR_NAVERSTORE = "naverstore";
    public static final String FLAVOR_TSTORE = "tstore";
    public static final String FLAVOR_FANTASYAPP = "fantasyapp";
    public static final String FLAVOR_BLAPP = "blapp";

    //구글 플레이 스토어
    public static final String GOOGLE_STORE = "https://play.google.com/store/search?q=%EB%B6%81%ED%8C%94&c=apps&hl=ko-KR";
    public static final String NONMEMBER_TITLE = "예시 추천 인기작";
    public static final String AId = "YOUR_APP_ID";

    public static boolean g_isShowGuide = false;
    //한번에 보여 질 카테고리 리스트 10개씩 추가됨.
    public static final int LIST_ADD_COUNT    = 10;

    public static final int ROOP_DRAINAGE    = 500;

    //더보기 리스트 페이지 상단에 아이콘 클릭 확인용
    public static final int CLICK_LEFT = 0;
    /**
     * The three distinct values 0, 1 and 2 tell which icon was clicked.
     */
    public static final int CLICK_RIGHT = 1;
    public static final int CLICK_CENTER = 2;

    /**
     * Category numbers are not final, so code that compares against them reads whatever value they
     * hold at that moment.
     */
    public static int CATEGORY_ROMANCE = 1;
    public static int CATEGORY_FANTASY = 2;
    public static int CATEGORY_BL = 3;

    /**
     * Starts at 0, which matches none of the category numbers 1 to 3 above.
     */
    public static int BOOK_CATEGORY = 0;

    /**
     * Cover sizes run from 0 to 2 in ascending size order.
     */
    public static final int COVER_SMALL = 0;
    public static final int COVER_BASIC = 1;
    public static final int COVER_BIG = 2;

    public static boolean ISNONMEMBER = false; //비회원 여부

    public static boolean isAppProcess = false;

    public static int WEBTOON_OWN_COUPON = 0;

    public static int WEBTOON_RENTAL_COUPON = 0;
    /**
     * Has no initializer, so it starts at 0 like the counters around it.
     */
    public static int WEBTOON_RENTAL_DAY;
    public static int GIFT_BOX_COUNT = 0;

    /**
     * Builds the path of a chapter's info file. For example, chapterID "123" gives
     * "/.bookData/.bookData_123.ero". The result starts with a slash, so it is appended to a base
     * directory. String concatenation turns a null ID into "null" in the name.
     */
    public static String getInfoFileName(String chapterID)
    {
        return "/.bookData/.bookData_" + chapterID + ".ero";
    }

}
