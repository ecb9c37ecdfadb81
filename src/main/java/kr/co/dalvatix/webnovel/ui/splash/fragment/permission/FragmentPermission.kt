/*
 * Shows a confirm button that asks for the notification-posting permission through TedPermission,
 * then moves on from the splash flow whether or not it was granted. onCreateView inflates the
 * view, casts the host to SplashActivity and wires the button to the permission check. Both
 * callbacks of permissionListener end in checkTutorial. That method reads "pref_show_tutorial" and
 * either swaps in the tutorial fragment on the splash activity or opens the main screen and
 * finishes the activity.
 */
package kr.co.dalvatix.webnovel.ui.splash.fragment.permission

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentPermissionBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.splash.SplashActivity
import kr.co.dalvatix.webnovel.ui.splash.fragment.tutorial.FragmentTutorial
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentPermission : Fragment() {

    private val tag = javaClass.simpleName

    private var _binding: FragmentPermissionBinding? = null
    private val viewBinding get() = _binding!!

    private lateinit var splashActivity: SplashActivity

    private var btnConfirm: FrameLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws if this fragment is hosted by any other activity. checkTutorial later
        // uses splashActivity to swap fragments.
        splashActivity = requireActivity() as SplashActivity
        _binding = FragmentPermissionBinding.inflate(inflater, container, false)

        /**
         * 알림권한 요청버튼
         */
        btnConfirm = viewBinding.btnConfirm.apply {
            setOnClickListener {
                // The library shows the rationale and denied messages itself. It reports the
                // result to permissionListener, which is already set when the fragment is built,
                // before any click.
                TedPermission.create()
                    .setPermissionListener(permissionListener)
                    .setRationaleMessage(getString(R.string.msg_post_permission_guide))
                    .setDeniedMessage(
                        getString(R.string.msg_post_permission_denied)
                    )
                    .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                    .check()
            }
        }

        return viewBinding.root
    }

    /**
     * POST_NOTIFICATION 권한 요청 콜백
     */
    private val permissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            try {
                // The granted toast appears only on API 33 and up. Any exception from it is
                // swallowed, so navigation below still runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BPViewUtil.showCustomToast(
                        requireActivity(), "", getString(R.string.msg_post_permission_granted), "", 0
                    )
                }

            } catch (e: Exception) {

            }

            checkTutorial()
        }

        // Denial does not block anything: the flow continues exactly as after a grant.
        override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
            checkTutorial()
        }
    }

    /**
     * Next Fragment 호출 check
     */
    private fun checkTutorial() {
        try {
            // An unset flag reads as false and leads to the tutorial, with "pref_show_permission"
            // recorded as true. When the flag is true, the app goes straight to main and finishes
            // the splash activity.
            if (BPSPreferences.getInstance(requireContext()).getBoolean("pref_show_tutorial", false) == false) {
                BPSPreferences.getInstance(requireContext()).setBoolean("pref_show_permission", true)
                /**
                 * Tutorial 화면으로 이동시킨다.
                 */
                splashActivity.setFragment(FragmentTutorial())

            } else {
                //tutorial 이 있는 경우는 권한체크 후 바로 메인으로 이동하도록 한다.
                ViewLinkManager.moveMainHome(requireContext(),
                    Intent(requireContext(), MainActivity::class.java))

                requireActivity().finish()
            }

        }catch (e: Exception) {
            // Any failure while routing closes the activity instead of leaving the user on this
            // screen.
            requireActivity().finish()
        }
    }
}
