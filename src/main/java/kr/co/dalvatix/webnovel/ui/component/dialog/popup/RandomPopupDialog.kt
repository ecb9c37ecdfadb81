/*
 * Shows a popup with a server-provided image, a disable button and a close button in a full-screen
 * dialog. The builder's constructor builds the dialog through getDialog, which pads the layout and
 * makes each button dismiss the dialog and then notify the listener. setRandomPopupData loads the
 * image, falling back to a bundled image, and makes a tap on it record a banner click and open the
 * popup's link. The views and the listener are fields of the shared object, so
 * setRandomPopupDialogListener must be called before a button is tapped, or the uninitialized
 * lateinit listener throws.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog.popup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqBannerClickData
import kr.co.dalvatix.webnovel.data.result.main.MainPopupItemData
import kr.co.dalvatix.webnovel.databinding.LayoutRandomPopupBinding
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.ui.component.section.banner.BannerRepository
import kr.co.dalvatix.webnovel.util.BPViewUtil

object RandomPopupDialog {
    internal lateinit var ivPopup: AppCompatImageView
    private lateinit var btnDisablePopup: AppCompatTextView
    private lateinit var btnClosePopup: AppCompatTextView
    private lateinit var randomPopupDialogListener: RandomPopupDialogListener
    private lateinit var viewBinding: LayoutRandomPopupBinding

    private fun getDialog(
        context: Context
    ): Dialog {
        val dialog = Dialog(
            context,
            R.style.full_screen_dialog
        )
        dialog.apply {
            viewBinding = LayoutRandomPopupBinding.inflate(
                layoutInflater
            )
            // The same value goes on all four sides: a display width of 1000 gives 100 on each
            // side.
            val padding = (BPViewUtil.getDisplayWidth(context) * 0.1).toInt()
            viewBinding.root.setPadding(padding, padding, padding, padding)
            setContentView(
                viewBinding.root
            )

            ivPopup = viewBinding.ivPopup
            btnDisablePopup = viewBinding.btnDisablePopup
            btnClosePopup = viewBinding.btnClosePopup

            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closing.
            btnDisablePopup.setOnClickListener {
                this.dismiss()
                randomPopupDialogListener.onDisablePopup()
            }

            btnClosePopup.setOnClickListener {
                this.dismiss()
                randomPopupDialogListener.onClosePopup()
            }
        }
        return dialog
    }

    class RandomPopupDialogBuilder(
        val context: Context
    ) {
        private val activity: Activity = context as Activity
        /**
         * getDialog runs during construction and sets ivPopup, so setRandomPopupData always
         * targets the image view of this builder's dialog.
         */
        private val dialog = getDialog(
            context
        )

        fun setRandomPopupData(
            popupData: MainPopupItemData
        ): RandomPopupDialogBuilder {
            BPViewUtil.setGlide(
                activity,
                ivPopup,
                popupData.image,
                R.mipmap.img_popup,
                false,
                object : BPViewUtil.SetGlideCallbackListener {
                    // Falls back to the bundled popup image on the main thread
                    override fun onLoadFailed() {
                        CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            Glide.with(
                                activity.baseContext
                            ).load(
                                R.mipmap.img_popup
                            ).into(
                                ivPopup
                            )
                        }
                    }

                }
            )
            // A tap on the image sends a click record with type "popup" and the popup's id, opens
            // popupData.link, and then dismisses. The listener is not notified on this path.
            ivPopup.setOnClickListener {
                BannerRepository(
                    context
                ).postBannerClick(
                    ReqBannerClickData(
                        "popup", popupData.id
                    )
                )
                WebLinkManager.loadNewLink(
                    null,
                    context,
                    popupData.link,
                    ""
                )
                dialog.dismiss()
            }
            return this
        }

        fun setRandomPopupDialogListener(
            listener: RandomPopupDialogListener
        ): RandomPopupDialogBuilder {
            // The listener is stored on the shared object, and the button handlers read it when
            // tapped. A later builder's listener therefore replaces it for dialogs built earlier
            // as well.
            RandomPopupDialog.randomPopupDialogListener = listener
            return this
        }

        fun create(): Dialog {
            return dialog
        }
    }
}
