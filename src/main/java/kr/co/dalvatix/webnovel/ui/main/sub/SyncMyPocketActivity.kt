/*
 * Runs a pocket book data sync through MyPocketSyncManager and shows its progress as a percentage
 * bar. onCreate binds the views, sets up the two buttons and starts the first sync. After that,
 * the manager's listener callbacks drive the flow. The confirm callback saves the reported book
 * list, and each syncSuccess advances the bar and requests chapters for the next book. A failure
 * swaps the progress layout for the failure layout, from which retry starts a fresh sync.
 */
package kr.co.dalvatix.webnovel.ui.main.sub

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BookInfoData
import kr.co.dalvatix.webnovel.databinding.ActivitySyncMyPocketBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.download.MyPocketSyncManager
import kr.co.dalvatix.webnovel.manager.download.SyncMyPocketBookDataListener
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundTB16
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.setFullSizeScreen
import kr.co.dalvatix.webnovel.util.setStatusBarChangeTheme

class SyncMyPocketActivity : AppCompatActivity() {
	private lateinit var viewBinding: ActivitySyncMyPocketBinding
	internal lateinit var layoutSyncRate: LinearLayoutCompat
	internal lateinit var progressBar: ProgressBar
	private lateinit var normalProgressBar: ProgressBar
	internal lateinit var txtSyncRate: AppCompatTextView
	internal lateinit var txtSyncGuide: AppCompatTextView
	internal lateinit var layoutSyncFailed: LinearLayoutCompat
	private lateinit var btnNext: ButtonRoundTB16
	private lateinit var btnReTry: ButtonRoundTB16
	private val tag = javaClass.simpleName

	override fun onCreate(savedInstanceState: Bundle?) {
		// installSplashScreen and setFullSizeScreen run before super.onCreate, as the splash
		// screen API requires.
		installSplashScreen()
		setFullSizeScreen()
		super.onCreate(savedInstanceState)
		setToolbarColorChange()
		viewBinding = ActivitySyncMyPocketBinding.inflate(layoutInflater)
		setContentView(viewBinding.root)

		layoutSyncRate = viewBinding.layoutSyncRate
		progressBar = viewBinding.progressBar
		normalProgressBar = viewBinding.normalProgressBar
		txtSyncRate = viewBinding.txtSyncRate
		txtSyncGuide = viewBinding.txtSyncGuide
		layoutSyncFailed = viewBinding.layoutSyncFailed

		btnNext = viewBinding.btnNext
		// Both buttons get a background, caption, caption colour and right-side icon; only their
		// resources and click actions differ.
		btnNext.setButtonBackground(R.drawable.bg_btn_round_color_btn_02)
		btnNext.setButtonCaption("다음에 하기")
		btnNext.setButtonCaptionColor(getColor(R.color.color_btn_02_txt))
		btnNext.setVisibleLeftIcon(false)
		btnNext.setVisibleRightIcon(true)
		btnNext.setRightIcon(R.drawable.ic_exit)
		btnNext.setRightIconColor(getColor(R.color.color_btn_02_txt))
		btnNext.setOnClickListener {
			finish()
		}

		btnReTry = viewBinding.btnReload
		btnReTry.setButtonBackground(R.drawable.bg_btn_round)
		btnReTry.setButtonCaption("다시 시도")
		btnReTry.setButtonCaptionColor(getColor(R.color.white_always))
		btnReTry.setVisibleLeftIcon(false)
		btnReTry.setVisibleRightIcon(true)
		btnReTry.setRightIcon(R.drawable.ic_refresh)
		btnReTry.setRightIconColor(getColor(R.color.white_always))
		btnReTry.setOnClickListener {
			syncMyPocketBookData()
		}

		syncMyPocketBookData()
	}

	private fun syncMyPocketBookData() {
		// Each call builds a new manager and a new empty list, so a retry never reuses state from
		// an earlier run.
		val myPocketManager = MyPocketSyncManager(this)
		var myPocketBookData = ArrayList<BookInfoData>()

		myPocketManager.setSyncMyPocketManagerListener(object : SyncMyPocketBookDataListener {
			// Saves the list the manager reports and keeps the same list locally, so syncSuccess
			// can remove entries from it as they finish.
			override fun showSyncMyPocketUserConfirm(data: ArrayList<BookInfoData>) {
				myPocketManager.saveMyPocketBookData(data)
				myPocketBookData = data
			}

			override fun syncMyPocketBook() {
				// Shows the completion text, marks the pocket as synced, waits one second and then
				// closes the screen.
				CoroutineScope(Dispatchers.Main).launch {
					txtSyncGuide.text = getString(R.string.text_sync_complete)
					myPocketManager.setIsSyncMyPocket()
					delay(1000)
					finish()
				}
			}

			@SuppressLint("SetTextI18n")
			override fun syncSuccess(status: Boolean, position: Int) {
				BPLogManager.i(tag, "sync my pocket data position : $position, is status : $status")

				// With an empty list there is nothing left to count, so the screen simply closes.
				if(myPocketBookData.size > 0) {
					CoroutineScope(Dispatchers.Main).launch {
						// Each callback adds one to the bar. For example, with max 4 and progress
						// reaching 3, the rate is 300 / 4 = 75, shown as "75%".
						progressBar.progress += 1
						val progressData = progressBar.progress

						val rate = (progressData * 100.0f) / progressBar.max
						txtSyncRate.text = "${rate.toInt()}%"
					}

					// This runs right away on the callback's thread, while the bar update above is
					// queued on the main thread.
					myPocketBookData.removeAt(position)

					if(myPocketBookData.size > 0) {
						// The next request always passes index 0 and the head of the list, so
						// books are processed front to back, one per callback.
						myPocketManager.saveMyPocketBookChapterData(0, myPocketBookData[0])
					}
				} else {
					finish()
				}
			}

			override fun failed() {
				// Hides the progress layout and shows the failure layout.
				layoutSyncRate.visibility = View.GONE
				layoutSyncFailed.visibility = View.VISIBLE
			}

			override fun syncMyPocketFinish() {
				finish()
			}
		})

		myPocketManager.syncMyPocketData()
	}

	private fun setToolbarColorChange() {
		// The status bar style follows the current theme; only the first argument changes between
		// the two branches.
		if(BPViewUtil.isLightThemeMode(this)) {
			setStatusBarChangeTheme(true, true)
		} else {
			setStatusBarChangeTheme(false, true)
		}
	}
}
