/*
 * Runs a four-page onboarding carousel that moves forward only through a Next button and ends by
 * opening the main screen; a login link offers a second way out. onCreate sets the status bar
 * colour and registers the login result launcher. onCreateView wires a ViewPager2 backed by
 * TutorialAdapter, a dot indicator and the title texts. The page-change callback writes
 * curPosition and the Next handler reads it. Both finishing the last page and a successful login
 * set "pref_show_tutorial" to true, open MainActivity with the same extras and finish the host
 * activity.
 */
package kr.co.dalvatix.webnovel.ui.splash.fragment.tutorial

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentTutorialBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.ui.component.CircleAnimIndicatorView
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.setStatusBarColor

class FragmentTutorial : Fragment() {
    private val tag = javaClass.simpleName

    private var _binding: FragmentTutorialBinding? = null
    private val viewBinding get() = _binding!!

    private lateinit var viewPager2: ViewPager2
    private lateinit var indicator: CircleAnimIndicatorView
    private lateinit var btnNext: FrameLayout
    private lateinit var txtBtnNext: AppCompatTextView

    private lateinit var btnLogin: FrameLayout
    private lateinit var txtLogin: AppCompatTextView

    private lateinit var txtSubTitle: AppCompatTextView
    private lateinit var txtTitle: AppCompatTextView

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Index of the page on screen. It starts at 0 and only onPageSelected changes it.
     */
    private var curPosition = 0

    /**
     * The list size sets the page count and the last-page test in the Next handler. The
     * indicator's dot count and the title cases in onPageSelected are written separately for four
     * pages, so they must change together with this list.
     */
    private val tutorialImages: ArrayList<Int> = arrayListOf(
            R.mipmap.img_tutorial_01, R.mipmap.img_tutorial_02, R.mipmap.img_tutorial_03, R.mipmap.img_tutorial_04
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 상태바 색상을 설정한다.
         */
        requireActivity().setStatusBarColor(requireContext().getColor(R.color.color_tutorial_status_bar), BPViewUtil.isLightThemeMode(requireContext()))

        /**
         * Login Activity 호출 후 결과처리
         */
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // With this flag true, FragmentPermission's checkTutorial sends later launches
                // straight to the main screen.
                BPSPreferences.getInstance(requireContext()).setBoolean("pref_show_tutorial", true)

                //메인화면으로 이동한다.
                Intent(context, MainActivity::class.java).let {
                    it.putExtra("type", "all")
                    ViewLinkManager.moveMainHome(requireContext(), it.apply {
                        putExtra("move", 0)
                    })
                }
                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTutorialBinding.inflate(inflater, container, false)

        txtSubTitle = viewBinding.txtSubTitle
        txtTitle = viewBinding.txtTitle

        indicator = viewBinding.tutorialIndicator.apply {
            setItemMargin(BPViewUtil.getDpToPx(requireContext(), 2))
            // The 4 dots must match the four entries of tutorialImages.
            createDotPanel(4, R.drawable.ic_indicator_def, R.drawable.ic_indicator_selected, -2)
            // This highlights the dot for page 0 at creation; the page callback keeps it in sync
            // afterwards.
            selectDot(curPosition)
        }

        viewPager2 = viewBinding.viewPager2.apply {
            adapter = TutorialAdapter(tutorialImages)
            // Swiping is off, so pages change only through setCurrentItem in the Next handler.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    curPosition = position
                    indicator.selectDot(curPosition)

                    when(position) {
                        0 -> {
                            txtSubTitle.text = getString(R.string.title_tutorial_sub_top01)
                            txtTitle.text = getString(R.string.title_tutorial_top01)
                        }
                        1 -> {
                            txtSubTitle.text = getString(R.string.title_tutorial_sub_top02)
                            txtTitle.text = getString(R.string.title_tutorial_top02)
                        }
                        2 -> {
                            txtSubTitle.text = getString(R.string.title_tutorial_sub_top03)
                            txtTitle.text = getString(R.string.title_tutorial_top03)
                        }
                        3 -> {
                            txtSubTitle.text = getString(R.string.title_tutorial_sub_top04)
                            txtTitle.text = getString(R.string.title_tutorial_top04)
                            // txtBtnNext is assigned further down, but page 3 is reached only
                            // after a Next click, so it is set by then. Paging never goes back, so
                            // the label is never reset.
                            txtBtnNext.text = getString(R.string.title_btn_start)
                        }
                    }
                }
            })
        }

        btnNext = viewBinding.btnNext
        txtBtnNext = viewBinding.txtBtnNext

        btnLogin = viewBinding.btnLogin
        txtLogin = viewBinding.txtLogin.apply {
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        btnNext.setOnClickListener {

            // With four images, positions 0 to 2 scroll to the next page and position 3 falls to
            // the else branch, which completes the tutorial.
            if(curPosition < tutorialImages.size - 1) {
                viewPager2.setCurrentItem(curPosition + 1, true)

            }else {
                //tutorial 표시 완료 저장
                BPSPreferences.getInstance(requireContext()).setBoolean("pref_show_tutorial", true)

                //메인화면으로 이동한다.
                Intent(context, MainActivity::class.java).let {
                    // Same extras as the login-result path above, so both exits open main the same
                    // way.
                    it.putExtra("type", "all")
                    ViewLinkManager.moveMainHome(requireContext(), it.apply {
                        putExtra("move", 0)
                    })
                }
                // Finishing the splash activity keeps Back from returning to the tutorial.
                requireActivity().finish()
            }
        }

        btnLogin.setOnClickListener {
            /**
             * Login Activity 호출
             */
            ViewLinkManager.moveLoginForResult(requireContext(), activityLauncher)
        }

        return viewBinding.root
    }
}
