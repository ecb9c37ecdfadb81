/*
 * getIntent builds the launch intent with the message under ERROR_MESSAGE. onCreate shows the
 * dialog, whose button finishes the activity, and finish drops the exit transition.
 */
package co.vellezo.offerwall.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.vellezo.offerwall.ui.VellezoDialog

/**
 * 전달받은 에러 메세지를 다이얼로그로 표시한다.
 * 메세지가 없으면 바로 종료한다.
 */
class VellezoDialogActivity : AppCompatActivity() {

    companion object {
        /**
         * The same extra key that OfwListActivity reads for its error dialog.
         */
        private const val EXTRA_MESSAGE = "ERROR_MESSAGE"

        fun getIntent(context: Context, message: String): Intent {
            return Intent(context, VellezoDialogActivity::class.java)
                    .also { intent -> intent.putExtra(EXTRA_MESSAGE, message) }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showDialog()
    }


    private fun showDialog() {
        val message = intent.getStringExtra(EXTRA_MESSAGE)

        // A blank message also ends the activity without showing anything.
        if (message.isNullOrBlank()) {
            finish()
            return
        }

        // Not cancelable, so the activity is meant to end through the button's finish call.
        VellezoDialog.Builder(this)
                .setMessage(message)
                .setSubmitButton("확인") { _, _ -> finish() }
                .setCancelable(false)
                .create()
                .show()
    }


    override fun finish() {
        super.finish()
        // Called after super.finish so the activity closes without an animation.
        overridePendingTransition(0, 0)
    }
}
