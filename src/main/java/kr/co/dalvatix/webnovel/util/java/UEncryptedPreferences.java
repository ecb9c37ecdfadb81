/*
 * Stores strings in an encrypted preferences file, with a static in-memory map in front of it.
 * getEncSharedPreferences opens the file on every call and returns null on failure; the other
 * methods absorb that through their catch blocks. setString and getString use the map,
 * setStringOri writes only to the file, and getStringOri reads the file and refreshes the map.
 */
package kr.co.dalvatix.webnovel.util.java;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.util.HashMap;

public class UEncryptedPreferences
{
    /**
     * Process-wide cache keyed by preference name; in getString, a non-null cached value wins over
     * the file.
     */
    public static HashMap<String, String> HMSTRING = new HashMap<>();

    /**
     * Key names are encrypted with AES256-SIV and values with AES256-GCM. Both outcomes write the
     * current time in whole seconds, cast to int, to plain preferences. On failure it also stores
     * false under "pref_encrypted_object" and returns null.
     */
    public static SharedPreferences getEncSharedPreferences(Context context)
    {
        try {
            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create("SecretPref",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

            /**
             * 현재시간(초) 저장
             */
            UPreferences.setInt(context, "pref_encrypted_check_time", (int) (System.currentTimeMillis() / 1000));

            return sharedPreferences;
        } catch (Exception e) {

            UPreferences.setInt(context, "pref_encrypted_check_time", (int) (System.currentTimeMillis() / 1000));

            UPreferences.setBoolean(context, "pref_encrypted_object", false);

            return null;
        }
    }

    /**
     *
     * @param context   컨텍스트
     * @param sPrefKey  설정 이름
     * @param sPrefValue    설정값
     */
    public static boolean setString(Context context, String sPrefKey, String sPrefValue)
    {
        if(context == null) {
            return false;
        }

        try
        {
            // 메모리 캐시에도 저장.
            HMSTRING.put(sPrefKey, sPrefValue);
            // The cache is updated first, so if opening the file fails here the call returns false
            // while the cache still holds the new value.
            SharedPreferences.Editor editor = getEncSharedPreferences(context).edit();
            editor.putString(sPrefKey, sPrefValue);
            return editor.commit();
        } catch(Exception e) {
            return false;
        }
    }

    /**
     *
     * @param context			컨텍스트
     * @param sPrefKey			설정 이름
     * @param strDefaultValue	기본값
     */
    public static String getString(Context context, String sPrefKey, String strDefaultValue)
    {
        if(context == null) {
            return strDefaultValue;
        }

        try {
            // 메모리 캐시 우선 조회.
            String sResult = HMSTRING.get(sPrefKey);
            if(sResult == null)
            {
                // The result is cached even when it is the default, so later calls skip the file;
                // a null result is cached as null and causes another read next time.
                sResult = getEncSharedPreferences(context).getString(sPrefKey, strDefaultValue);

                HMSTRING.put(sPrefKey, sResult);

                return sResult;
            }

            return sResult;
        } catch(Exception e) {
            return strDefaultValue;
        }
    }

    /**
     * Returns the commit result as the text "true" or "false", or the exception text. The cache is
     * not updated, so getString keeps returning any value cached earlier.
     */
    public static String setStringOri(Context context, String prefKey, String value) {
        if(context == null) {
            return "44";
        }
        String result = "";
        try
        {
            SharedPreferences sp = getEncSharedPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(prefKey, value);
            boolean bResult = editor.commit();
            if (bResult) {
                result = bResult + "";
            } else {
                result = bResult + "";
            }
        } catch(Exception e) {
            return e.toString();
        }

        return result;
    }

    /**
     * On any failure the default is returned and the cache is left unchanged.
     */
    public static String getStringOri(Context context, String sPrefKey, String strDefaultValue) {
        String sResult = strDefaultValue;
        try
        {
            sResult = getEncSharedPreferences(context).getString(sPrefKey, strDefaultValue);
            HMSTRING.put(sPrefKey, sResult);

        } catch(Exception e) {

        }

        return sResult;
    }

}
