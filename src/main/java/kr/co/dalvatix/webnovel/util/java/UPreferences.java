package kr.co.dalvatix.webnovel.util.java;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Static wrappers over two plain stores: the default shared preferences and the private
 * "ErovelPref" file. Only the string accessors send the keys listed in isEncryptedData to
 * UEncryptedPreferences.
 */
public class UPreferences {
    public static final String PREF_UGC_AGREEMENT = "pref_ugc_agreement"; // 이용자 보호 규약 동의
    //뷰어설정 저장키
    public static final String PREF_CFREE_SHOW = "pref_cfree_show"; // 연재작 선물 비노출 여부
    public static final String PREF_ADULT_SHOW = "pref_adult_show"; // 성인 프로필 노출 여부
    public static final String PREF_COVER_ADULT_SHOW = "pref_cover_adult_show"; // 성인 커버 비노출 여부
    public static final String PREF_CHAT_INDEX = "pref_chat_index_"; // 새 에로챗 인덱스
    public static final String PREF_CHAPTER_FREE_EVENT_TIME = "pref_chapter_free_event_time"; // 에피소드 재설정 타임스템프
    public static final String PREF_VIEWER_METHOD = "viewer_method"; // 스크롤 방식: 좌우 1 / 상하 2 / 상하(웹뷰) 3 (옛날 캐시툰 스크롤 방식은 4)
    public static final String PREF_VIEWER_METHOD_EPUB = "viewer_method_epub"; // epub 스크롤 방식
    public static final String PREF_VIEWER_LINE = "viewer_line"; // 가독성
    public static final String PREF_VIEWER_FONT = "viewer_font"; // 폰트
    public static final String PREF_VIEWER_FONT_SIZE = "viewer_font_size"; // 폰트크기
    public static final String PREF_VIEWER_BRIGHT = "viewer_bright"; // 밝기
    public static final String PREF_VIEWER_THEME = "viewer_theme"; // 테마
    public static final String PREF_VIEWER_AUTO = "viewer_auto"; // 자동회차
    public static final String PREF_CHAPTER_ORDER = "chapter_order"; // 에피소드 순서 0:순차적 정렬, 1:역순 정렬
    public static final String PREF_CHAPTER_EXTRA_ORDER = "chapter_extra_order"; // 추가 에피소드 순서 0:순차적 정렬, 1:역순 정렬
    public static final String PREF_ENC_KEY = "pref_enc_key"; // 회차구매 암호화 키
    public static final String PREF_NONMEMBER_FREE_BIDS = "pref_nonmember_free_bids"; // 무인증강제 금지된 타이틀
    public static final String PREF_PG_SHOW = "pref_pg_show"; // 세부 등급 노출
    public static final String PREF_APP_SALSE = "pref_app_sales"; // 할인배지 보이기/안보이기
    public static final String PREF_ADULT_USE = "pref_adult_use"; // 성인배지 보이기/안보이기
    public static final String PREF_HOME_RANKING_TYPE = "home_ranking_type"; // 웹소설/연재 웹툰 랭킹 구분
    public static final String PREF_HOME_RANKING_CHICE = "home_ranking_"; // 랭킹 선택한 장르
    public static final String PREF_HOME_POPUP_DATE = "home_popup_date"; // 공지(팝업) 열기 닫기 일짜 판단
    /**
     * This key is listed in isEncryptedData, but only getString and setString honour that list.
     * Writing it with setBoolean keeps it in the plain default store.
     */
    public static final String PREF_APP_LOCK = "pref_app_lock"; // 잠금 설정 유무
    public static final String PREF_MENU_OPEN_DATE = "menu_open_date"; // 미성년자 일땐 메뉴 열기시에 나온는 공지 구분

    public static final String PREF_CONSIGNMENT_AGREE = "pref_Consignment_agree"; //콘텐츠 위탁업체 관련 회차구매 업데이트 1회 실행용
    public static final String PREF_RUBY_STATUS = "pref_ruby_status"; // 제본 모듈 업데이트
    public static final String PREF_LOW_VERSION_POPUP = "pref_low_version_popup"; // 낮은 버전 유저 강제 유도 팝업

    //온라인 뷰어 설정
    public static final String PREF_NO_ADULT_MODE = "pref_no_adult_mode"; // 성인 모드 사용 제한된 작품 팝업 안보기

    //챕터 마이포켓 정렬 순서 저장 > 멤버별로 유니크 값으로 저장
    public static final String PREF_POCKET_EPISODE_ORDER = "episode_order"; // 정렬 순서 0:1화부터2:최근감상순,최신순선택시 1,5  > 에로벨/소장에피소드
    public static final String PREF_POCKET_BOOK_ORDER = "book_order"; // 정렬 순서 0:1화부터2:최근감상순,최신순선택시 1,5  > 에로벨/작품소장
    public static final String PREF_POCKET_EPISODE_OWN_ORDER = "episode_own_order"; // 정렬 순서 0:1화부터2:최근감상순,최신순선택시 1,5  > 나만볼 포켓 > 회차/에피소드

    //뷰어 마지막 조회
    public static final String PREF_VIEWER_LAST_PERSENT = "view_last_persent_"; // 웹툰/웹소설 뷰어 마지막 페이지정보
    public static final String PREF_VIEWER_LAST_EPUB_BID = "view_last_epub_bid_"; // 콜라보 뷰어 마지막 콜라보 book_id
    public static final String PREF_VIEWER_LAST_EPUB_CID = "view_last_epub_cid_"; // 콜라보 뷰어 마지막 콜라보 cate_id
    public static final String PREF_VIEWER_LAST_EPUB_EID = "view_last_epub_eid_"; // 콜라보 뷰어 마지막 콜라보 epub_id
    public static final String PREF_VIEWER_LAST_EPUB_PAGE = "view_last_epub_pid_"; // 콜라보 뷰어 마지막 콜라보 책 페이지 index
    public static final String PREF_VIEWER_LAST_EPUB_PERSENT = "view_last_epub_pid_"; // 콜라보 뷰어 마지막 콜라보 책 페이지 (info + page) 정보
    public static final String PREF_VIEWER_LAST_BID = "view_last_bid_"; // 웹툰/웹소설 뷰어 마지막 book_id
    public static final String PREF_VIEWER_LAST_CID = "view_last_cid_"; // 웹툰/웹소설 뷰어 마지막 cate_id
    public static final String PREF_VIEWER_LOAD_TIME = "view_load_time"; // 뷰어 보내는 시간

    //온라인 뷰어 웹툰
    public static final String PREF_WEBTOON_VIEWER_AUTO_OWN = "online_webtoon_viewer_auto_own"; // 연재 작품 구매한 해당 메시기 자동컷
    public static final String PREF_WEBTOON_VIEWER_WEBMORE = "pref_webton_viewer_webmore"; // 연재 웹툰 이미지 줌 기능 보이기 여부(true 안보이기,false 보이기)

    public static final String PREF_ENCRYPTED_CHECK_TIME = "pref_encrypted_check_time"; // 암호화 pref 마지막 확인 시각(초)
    public static final String PREF_ENCRYPTED_OBJECT = "pref_encrypted_object"; // 암호화 pref 사용 가능 여부

    public static final String PREF_AUTOCHAT_INDEX = "pref_chat_autoindex_"; // 자동에로챗
    public static final String PREF_FCM_AGREE = "pref_fcm_agree"; // 푸시/혜택 알림 수신동의 여부
    public static final String PREF_FCM_AGREE_DATE = "pref_fcm_agree_date"; // 푸시/혜택 알림 동의한 날짜
    public static final String PREF_REVIEW_CLOSEDAY = "pref_review_closeday"; // 리뷰 팝업 얼마동안 않보기
    public static final String PREF_REVIEW_OPEN_CHAPTER = "pref_review_open_chapter"; // 책안에 리뷰 팝업 얼마동안 않보기
    public static final String PREF_REVIEW_POPUP_DATE = "pref_review_popup_date"; // 리뷰팝업 날짜 구분
    public static final String PREF_PUSH_SEND_TIME = "pref_push_send_time"; // 푸시발송시작시간
    public static final String PREF_PUSH_TOKEN_ID = "pref_push_token_id"; // FCM 토큰 아이디
    public static final String PREF_VIEWER_IMAGE_POPUP_TIME = "online_viewer_image_popup_time"; // 연재웹툰 미성년자 이미지 팝업 버전
    public static final String PREF_RANDOM_POPUP_SHOWED_KEY = "pref_random_popup_showed_key"; // 랜덤선물 팝업

    public static final String PREF_INTRO_LAST_PAGE = "intro"; // 인트로 1회전용용
    public static final String PREF_INTRO_ROMANCE_LAST_PAGE = "intro/romance"; // 인트로 1회전용용
    public static final String PREF_INTRO_FANTASY_LAST_PAGE = "intro/fantasy"; // 인트로 1회전용용
    public static final String PREF_INTRO_BL_LAST_PAGE = "intro/bl"; // 인트로 1회전용용
    public static final String PREF_INTRO_END_LAST_PAGE = "intro/end"; // 인트로 1회전용용
    public static final String PREF_INTRO_TOON_LAST_PAGE = "intro/toon"; // 인트로 1회전용용
    public static final String PREF_INTRO_EPUB_LAST_PAGE = "intro/epub"; // 인트로 1회전용용

    // 공지&공지팝업
    public static final String PREF_FCM_TITLE = "pref_fcm_title"; // FCM 푸시 내용 읽음 상태
    public static final String PREF_FCM_TEXT = "pref_fcm_text"; // FCM 푸시 내용 읽음 상태
    public static final String PREF_FCM_LINK = "pref_fcm_link"; // FCM 푸시 내용 읽음 상태
    public static final String PREF_FCM_GID = "pref_fcm_gid"; // FCM 푸시 내용 읽음 상태
    public static final String PREF_FCM_EVENT_ICON = "pref_fcm_event_icon"; // FCM 푸시 내용 읽음 상태
    public static final String PREF_FCM_ZONE = "pref_fcm_zone"; // FCM 푸시 내용 읽음 상태

    //에로벨 뷰어
    public static final String PREF_MYPOCKET_ITEMTYPE = "pref_mypocket_itemtype"; // 나만보는 포켓 선택
    public static final String PREF_MYPOCKET_EPISODE_BID = "pref_mypocket_episode_bid"; // 나만보는 에로벨 선택한 id
    public static final String PREF_BOOK_LAST_TIME = "sync_book_last_time"; // 에로벨 > 90개에 한해서 마지막 업데이트 시간
    public static final String PREF_EPISODE_LAST_TIME = "sync_episode_last_time_"; // 에로벨 > 에피소드 마지막 업데이트 시간
    public static final String PREF_BOOK_TITLE = "book_title_name"; // 에로벨 > 90개 이름
    public static final String PREF_MYBOOKSHELF_NAME = "pref_mybookshelf_name_"; // 내서재 > 보관함에 이름

    //콜라보 뷰어
    public static final String PREF_EPUB_LAST_TIME = "sync_epub_last_time_"; // 콜라보 기본 정보
    public static final String PREF_EPUBBOOK_LAST_TIME = "sync_epubbook_last_time_"; // 콜라보 책페이지 정보
    public static final String PREF_EPUB_INFO_COVER = "pref_epub_info_cover"; // 콜라보 콜라보 커버 여부(a 일반 커버,b 성인커버)
    public static final String PREF_EPUB_ITEMTYPE = "pref_epub_itemtype"; // 콜라보 뷰어 아이템 타입
    public static final String PREF_NONMEMBER_FREE_CHAPTER = "pref_nonmember_free_chapter_"; // 콜라보 비회원 구독하기 / 보상받기 한번은 빈도수 컨트롤


    /**
     * 환경 파일을 clear 한다.
     */
    public static void clear(Context context) {
        // Clears only the default store. "ErovelPref" and the encrypted store keep their values.
        // PREF_ENCRYPTED_CHECK_TIME is wiped too, so the next isEncryptedNull call checks again.
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.clear();
        // commit writes synchronously on the calling thread. Its result is dropped here.
        editor.commit();
    }

    public static boolean getBoolean(Context context, String sName) {
        return getBoolean(context, sName, false);
    }

    /**
     * A key stored under another type makes the platform getter throw ClassCastException instead
     * of returning the default. The same holds for every typed getter in this class.
     */
    public static boolean getBoolean(Context context, String sName, boolean bDefault) {
        // A null context returns the default without touching any store.
        if (context == null) return bDefault;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(sName, bDefault);
    }

    public static boolean setBoolean(Context context, String sName, boolean sValue) {
        // A null context reports false and writes nothing.
        if (context == null) return false;
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(sName, sValue);
        // Returns whether the write reached disk. commit blocks until it does.
        return editor.commit();
    }

    public static String getString(Context context, String sName) {
        return getString(context, sName, "");
    }

    public static String getString(Context context, String sName, String strDefault) {
        // A null context returns strDefault before the encrypted check runs.
        if (context == null) return strDefault;

        String sValue = strDefault;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        // For encrypted keys, isEncryptedNull runs on every read. It may write
        // PREF_ENCRYPTED_CHECK_TIME and PREF_ENCRYPTED_OBJECT to the default store, so a read can
        // cause writes.
        if (isEncryptedData(sName)) {
            if (isEncryptedNull(context)) {
                // 일반 pref에 남은 값은 암호화 pref로 옮긴다
                String normalResult = sp.getString(sName, "");
                // Only a non-empty leftover plain value is migrated. An empty string is treated
                // the same as an absent key.
                if (!TextUtils.isEmpty(normalResult)) {
                    UEncryptedPreferences.setString(context, sName, normalResult);
                    // The value is copied into the encrypted store first and removed second. If
                    // the order were reversed, a failure between the two steps would lose the
                    // value.
                    remove(context, sName);
                }

                // Reads back from the encrypted store with the caller's default. Right after a
                // migration, this returns the value just moved.
                sValue = UEncryptedPreferences.getString(context, sName, strDefault);
            } else {
                // When the encrypted store is not in use, encrypted keys fall back to the plain
                // default store.
                sValue = sp.getString(sName, strDefault);
            }
        } else {
            sValue = sp.getString(sName, strDefault);
        }
        return sValue;
    }

    public static boolean setString(Context context, String sName, String sValue) {
        if (context == null) return false;
        boolean bRet = false;
        if (isEncryptedData(sName)) {
            if (isEncryptedNull(context)) {
                // Writes only to the encrypted store. Any old plain copy stays until the next
                // getString call on this key migrates and removes it.
                bRet = UEncryptedPreferences.setString(context, sName, sValue);
            } else {
                SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(sName, sValue);
                bRet = editor.commit();
            }
        } else {
            SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(sName, sValue);
            bRet = editor.commit();
        }
        return bRet;
    }


    public static float getFloat(Context context, String sName) {
        return getFloat(context, sName, 0);
    }

    public static float getFloat(Context context, String sName, float fdefault) {
        if (context == null) return fdefault;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getFloat(sName, fdefault);
    }

    public static boolean setFloat(Context context, String sName, float fValue) {
        if (context == null) return false;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat(sName, fValue);
        return editor.commit();
    }

    public static int getInt(Context context, String sName) {
        return getInt(context, sName, 0);
    }

    public static int getInt(Context context, String sName, int nDefault) {
        if (context == null) return nDefault;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt(sName, nDefault);
    }

    public static boolean setInt(Context context, String sName, int nValue) {
        if (context == null) return false;
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(sName, nValue);
        return editor.commit();
    }

    public static long getLong(Context context, String sName) {
        return getLong(context, sName, 0);
    }

    public static long getLong(Context context, String sName, long lDefault) {
        if (context == null) return lDefault;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getLong(sName, lDefault);
    }

    public static boolean setLong(Context context, String sName, long lValue) {
        if (context == null) return false;
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong(sName, lValue);
        return editor.commit();
    }


    public static void remove(Context context, String sName) {
        // Unlike the getters and setters, this has no null check, so context must not be null.
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedpreferences.edit().remove(sName).commit();
    }

    public static void remove(SharedPreferences pre, String sName) {
        pre.edit().remove(sName).commit();
    }

    public static String getStringErovel(Context ctx, String sName, String strDefault) {
        // ctx must not be null here, because there is no guard before this call. Plain values live
        // in "ErovelPref", apart from the default store.
        SharedPreferences sharedpreferences = ctx.getSharedPreferences("ErovelPref", Context.MODE_PRIVATE);
        String sValue;

        if (isEncryptedData(sName)) {
            if (isEncryptedNull(ctx)) {
                // 일반 pref에 남은 값은 암호화 pref로 옮긴다
                String normalResult = sharedpreferences.getString(sName, "");
                if (!TextUtils.isEmpty(normalResult)) {
                    // This makes the same UEncryptedPreferences call as getString, with no file
                    // name passed. An encrypted key read through either file therefore ends up in
                    // the same encrypted entry.
                    UEncryptedPreferences.setString(ctx, sName, normalResult);
                    // The plain copy is removed from "ErovelPref", not from the default store.
                    remove(sharedpreferences, sName);
                }

                sValue = UEncryptedPreferences.getString(ctx, sName, strDefault);
            } else {
                sValue = sharedpreferences.getString(sName, strDefault);
            }
        } else {
            sValue = sharedpreferences.getString(sName, strDefault);
        }

        return sValue;
    }

    public static boolean setStringErovel(Context ctx, String sName, String sValue) {
        SharedPreferences sharedpreferences = ctx.getSharedPreferences("ErovelPref", Context.MODE_PRIVATE);
        boolean bRet;

        if (sharedpreferences == null)
            return false;

        if (isEncryptedData(sName)) {
            if (isEncryptedNull(ctx)) {
                bRet = UEncryptedPreferences.setString(ctx, sName, sValue);
            } else {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(sName, sValue);
                bRet = editor.commit();
            }
        } else {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(sName, sValue);
            bRet = editor.commit();
        }

        return bRet;
    }

    /**
     * The Erovel getters read only "ErovelPref". A value written with setBoolean, setInt or
     * setFloat is not visible here, and the reverse is also true.
     */
    public static boolean getBooleanErovel(Context ctx, String sName, boolean bDefault) {
        if (ctx == null)
            return bDefault;

        SharedPreferences sharedpreferences = ctx.getSharedPreferences("ErovelPref", Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean(sName, bDefault);
    }

    public static boolean setBooleanErovel(Context ctx, String sName, boolean sValue) {
        if (ctx == null)
            return false;

        SharedPreferences sharedpreferences = ctx.getSharedPreferences("ErovelPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(sName, sValue);
        return editor.commit();
    }

    public static int getIntErovel(Context ctx, String sName, int nDefault) {
        if (ctx == null)
            return nDefault;

        SharedPreferences sharedpreferences = ctx.getSharedPreferences("ErovelPref", Context.MODE_PRIVATE);
        return sharedpreferences.getInt(sName, nDefault);
    }

    public static boolean setIntErovel(Context ctx, String sName, int nValue) {
        if (ctx == null)
            return false;

        SharedPreferences sharedpreferences = ctx.getSharedPreferences("ErovelPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(sName, nValue);
        return editor.commit();
    }

    public static float getFloatErovel(Context ctx, String sName, float fDefault) {
        if (ctx == null)
            return fDefault;

        SharedPreferences sharedpreferences = ctx.getSharedPreferences("ErovelPref", Context.MODE_PRIVATE);
        return sharedpreferences.getFloat(sName, fDefault);
    }

    public static boolean setFloatErovel(Context ctx, String sName, float fValue) {
        if (ctx == null)
            return false;

        SharedPreferences sharedpreferences = ctx.getSharedPreferences("ErovelPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putFloat(sName, fValue);
        return editor.commit();
    }

    /**
     * @param ctx
     * @return true : encrypted pref 사용
     * false : 기본 pref 사용
     */
    public static boolean isEncryptedNull(Context ctx) {
        boolean isNull = false;

        // This reads 0 when nothing has been stored yet, for example on first run or after
        // clear(). That forces a check on the first call.
        int lastCheckTime = UPreferences.getInt(ctx, UPreferences.PREF_ENCRYPTED_CHECK_TIME);
        // Seconds since the epoch, cast to int so they compare with the stored int.
        int nowTime = (int) (System.currentTimeMillis() / 1000L);

        // 마지막 확인 후 1시간이 지났을 때만 다시 확인한다
        if (lastCheckTime < nowTime - 3600) {
            if (UEncryptedPreferences.getEncSharedPreferences(ctx) == null) {
                isNull = false;
                // Only the "unavailable" outcome records the check time. Calls within the next
                // hour then skip the lookup and report the plain store.
                UPreferences.setInt(ctx, UPreferences.PREF_ENCRYPTED_CHECK_TIME, (int) (System.currentTimeMillis() / 1000L));
                UPreferences.setBoolean(ctx, UPreferences.PREF_ENCRYPTED_OBJECT, isNull);
            } else {
                isNull = true;
                UPreferences.setBoolean(ctx, UPreferences.PREF_ENCRYPTED_OBJECT, isNull);
            }
        }

        // The answer always comes from the stored flag, never from the local variable. If the flag
        // was never written, it reads as false, which means the plain store is used.
        isNull = UPreferences.getBoolean(ctx, UPreferences.PREF_ENCRYPTED_OBJECT);

        return isNull;
    }

    public static boolean isEncryptedData(String sName) {
        // A null or empty key is never treated as encrypted.
        if (TextUtils.isEmpty(sName)) {
            return false;
        }

        // Only these three names are routed to the encrypted store. If a name is added here, its
        // existing plain string value is moved across the first time getString reads it while the
        // encrypted store is in use.
        String[] encryptedDataNames = {"new_mb_no", "new_mb_id", PREF_APP_LOCK};

        for (int i = 0; i < encryptedDataNames.length; i++) {
            if (sName.equals(encryptedDataNames[i])) {
                return true;
            }
        }

        return false;
    }
}
