/*
 * Models one offerwall ad as Gson fills it from JSON, and gives derived views of its raw fields.
 * The text getters pass stored strings through replaceMacro or replaceMacro2, which swap reward
 * placeholders for this ad's amount and for reward names from RewardTypeManager or
 * VellezoInternal, and wrap highlighted parts in font color tags. isVisible combines showStatus,
 * completion and the filter checks for OS version, installed packages, gender and age, reading the
 * current user's params from VellezoInternal. Timer fields are kept as strings and parsed into
 * epoch millis on every read, and equality and hashing use only id.
 */
package co.vellezo.offerwall.data

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.Gender
import co.vellezo.offerwall.utils.ExpressionUtils
import co.vellezo.offerwall.utils.RewardTypeManager

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

class Ad {
    var id: Int = 0
    var campaignId: Int = 0
        set(value) {
            field = value
        }

    /**
     * The getter runs on every read, so the stored text keeps its placeholders; a null title reads
     * as an empty string, because replaceMacro returns "" for null.
     */
    var title: String? = null
        get() = run { replaceMacro(field, false) }

    var subtitle: String? = null
    /**
     * The getters of subtitle2, subtitle3 and subtitle4 read subtitle, not their own fields, so
     * each is a different rendering of subtitle: subtitle2 passes small=true, which drops a
     * trailing {REWARD_STR_MARK}; subtitle3 keeps it; subtitle4 uses replaceMacro2, whose marked
     * amount has no reward name.
     */
    var subtitle2: String? = null
        get() = run { replaceMacro(subtitle, true) }

    var subtitle3: String? = null
        get() = run { replaceMacro(subtitle, false) }

    var subtitle4: String? = null
        get() = run { replaceMacro2(subtitle) }


    var reward: Int = 0
    var thumbImage: String? = null
    var iconImage: String? = null
    var showStatus: Int = 0
    /**
     * 태그ID
     */
    var tagIds: ArrayList<Int> = ArrayList<Int>()

    /**
     * 탭ID
     */
    var tabId: Int = 0
    @JsonAdapter(RandomPriorityAdapter::class)
    var priority = 0f

    /**
     * 1 means the ad shows a new badge; isNew and setIsNew read and write only this value.
     */
    @SerializedName("new_badge")
    private var newBadge: Int = 0

    /**
     * -1 : NONE
     * 0 : 참여 가능
     * 1 : 타임캡 초과
     * 2 : 참여 불가
     */
    @SerializedName("ignore_serialized_ad_status")
    private var ignoredAdStatus: AdStatus = AdStatus.NONE

    /**
     * This raw int is what the adStatus getter decodes; ignoredAdStatus is written by the setter
     * but is not read anywhere in this class.
     */
    @SerializedName("ad_status")
    private var adStatusValue: Int = AdStatus.NONE.value

    /**
     * Reading decodes adStatusValue, with unknown ints becoming NONE; writing stores the enum's
     * value, so a set followed by a get returns the same status.
     */
    var adStatus: AdStatus
        get() = AdStatus.fromValue(adStatusValue)
        set(value) {
            ignoredAdStatus = value
            adStatusValue = value.value
        }

    /**
     * 0: not completed
     * 1: completed
     */
    var completed: Int = 0
    /**
     * Any positive count counts as completed, not only 1.
     */
    fun isCompleted(): Boolean {
        return completed > 0
    }

    var adTypeCode: String? = null

    /**
     * 딥링크 URL
     */
    var deeplink: String? = null

    /**
     * 광고 상세페이지
     */
    var viewUrl: String? = null

    /**
     * 패키지명 파라미터 값
     */
    var packageName: String? = ""

    /**
     * 광고판 - 광고 상세 - 리워드 양 치환 변수
     * 예: 10원(리워드명 치환) / 10명 적립(리워드단위 치환)
     */
    var rewardText: String? = null
        get() = run { replaceMacro(field, false) }

    /**
     * 광고판 - 광고 상세 - 리워드 양 치환 변수
     * 예: 10원(리워드명 치환) / 10명 적립(리워드단위 치환)
     */
    var parsedRewardText: String? = null
        get() = run { replaceMacro(rewardText, true) }

    /**
     * 광고판 - 광고 상세 - 참여하기 버튼 문구
     */
    var callToAction: String? = null
        get() = run { if(field != null) replaceMacro(field, false) else null }

    /**
     * 광고판 - 광고 상세 페이지 - 광고 시작 시간
     */
    var startAt: Date? = null


    /**
     * 광고판 - 광고 상세 - 사용자 광고 참여까지 제한 타이머
     */
    @SerializedName("next_participate_time")
    var nextParticipateStr: String? = null

    /**
     * 광고판 - 광고 상세 - 리워드 적립 딜레이 타이머
     */
    @SerializedName("delay_complete_time")
    var delayCompleteStr: String? = null

    /**
     * The getter ignores the backing field and parses nextParticipateStr on each read; a null or
     * unparsable string gives 0. The setter formats the millis back into the string, and the
     * pattern has no milliseconds, so setting 1500 reads back as 1000.
     */
    var nextParticipateAt: Long = 0
        get() = run {
            try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                return nextParticipateStr?.let { dateFormat.parse(it).time } ?: 0
            } catch (e: Exception) { }

            return 0
        }
        set(value) {
            field = value
            nextParticipateStr = try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                dateFormat.format(value)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Works the same way as nextParticipateAt, but over delayCompleteStr: parsed on each read, 0
     * when null or unparsable, and truncated to whole seconds after a set.
     */
    var delayCompleteAt: Long = 0
        get() = run {
            try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                return delayCompleteStr?.let { dateFormat.parse(delayCompleteStr).time } ?: 0
            } catch (e: Exception) { }

            return 0
        }
        set(value) {
            field = value
            delayCompleteStr = try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                dateFormat.format(value)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * 타이틀 바
     * 값이 있는 경우 지정된 텍스트를 타이틀 바에 노출
     */
    var titleBar: String? = null

    var callToActionEnabled: Boolean = true
    fun isCallToActionEnabled(): Boolean {
        return callToActionEnabled
    }

    /**
     * 그룹 리스트
     * 값이 0이 아니면 `ALL` 탭 리스트에 미노출
     */
    var disableAllList: String? = null
    /**
     * A null value counts as "0", so the ad shows on the ALL tab; a value that is not an integer
     * makes toInt throw, and nothing here catches it.
     */
    fun showOnAllTab(): Boolean {
        val result = (disableAllList?:"0").toInt()
        return result == 0
    }

    @SerializedName("filters")
    var filter: FiltersInfo? = null

    var rewardTypeId: Int = -1
    /**
     * The getter ignores the backing field and looks up rewardTypeId in RewardTypeManager on each
     * read; assigning to rewardType has no effect on what is read back.
     */
    var rewardType: RewardType? = null
        get() = run { RewardTypeManager.getRewardTypeWithId(rewardTypeId) }

    var progress: Progress? = null
    /**
     * The full reward while the ad is not completed, and 0 once completed counts as done.
     */
    val accumulableReward: Int
        get() = run {
            if (!isCompleted())
                return reward
            return 0
        }

    var timers: Timer? = null

    /**
     * Compares case-insensitively, so "cpi" also matches; a null adTypeCode gives false.
     */
    fun isCostPerInstall(): Boolean {
        return adTypeCode?.uppercase() == "CPI"
    }

    /**
     * showStatus 0 shows the ad when it passes every filter or is already completed, 1 shows it
     * only once completed, and -1 behaves like 0 but only for testers. Any other status hides it;
     * for example, status 1 with completed 0 gives false.
     */
    fun isVisible(gender: Gender = Gender.UNKNOWN, birthYear: Int): Boolean {
        return ((showStatus == 0 && (isAvaialble(gender, birthYear) || isCompleted())) ||
                (showStatus == 1 && isCompleted()) ||
                (showStatus == -1 && VellezoInternal.isTester() && (isAvaialble(gender, birthYear) || isCompleted()))
                )
    }

    fun isAttendable(): Boolean {
        return callToActionEnabled
    }

    /**
     * Uses the gender and birth year held in VellezoInternal.params for the current user.
     */
    fun isVisible(): Boolean {
        return isVisible(VellezoInternal.params.gender, VellezoInternal.params.birthYear)
    }

    fun isAvaialble(gender: Gender = Gender.UNKNOWN, birthYear: Int): Boolean {
        return !isFiltered(gender, birthYear)
    }

    /**
     * The checks short-circuit left to right, so the package expression is evaluated only when the
     * OS version passes, and so on.
     */
    fun isFiltered(gender: Gender = Gender.UNKNOWN, birthYear: Int): Boolean {
        return !isPassedTargetOsVer() || !isPassedTargetPackages() || !isPassedDeTargetGender(gender) || !isPassedTargetAge(birthYear)
    }

    /**
     * Passes when there is no filter or no detargeted genders; otherwise fails when the user's
     * gender value is in the list. Anything thrown is swallowed and counts as passing.
     */
    private fun isPassedDeTargetGender(gender: Gender): Boolean {
        if (filter == null) return true
        try {
            if (filter!!.detargetGenders == null || filter!!.detargetGenders!!.isEmpty())
                return true

            return !filter!!.detargetGenders!!.contains(gender.value)
        } catch (_: Exception) {
            // ignored
        }
        return true
    }

    /**
     * Age is the current calendar year minus birthYear, matched against inclusive from..to ranges,
     * and any single matching range passes. If that difference is 25, a range from 20 to 29
     * passes. No ranges means pass, but anything thrown counts as failing, unlike the gender
     * check.
     */
    private fun isPassedTargetAge(birthYear: Int): Boolean {
        if (filter == null) return true
        try {
            val targets = if (filter!!.targetAges != null) filter!!.targetAges!! else emptyArray()
            if (targets.isNotEmpty()) {
                val age = Calendar.getInstance().get(Calendar.YEAR) - birthYear
                for (t in targets) {
                    val minAge = t.from
                    val maxAge = t.to
                    if (age in minAge..maxAge) return true
                }
                return false
            }
            return true
        } catch (_: Exception) {
            // ignored
        }
        return false
    }

    /**
     * A missing or blank minimum version passes; otherwise the device version must not compare
     * below it. A null osVersion throws at the !! and is not caught here.
     */
    private fun isPassedTargetOsVer(): Boolean {
        var filter = this.filter ?: return true

        // 최소 OS 버전 확인
        filter.targetMinOsVer?.let {
            if (it.isNotBlank()) {
                val osVerVal = VellezoInternal.params.osVersion!!
                val minOsVerVal = it
                val version1 = Version(osVerVal)
                val version2 = Version(minOsVerVal)
                if (version1 < version2) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * targetPackages is an expression whose brace tokens name packages. Each token becomes 1.0
     * when VellezoInternal reports that package installed and 0.0 otherwise, and the rewritten
     * text must evaluate to exactly 1.0. For example, a lone token for an installed package
     * becomes "1.0" and passes. Anything thrown fails the check.
     */
    fun isPassedTargetPackages(): Boolean {
        val filter = filter ?: return true
        var packages = filter.targetPackages
        if( packages.isNullOrBlank() ) return true

        // Matches a brace-wrapped name of letters, digits, underscores and dots, with at least one
        // character before any dot.
        val pattern = Pattern.compile("\\{[a-zA-Z0-9_]+([.a-zA-Z0-9_])*\\}")

        try {
            val matcher = pattern.matcher(packages)

            while(matcher.find()) {
                val str = matcher.group().replace("{","").replace("}","")
                packages = packages?.replace(matcher.group(), if(VellezoInternal.isInstalled(str!!)) "1.0" else "0.0")
            }

            return ExpressionUtils.eval(packages) == 1.0

        } catch (e: java.lang.Exception) { }

        return false
    }

    /**
     * 광고판 - 광고 상세 - 노출 항목 (문구 매크로 치환 적용)
     */
    @SerializedName("view_items")
    var viewItemsInfo: ViewItemsInfo? = null
        get() {
            // Each read rewrites the stored object's text fields in place with their
            // macro-replaced values, so later reads run the replacement again on text that has
            // already been replaced.
            field?.apply {
                title = replaceMacro(title)
                subtitle = replaceMacro(subtitle)
                callToAction = replaceMacro(callToAction)
                eventNotice = replaceMacro(eventNotice)
                noticeDetail = replaceMacro(noticeDetail)
            }
            return field
        }

    /**
     * 광고제외 항목
     */
    @SerializedName("opt_out_option")
    var optOutOption: OptOutOption? = null

    /**
     * Shares its steps with replaceMacro; the only difference is that {REWARD_STR_MARK} becomes
     * just the colored amount and unit, with no reward name in front.
     */
    fun replaceMacro2(str: String?, small: Boolean = false): String? {
        if( str == null  ) return ""

        // toHexString of an ARGB int with alpha gives eight digits, and the alpha pair is cut off,
        // so 0xFFFF5500 gives "#ff5500". Shorter strings are not padded, so 0x00FF00 gives
        // "#ff00". Anything thrown leaves the color empty.
        val highLightTextColor = try {
            var color = Integer.toHexString(VellezoInternal.highLightTextColor)
            if( color.length > 6 ) {
                color = "#${color.substring(2, 8)}"
            } else {
                color = "#${color}"
            }
            color
        } catch (e: Exception) { ""; }

        var tempStr: String? = if( small && str.endsWith("{REWARD_STR_MARK}") ) {
            str.removeSuffix("{REWARD_STR_MARK}")
        } else str

        // The global names are the default; a reward type found for rewardTypeId replaces both.
        var rewardName = VellezoInternal.rewardTypeName
        var rewardUnitName = VellezoInternal.rewardUnitName

        val reward = RewardTypeManager.getRewardTypeWithId(rewardTypeId)
        if( reward != null ) {
            rewardName = reward.name
            rewardUnitName = reward.unit
        }

        // A blank input cannot end with the mark, so it comes back unchanged.
        if( str.isBlank() ) return tempStr


        tempStr = tempStr?.replace(
            "{REWARD_STR_MARK}",
            String.format("<font color='%s'>%,d${rewardUnitName}</font>", highLightTextColor, this.reward)
        )

        tempStr = tempStr?.replace(
            "{REWARD_STR_UNIT_ONLY_MARK}",
            String.format("<font color='%s'>%,d${rewardUnitName}</font>", highLightTextColor, this.reward)
        )?.replace("<mark>", "<font color='$highLightTextColor'>")?.replace("</mark>", "</font>")

        // A reward of 1000 with name "Point" and unit "P" gives "Point 1,000P". When the name
        // equals the unit, the name is left out but the leading space stays, giving " 1,000P".
        // Note that {UNIT} is replaced with the reward name, not the unit.
        tempStr = tempStr?.replace("{REWARD_STR}", String.format("${if (rewardName != rewardUnitName) rewardName else ""} %,d$rewardUnitName", this.reward))
        tempStr = tempStr?.replace("{REWARD_STR_UNIT_ONLY}", String.format("%,d$rewardUnitName", this.reward))?.replace("<mark>", "<font color='$highLightTextColor'>")?.replace("</mark>", "</font>")
        tempStr = tempStr?.replace("{REWARD}", String.format("%,d", this.reward))
        tempStr = tempStr?.replace("{REWARD_NAME}", rewardName)
        tempStr = tempStr?.replace("{REWARD_UNIT}", rewardUnitName)
        tempStr = tempStr?.replace("{UNIT}", rewardName)

        return tempStr
    }

    /**
     * Null input yields an empty string. {REWARD_STR_MARK} becomes the name, amount and unit
     * inside one font tag, and <mark> pairs become font tags in the highlight color.
     */
    fun replaceMacro(str: String?, small: Boolean = false): String? {

        if( str == null  ) return ""

        val highLightTextColor = try {
            var color = Integer.toHexString(VellezoInternal.highLightTextColor)
            if( color.length > 6 ) {
                color = "#${color.substring(2, 8)}"
            } else {
                color = "#${color}"
            }
            color
        } catch (e: Exception) { ""; }

        var tempStr: String? = if( small && str.endsWith("{REWARD_STR_MARK}") ) {
            str.removeSuffix("{REWARD_STR_MARK}")
        } else str

        var rewardName = VellezoInternal.rewardTypeName
        var rewardUnitName = VellezoInternal.rewardUnitName

        val reward = RewardTypeManager.getRewardTypeWithId(rewardTypeId)
        if( reward != null ) {
            rewardName = reward.name
            rewardUnitName = reward.unit
        }

        if( str.isBlank() ) return tempStr

        tempStr = tempStr?.replace(
            "{REWARD_STR_MARK}",
            String.format("<font color='%s'>${if (rewardName != rewardUnitName) rewardName else ""} %,d${rewardUnitName}</font>", highLightTextColor, this@Ad.reward)
        )
        tempStr = tempStr?.replace(
            "{REWARD_STR_UNIT_ONLY_MARK}",
            String.format("<font color='%s'>%,d${rewardUnitName}</font>", highLightTextColor, this@Ad.reward)
        )?.replace("<mark>", "<font color='$highLightTextColor'>")?.replace("</mark>", "</font>")

        tempStr = tempStr?.replace("{REWARD_STR}", String.format("${if (rewardName != rewardUnitName) rewardName else ""} %,d$rewardUnitName", this.reward))
        tempStr = tempStr?.replace("{REWARD_STR_UNIT_ONLY}", String.format("%,d$rewardUnitName", this.reward))?.replace("<mark>", "<font color='$highLightTextColor'>")?.replace("</mark>", "</font>")
        tempStr = tempStr?.replace("{REWARD}", String.format("%,d", this.reward))
        tempStr = tempStr?.replace("{REWARD_NAME}", rewardName)
        tempStr = tempStr?.replace("{REWARD_UNIT}", rewardUnitName)
        tempStr = tempStr?.replace("{UNIT}", rewardName)

        return tempStr
    }

    fun isNew() = newBadge == 1

    fun setIsNew(isNew: Boolean) {
        newBadge = if (isNew) 1 else 0
    }

    /**
     * True only when viewUrl starts with the offerwall scheme prefix; a null viewUrl gives false.
     */
    val isNativeView: Boolean
        get() = viewUrl?.startsWith("vellezo://offerwall") ?: false

    /**
     * Two ads are equal whenever their ids match, whatever their other fields; hashCode returns id
     * so that hashed collections agree with this.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            null -> false
            !is Ad -> false
            else -> id == other.id
        }
    }

    override fun hashCode(): Int {
        return id
    }

    enum class AdStatus(var value: Int) {
        NONE(-1),
        NORMAL(0),
        EXCEED_TIME_CAP(1),
        END(2);

        companion object {
            /**
             * Values that match no constant fall back to NONE.
             */
            fun fromValue(value: Int): AdStatus {
                return values().filter { it.value == value }.firstOrNull() ?: NONE
            }
        }
    }

    /**
     * The BIG and SMALL labels hold {REWARD_NAME}, which parsedName fills through the companion
     * replaceMacro with the top-priority reward type's name. A non-null label always comes back
     * non-null, and unknown values fall back to RECOMMAND.
     */
    enum class SortType(val filterName: String, val value: Int) {
        RECOMMAND("추천순", 0),
        RECENT("최신순", 1),
        BIG("{REWARD_NAME}많은순", 2),
        SMALL("{REWARD_NAME}적은순", 3);

        val parsedName: String
            get() = replaceMacro(filterName)!!

        companion object {
            fun fromValue(value: Int): SortType {
                return values().filter { it.value == value }.firstOrNull() ?: RECOMMAND
            }
        }
    }

    companion object {
        /**
         * Unlike the member versions, this returns null for null input and takes its names from
         * the top-priority reward type rather than an ad's own type. The amount comes from the
         * optional ad. {REWARD} is not replaced here and stays in the text.
         */
        fun replaceMacro(str: String?, ad: Ad? = null): String? {
            if( str == null  ) return null

            val highLightTextColor = try {
                var color = Integer.toHexString(VellezoInternal.highLightTextColor)
                if( color.length > 6 ) {
                    color = "#${color.substring(2, 8)}"
                } else {
                    color = "#${color}"
                }
                color
            } catch (e: Exception) { ""; }

            var rewardName = VellezoInternal.rewardTypeName
            var rewardUnitName = VellezoInternal.rewardUnitName

            val topPriorityReward = RewardTypeManager.topPriorityRewardType
            if( topPriorityReward != null ) {
                rewardName = topPriorityReward.name
                rewardUnitName = topPriorityReward.unit
            }

            if( str.isBlank() ) return str

            var ret = str

            ret = ret.replace(
                "{REWARD_STR_MARK}",
                String.format("<font color='%s'>${if (rewardName != rewardUnitName) rewardName else ""} %,d${rewardUnitName}</font>", highLightTextColor, ad?.reward)
            )
            ret = ret.replace(
                "{REWARD_STR_UNIT_ONLY_MARK}",
                String.format("<font color='%s'>%,d${rewardUnitName}</font>", highLightTextColor, ad?.reward)
            ).replace("<mark>", "<font color='$highLightTextColor'>").replace("</mark>", "</font>")

            ret = ret.replace("{REWARD_STR}", String.format("${if (rewardName != rewardUnitName) rewardName else ""} %,d$rewardUnitName", ad?.reward))
            ret = ret.replace("{REWARD_STR_UNIT_ONLY}", String.format("%,d$rewardUnitName", ad?.reward)).replace("<mark>", "<font color='$highLightTextColor'>").replace("</mark>", "</font>")
            ret = ret.replace("{REWARD_NAME}", rewardName)
            ret = ret.replace("{REWARD_UNIT}", rewardUnitName)
            ret = ret.replace("{UNIT}", rewardName)

            return ret
        }
    }
}
