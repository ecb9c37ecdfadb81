/*
 * Shows the saved account as a tappable row and signs in with stored tokens. Tapping the row
 * builds a request from the auth token, the secret auth token and FCM data, and posts it through
 * AutoLoginRepository. Success finishes the host activity, while failure shows a toast and then
 * runs the row's delete action, which removes the row, blanks the secret auth token and finishes
 * the activity. The login button instead asks the host MemberActivity to swap in a web view at the
 * login path, so this fragment must be hosted by MemberActivity.
 */
package kr.co.dalvatix.webnovel.ui.member.auto

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import kr.co.dalvatix.webnovel.data.req.ReqAuthLoginData
import kr.co.dalvatix.webnovel.databinding.FragmentAutoLoginBinding
import kr.co.dalvatix.webnovel.databinding.ViewAutoLoginAccountBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.member.MemberActivity
import kr.co.dalvatix.webnovel.ui.member.auto.model.AutoLoginRepository
import kr.co.dalvatix.webnovel.ui.member.auto.model.AutoLoginRepositoryCallbackListener
import kr.co.dalvatix.webnovel.ui.web.webview.FragmentWebView
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentAutoLogin : Fragment() {

    private val tag = this.javaClass.simpleName

    private var _binding : FragmentAutoLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which clears _binding; reading it outside
     * that window throws a NullPointerException.
     */
    private val viewBinding get() = _binding!!

    private lateinit var parentAccountView : LinearLayoutCompat
    private lateinit var btnLogin : FrameLayout
    private lateinit var txtLogin : AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAutoLoginBinding.inflate(inflater,  container, false)
        initView()
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun initView(){
        parentAccountView = viewBinding.layoutParentAccount
        // Each onCreateView adds one new account row to the freshly inflated container.
        parentAccountView.addView(makeAutoAccountInfoView())

        btnLogin = viewBinding.btnLogin
        btnLogin.setOnClickListener {
            (requireActivity() as MemberActivity).apply {
                "/login".let { url ->
                    FragmentWebView.newInstance(url)
                }.run {
                    (this!!).run {
                        // Here this is the new FragmentWebView, and setFragment resolves to the
                        // host activity's method from the outer apply. This fragment is replaced
                        // and the toolbar gets the login title; unlike the intent path, isMyPage
                        // is not called.
                        setFragment(this)
                    }
                }
            }
        }

        txtLogin = viewBinding.txtLogin
        txtLogin.run {
            // Assigning replaces every existing paint flag with the underline flag alone.
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun makeAutoAccountInfoView() : View {
        return ViewAutoLoginAccountBinding.inflate(layoutInflater).apply binding@{
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).run {
                requireContext().apply {
                    // A 12 dp top margin, converted to pixels for the current display.
                    setMargins(0, BPViewUtil.getDpToPx(this, 12),0,0)
                }
                this@binding.root.layoutParams = this
            }

            val txtAccount = this.txtAccount
            val btnDelete = this.btnDelete

            BPLogManager.i(tag, "user id : ${BPAccountUtil.getUserID(requireContext())}")

            txtAccount.text = BPAccountUtil.getUserID(requireContext())
            btnDelete.setOnClickListener {
                this@FragmentAutoLogin.apply {
                    parentAccountView.removeView(this@binding.root)
                    requireContext().apply {
                        // Only the secret token is blanked; the plain auth token is left as
                        // stored.
                        BPAccountUtil.setSecretAuthToken(this, "")
                    }
                    // Goes through MemberActivity.finish, so the caller still receives RESULT_OK.
                    requireActivity().finish()
                }
            }

            // An empty user ID runs the delete action at once, during inflation: the secret token
            // is cleared and the activity finishes. The row is not yet in parentAccountView at
            // this point, because addView receives it only after this method returns.
            if(txtAccount.text.isEmpty()){
                btnDelete.callOnClick()
            }

            this.root.setOnClickListener {
                this@FragmentAutoLogin.apply {
                    requireContext().run {
                        AutoLoginRepository(this)
                    }.run {
                        requireContext().run {
                            BPAccountUtil.getAuthToken(this)
                        }.let {
                            requireContext().run {
                                BPAccountUtil.getSecretAuthToken(this)
                            }.let {  strSecretAT ->
                                requireContext().run {
                                    BPUtil.getFCMReqData(this)
                                }.run {
                                    // The argument order is auth token, secret auth token, then
                                    // FCM data from BPUtil; the auth token arrives here as it from
                                    // the outer let.
                                    ReqAuthLoginData(it, strSecretAT, this)
                                }
                            }
                        }.let { reqAuthLoginData ->
                            postAuthLogin(
                                reqAuthLoginData,
                                object : AutoLoginRepositoryCallbackListener{
                                    override fun success() {
                                        this@FragmentAutoLogin.run{
                                            requireActivity().finish()
                                        }
                                    }

                                    override fun failed() {
                                        this@FragmentAutoLogin.run{
                                            requireActivity().apply {
                                                BPViewUtil.showCustomToast(
                                                    this, "", "자동 로그인에 실패하였습니다.", "", 0
                                                )
                                            }
                                        }.run {
                                            // After the toast, failure reuses the delete action,
                                            // so the secret token is cleared and the activity
                                            // finishes.
                                            btnDelete.callOnClick()
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }.root
    }
}
