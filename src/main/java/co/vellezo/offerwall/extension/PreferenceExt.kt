/*
 * Extension helpers over SharedPreferences: a private preferences file reached from any Context, a
 * typed put that commits synchronously, and Gson-backed storage of PubAppConfig and Tag lists as
 * JSON strings. Lists are read by parsing the stored string with a parameterized list type,
 * falling back to an empty JSON array when the key is absent. Each setter serializes the whole
 * list under one key, so it replaces the previous list.
 */
package co.vellezo.offerwall.extension

import android.content.Context
import android.content.SharedPreferences

import co.vellezo.offerwall.data.PubAppConfig
import co.vellezo.offerwall.data.Tag

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

val PREFS_FILENAME = "co.vellezo.offerwall.prefs"

val Context.pref: SharedPreferences
    get() = getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)

fun SharedPreferences.put(key: String, value: Any?): Boolean {
    val editor = edit()

    // A value of any other type, including null, matches no branch, so nothing is staged but
    // commit still runs.
    when (value) {
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is String -> editor.putString(key, value)
    }

    // commit writes synchronously and returns whether the write succeeded.
    return editor.commit()
}

fun SharedPreferences.remove(key: String): Boolean =
    edit().remove(key).commit()

fun SharedPreferences.clear(): Boolean =
    edit().clear().commit()

fun SharedPreferences.isPubAppConfigUpdateRequired(): Boolean =
    getBoolean("pub_app_config_update_required", false)

fun SharedPreferences.getPubAppConfig(): MutableList<PubAppConfig> {
    // The parameterized type keeps the element class, so Gson builds PubAppConfig objects rather
    // than generic maps.
    val type: Type =
        TypeToken.getParameterized(MutableList::class.java, PubAppConfig::class.java).type
    return Gson().fromJson<MutableList<PubAppConfig>>(
        getString("pub_app_configs", "[]"),
        type
    )
}

fun SharedPreferences.setPubAppConfigs(configs: MutableList<PubAppConfig>): Boolean =
    put("pub_app_configs", Gson().toJson(configs))

fun SharedPreferences.getTagList(): MutableList<Tag> {
    val type: Type =
        TypeToken.getParameterized(MutableList::class.java, Tag::class.java).type
    return Gson().fromJson<MutableList<Tag>>(getString("tag_list", "[]"), type)
}

fun SharedPreferences.setTagList(tags: MutableList<Tag>): Boolean =
    put("tag_list", Gson().toJson(tags))
