/*
 * Static helpers used across the app: string index lookups, HTML to Spanned conversion, cookies
 * for the stored web-view base URL, ranking sort, compact number labels, AES byte encryption and
 * decryption, and app data cleanup. The cookie helpers work as a chain: getBaseWebviewUrl supplies
 * the host, setCookie writes a marker cookie for it, and isRandomCookieExist reads it back through
 * getCookie and isNotNull. The AES pair uses the same cipher mode and IV, so bytes from
 * getByteEncrypt decrypt with getByteData under the same key string.
 */
package kr.co.dalvatix.webnovel.util.java;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.data.result.item.BookItemData;
import kr.co.dalvatix.webnovel.manager.BPLogManager;
import kr.co.dalvatix.webnovel.ui.component.section.srank.RankingComparator;

public class BPJavaUtil {

    private static String tag = BPJavaUtil.class.getName();

    /**
     * Only the searched-for string is trimmed, not value, so a lineString of " ab " matches "ab"
     * inside value; the result is -1 when there is no match.
     */
    public static int getStringLastIndexOf(String value, String lineString) {

        int nLastIndexOf = -1;
        nLastIndexOf = value.lastIndexOf(lineString.trim());

        return nLastIndexOf;
    }

    public static int getStringIndexOf(String value, String lineString) {
        return value.indexOf(lineString);
    }

    /**
     * Returns null below API 24 instead of falling back to another call, so callers must handle a
     * null result.
     */
    public static Spanned fromHtml(String str) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return null;
        }
    }

    public static Spanned fromHtml(String str, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
        } else {
            return null;
        }
    }

    public static String getBaseWebviewUrl(Context ctx){
        return UPreferences.getStringErovel(ctx, "webview_baseurl", ctx.getString(R.string.url_base_web_view));
    }

    /**
     * Removes the http, https and dalvatix scheme prefixes before the lookup; the result is true
     * only when the cookie value is non-empty and is not the text null.
     */
    public static boolean isRandomCookieExist(Context context, String CookieName) {

        String siteName = getBaseWebviewUrl(context);


        siteName = siteName.replace("http://", "");
        siteName = siteName.replace("https://", "");
        siteName = siteName.replace("dalvatix://", "");

        BPLogManager.Companion.e(tag, "is Random Cookie replace cookie url : " + siteName);

        String strCookieValue = getCookie(siteName, CookieName);

        return BPJavaUtil.isNotNull(strCookieValue);
    }

    public static void setCookie(Context context, String CookieName) {
        SimpleDateFormat webformat = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
        Calendar expiresWeb = Calendar.getInstance(new SimpleTimeZone(0, "GMT"));
        expiresWeb.add(Calendar.DATE, 1);

        String strWebExpires = webformat.format(expiresWeb.getTime());

        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(getBaseWebviewUrl(context).replace("http://", ""), CookieName + "=rangs;expires=" + strWebExpires + " GMT;");
            CookieManager.getInstance().flush();
        } catch (Exception e) {}

    }

    /**
     * Works like the one-day overload but adds byDay days; byDay 7 sets the expiry a week ahead,
     * and 0 sets it to the current time.
     */
    public static void setCookie(Context context, String CookieName, int byDay) {
        SimpleDateFormat webformat = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
        Calendar expiresWeb = Calendar.getInstance(new SimpleTimeZone(0, "GMT"));
        expiresWeb.add(Calendar.DATE, byDay);

        String strWebExpires = webformat.format(expiresWeb.getTime());

        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(getBaseWebviewUrl(context).replace("http://", ""), CookieName + "=rangs;expires=" + strWebExpires + " GMT;");
            CookieManager.getInstance().flush();
        } catch (Exception e) {}

    }


    //쿠키 없을때 crash 안나게
    public static String getCookie(String siteName, String CookieName) {

        // Returns "" when CookieManager cannot be obtained but null when siteName has no cookies;
        // isNotNull treats both as absent.
        String CookieValue = null;
        CookieManager cookieManager;
        try {
            cookieManager = CookieManager.getInstance();
        } catch (Exception e) {
            return "";
        }

        String cookies = cookieManager.getCookie(siteName);
        if (cookies == null) {

            return null;
        }

        // Each name=value pair must split into exactly two parts, so a value that contains = is
        // skipped. Names match by contains, with the space after ; kept, and the last match wins:
        // for "a_id=1; b_id=2" and the name id, the result is 2.
        if (cookies.indexOf(";") != -1) {
            String temp[] = cookies.split(";");

            for (String ar1 : temp) {
                if (ar1.indexOf("=") != -1) {
                    String[] temp1 = ar1.split("=");
                    if (temp1.length == 2) {
                        try {
                            if (temp1[0].contains(CookieName)) {
                                CookieValue = temp1[1];
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } else {
            if (cookies.indexOf("=") != -1) {
                String[] temp1 = cookies.split("=");
                if (temp1.length == 2) {
                    try {
                        if (temp1[0].contains(CookieName)) {
                            CookieValue = temp1[1];
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }


        return CookieValue;
    }

    /**
     * True only for text that is non-null, non-empty and not the literal null or NULL; "Null"
     * passes.
     */
    public static boolean isNotNull(String source) {
        if (source != null && !TextUtils.isEmpty(source) && !source.equals("null") && !source.equals("NULL")) {
            return true;
        } else return false;
    }

    /**
     * Sorts the given list in place by ascending ranking and returns that same list; below API 24
     * the order is left unchanged.
     */
    public static List<BookItemData> getSortRankBookItemListData(List<BookItemData> arrayBookItemData) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            arrayBookItemData.sort(new RankingComparator());
        }

        return arrayBookItemData;
    }


    /**
     * Below 10,000 the grouped text is returned as it is, so 1234 gives "1,234". Otherwise the
     * digits before the last comma are joined and a point goes before their final digit: 12345
     * gives "12,345", then prefix "12", then "1.2만"; 1234567 gives prefix "1234", then "123.4만".
     * Digits below the thousands place are dropped, not rounded.
     */
    public static String changeUnitNumber(Integer value) {
        try {
            DecimalFormat formatter = new DecimalFormat("#,###");
            String formattedString = formatter.format(value);

            int indexPoint = formattedString.lastIndexOf(",");
            if (indexPoint != -1) {
                // 천 까지만 표현하는 로직 시작
                // 마지막 , 뒤를 지우고 그 안에 , 도 지워주는 로직
                String unitString = formattedString.substring(0, indexPoint).replaceAll(",", "");

                if (unitString.length() > 1) {
                    // 마지막 자리 숫자 에만 . 포함 하는 로직
                    StringBuffer mFormattedString = new StringBuffer(unitString);
                    int insertIndex = unitString.length() - 1; // 마지막 자리에 입력할 index
                    mFormattedString.insert(insertIndex, ".");

                    formattedString = mFormattedString.toString();

                    formattedString += "만";
                }
                // 천 까지만 표현하는 로직 끝
            }
            return formattedString;
        } catch (NumberFormatException e) {
            return value.toString();
        }

    }


    /**
     * Decrypts with AES/CBC/PKCS5Padding, using the UTF-8 bytes of secreKey as the key. Their
     * length must be a valid AES key size, or InvalidKeyException reaches the caller; padding
     * errors from a wrong key or damaged input also reach the caller.
     */
    public static byte[] getByteData(byte[] text, String secreKey) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        IvParameterSpec spec = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        SecretKeySpec key = new SecretKeySpec(secreKey.getBytes("UTF-8"), "AES");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, key, spec);
        return c.doFinal(text);
    }

    /**
     * Unlike getByteData, this catches every failure, logs it to stderr and returns null; the text
     * is encoded with the platform default charset.
     */
    public static byte[] getByteEncrypt(String text, String secreKey) {
        try {
            IvParameterSpec spec = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            SecretKeySpec key = new SecretKeySpec(secreKey.getBytes("UTF-8"), "AES");
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key, spec);
            return c.doFinal(text.getBytes());
        } catch (Exception e) {
            System.err.println("getByteEncrypt e : " + e);
            return null;
        }
    }

    /**
     * Deletes every entry in the app's data directory, found as the parent of the cache directory,
     * except shared_prefs, files and databases, so those survive. Returns true whenever that
     * directory exists, even if some deletions fail.
     */
    public static boolean clearApplicationData(Context context) {
        File cache = context.getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                BPLogManager.Companion.i(tag, "clear cache!!");
                if (!s.equals("shared_prefs") && !s.equals("files") && !s.equals("databases"))
                    deleteDir(new File(appDir, s));
            }


            return true;
        }
        return false;

    }

    /**
     * Works depth-first, removing children before their directory; the first child that fails to
     * delete stops the walk and returns false, leaving the rest in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        return dir.delete();
    }
}
