/*
 * Builds a full-size container that hosts the offerwall list pager fragment inside a given
 * activity. On construction, it hands the activity to the shared internals and gives itself a
 * generated id. It then reuses a list fragment already registered under that id, or creates one
 * from the class VellezoInternal supplies. Finally it attaches a DefaultOfwListPagerPresenter to
 * that fragment and reports the offerwall as open. Of the two companion id generators, only the
 * platform one is called here.
 */
package co.vellezo.offerwall.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.ui.base.listpager.DefaultOfwListPagerPresenter
import co.vellezo.offerwall.ui.base.listpager.OfwListPagerFragment
import co.vellezo.offerwall.utils.replaceFragmentInActivity
import java.util.concurrent.atomic.AtomicInteger

class OfwListLayout : FrameLayout {

    companion object {
        /**
         * Shared counter behind generateViewIdSdk17Under. It starts at 1, so the first call
         * returns 1.
         */
        val sNextGeneratedId = AtomicInteger(1)

        fun generateViewId(): Int {
            return View.generateViewId()
        }

        /**
         * Reads the counter, adds one, and wraps any value above 0x00FFFFFF back to 1.
         * compareAndSet retries under contention, up to 11 attempts (0..10), before falling back
         * to a fixed number. For example, a counter at 0x00FFFFFF returns 0x00FFFFFF and stores 1.
         */
        fun generateViewIdSdk17Under(): Int {
            for (i in 0..10) {
                val result = sNextGeneratedId.get()
                var newValue = result + 1
                if (newValue > 0x00FFFFFF) newValue = 1
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result
                }
            }
            return 432432532
        }
    }

    private var fragmentClass: Class<out OfwListPagerFragment>? = null

    fun setFragmentClass(fragmentClass: Class<out OfwListPagerFragment>?) {
        this.fragmentClass = fragmentClass
    }

    /**
     * Returns the class from VellezoInternal. The value stored by setFragmentClass is not read
     * here.
     */
    fun getFragmentClass(): Class<out OfwListPagerFragment>? {
        return VellezoInternal.getOfwListPagerFragment()
    }

    constructor(activity: AppCompatActivity) : super(activity) {
        init(activity)
    }

    private fun init(activity: AppCompatActivity) {
        VellezoInternal.getShared()?.setTempActivity(activity)
        // The id must be set before the fragment lookup and the replace, because both are keyed on
        // it.
        id = generateViewId()
        layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // If the fragment manager already holds a fragment under this id, it is cast and kept
        // rather than replaced.
        var listFragment: OfwListPagerFragment?

        listFragment = activity.supportFragmentManager.findFragmentById(id) as OfwListPagerFragment?
        if (listFragment == null) {
            // Throws if VellezoInternal supplies no fragment class. The class needs a public no-arg
            // constructor.
            listFragment = getFragmentClass()!!.newInstance() as OfwListPagerFragment
            activity.replaceFragmentInActivity(listFragment, id)
        }

        // The presenter is built from the repository, the fragment and the application context.
        // Its reference is not kept here.
        DefaultOfwListPagerPresenter(
                VellezoInternal.getRepository(),
                listFragment, context.applicationContext)
        // With no lifecycle listener configured, the open event is skipped.
        VellezoInternal.getLifeCycleListener()?.offerwallOpen()
    }
}
