/*
 * Shows one content image in the viewer, loaded either from an https address or from an app asset.
 * There are two bind paths. The list path builds a new BPZoomImageView inside slideBack and hides
 * the fixed image view. The single-item path loads into the fixed image view and then shows or
 * collapses the whole row according to BPViewerDefine.isShowViewerImage. Both paths pick the
 * loader the same way. Addresses go to a BPViewUtil Glide helper chosen by content type. Any other
 * string is read from assets as bytes and passed to Glide.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.holder

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsData
import kr.co.dalvatix.webnovel.databinding.ItemViewerImageBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.BPZoomImageView
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerDefine
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ViewerImageHolder(viewBinding: ItemViewerImageBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    val tag = this.javaClass.simpleName

    val context: Context = viewBinding.root.context

    /**
     * This is the topmost view reached from the binding root when the holder is created. loadImage
     * uses it as the Glide request owner, and the single-item bind sizes and hides it.
     */
    private val rootView = viewBinding.root.rootView

    private val layoutParent: LinearLayoutCompat =  viewBinding.layoutParent

    private val ivBookmark: AppCompatImageView = viewBinding.ivBookmark

    private val slideBack: FrameLayout = viewBinding.slideBack

    private val image: AppCompatImageView = viewBinding.imageView

    /**
     * Only the first list element is displayed. An empty list still leaves slideBack visible but
     * empty and the fixed image gone.
     */
    fun bind(contentType:Int ,arrayData: ArrayList<ViewerContentsData>) {

        layoutParent.apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }

        slideBack.apply {
            visibility = View.VISIBLE
        }

        image.apply {
            visibility = View.GONE
        }

        // Earlier zoom views are cleared first, so a recycled holder does not stack one image over
        // another.
        slideBack.removeAllViews()

        if(arrayData.size > 0) {

            BPLogManager.i(tag ,"viewer contents data list size : "+ arrayData.size)

            val viewerContentsData = arrayData[0]

            val url = viewerContentsData.data

            val zoomImageView = BPZoomImageView(context)

            zoomImageView.apply {

                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)

                adjustViewBounds = true // set image view bound

            }

            if (url.indexOf("https://") > -1) {

                // Content type 1 uses setGlide with a true flag, and every other type uses
                // setGlideDisk. Both get the locked cover image as their placeholder resource.
                if(contentType != 1){
                    BPViewUtil.setGlideDisk(zoomImageView ,url, R.mipmap.img_book_cover_lock)
                }else {
                    BPViewUtil.setGlide(zoomImageView ,url, R.mipmap.img_book_cover_lock ,true)
                }

            }else{
                // readAssetData returns null when the asset cannot be opened. In that case no load
                // is started and the zoom view is added empty.
                val imgArray = readAssetData(url)
                if(imgArray!=null) {
                    loadImage(imgArray,zoomImageView)
                }

            }

            slideBack.addView(zoomImageView)

            // The listener only logs. Setting it also makes slideBack clickable.
            slideBack.setOnClickListener {
                BPLogManager.i(tag ,"content Image click!!!")
            }

        }
    }

    /**
     * This path does not touch slideBack or the visibility of the image view. It only loads the
     * picture and sizes the row.
     */
    fun bind(contentType:Int ,item: ViewerContentsData) {

        val url = item.data

        if(url.indexOf("https://") > -1) {

            BPLogManager.e(tag ,"image url : $url")

            if(contentType != 1){
                BPViewUtil.setGlideDisk(image,url, R.mipmap.img_book_cover_lock)
            }else {
                BPViewUtil.setGlide(image ,url ,R.mipmap.img_book_cover_lock ,true)
            }

        } else {

            val imgArray = readAssetData(url)

            if(imgArray!=null) {
                loadImage(imgArray,image)
            }
        }

        // When viewer images are switched off, the root and the parent get height 0 and the root
        // is GONE, so the row takes no space. Otherwise both wrap their content.
        if(BPViewerDefine.isShowViewerImage(context)){
            rootView.visibility = View.VISIBLE

            rootView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            layoutParent.apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            }
        }else{
            rootView.visibility = View.GONE

            rootView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                0)

            layoutParent.apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    0)
            }
        }

    }

    private fun loadImage(path: String, imageView: ImageView) {
        // The context is cast to Activity, so the holder must be built with an Activity context.
        // No Glide request is made while that Activity is finishing.
        if (!(context as Activity).isFinishing()) {
            rootView?.let {
                Glide.with(it)
                    .load(path)
                    .into(imageView)
            }
        }
    }

    private fun loadImage(path: ByteArray, imageView: ImageView) {
        if (!(context as Activity).isFinishing()) {
            rootView?.let {
                Glide.with(it)
                    .load(path)
                    .into(imageView)
            }
        }
    }

    /**
     * Reads the whole asset into an array sized by available(). Any exception is swallowed, and a
     * failure to open returns null.
     */
    private fun readAssetData(strData:String) :ByteArray? {

        var buffer: ByteArray? = null

        try {
            val `is` = context.assets.open(strData)
            val size = `is`.available()
            buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
        } catch (_: Exception) {
        }

        return buffer
    }

}
