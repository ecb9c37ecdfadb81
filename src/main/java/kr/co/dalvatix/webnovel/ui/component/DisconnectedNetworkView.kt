/*
 * Shows a message for a lost network connection, with a reload button and a download button. The
 * layout is inflated lazily without attaching, and each constructor then adds its root and styles
 * both buttons through initView. setDisconnectedView must be called to set the message and wire
 * the clicks. The reload button calls the caller's listener. The download button opens the main
 * home with a storage intent and does not use the listener.
 */
package kr.co.dalvatix.webnovel.ui.component

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewDisconnectedNetworkBinding
import kr.co.dalvatix.webnovel.manager.link.MoveLinkEmptyActivity
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundTB16

class DisconnectedNetworkView : LinearLayoutCompat {
    private val tag = javaClass.simpleName

    /**
     * The first read, made by the field initializers below, inflates the layout. Those
     * initializers run before any constructor body, so initView finds the binding ready.
     */
    private val viewBinding: ViewDisconnectedNetworkBinding by lazy {
        ViewDisconnectedNetworkBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_disconnected_network, this, false))
    }

    private val txtDisconnected = viewBinding.txtDisconnected
    private val viewButtonReloadBinding = viewBinding.btnReload
    private val viewButtonDownloadContentsBinding = viewBinding.btnDownloadContents

    /**
     * Set only by setDisconnectedView. The reload click reads it, and that click handler is
     * installed after the assignment, so it is initialized by the time it is read.
     */
    private lateinit var callbackListener: DisconnectedViewButtonListener

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView(){
        addView(viewBinding.root)
        viewButtonReloadBinding.setButtonBackground(R.drawable.bg_btn_round)
        viewButtonReloadBinding.setButtonCaption(context.getString(R.string.caption_btn_reload))
        viewButtonReloadBinding.setButtonCaptionColor(context.getColor(R.color.white_always))
        viewButtonReloadBinding.setVisibleLeftIcon(false)
        viewButtonReloadBinding.setVisibleRightIcon(true)
        viewButtonReloadBinding.setRightIcon(R.drawable.ic_refresh)
        viewButtonReloadBinding.setRightIconColor(context.getColor(R.color.white_always))

        // No background is set here, so the download button keeps its own default background,
        // unlike the reload button.
        viewButtonDownloadContentsBinding.setButtonCaption(context.getString(R.string.caption_btn_download_contents))
        viewButtonDownloadContentsBinding.setButtonCaptionColor(context.getColor(R.color.color_txt_04))
        viewButtonDownloadContentsBinding.setVisibleLeftIcon(false)
        viewButtonDownloadContentsBinding.setVisibleRightIcon(true)
        viewButtonDownloadContentsBinding.setRightIcon(R.drawable.ic_download)
        viewButtonDownloadContentsBinding.setRightIconColor(context.getColor(R.color.color_txt_04))
    }

    /**
     * 인터넷연결끊김 뷰 초기화
     */
    fun setDisconnectedView(disConnectedText: String, listener: DisconnectedViewButtonListener) {
        txtDisconnected.text = disConnectedText
        callbackListener = listener

        // Each call to setDisconnectedView installs new click handlers, and the handler reads the
        // field at click time, so the latest listener receives reloads.
        viewButtonReloadBinding.setOnClickListener {
            callbackListener.reloadButtonClick()
        }

        viewButtonDownloadContentsBinding.setOnClickListener {
            val intent = Intent(context, MoveLinkEmptyActivity::class.java)
            // The intent names MoveLinkEmptyActivity with CLEAR_TOP and the extras type "storage"
            // and move 3. ViewLinkManager.moveMainHome receives it together with this view's
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            intent.putExtra("type", "storage")
            intent.putExtra("move", 3)

            ViewLinkManager.moveMainHome(context, intent)
        }
    }
}
