package co.vellezo.offerwall.data

import com.google.gson.annotations.SerializedName

/**
 * A dialog the server asks for instead of an error message.
 */
data class CustomDialog(
    val message: String?,
    @SerializedName("positive_button") val positiveButton: String?,
    @SerializedName("positive_callback_url") val positiveCallbackUrl: String?
)
