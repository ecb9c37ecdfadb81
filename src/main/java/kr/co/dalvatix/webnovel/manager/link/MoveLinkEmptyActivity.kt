/*
 * Relays the launching intent's type and move extras to MainActivity and finishes at once, without
 * setting a layout of its own.
 */
package kr.co.dalvatix.webnovel.manager.link

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import kr.co.dalvatix.webnovel.ui.main.MainActivity

class MoveLinkEmptyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val type = intent.getStringExtra("type")
        // If the intent has no move extra, -1 is forwarded.
        val move = intent.getIntExtra("move",-1)

        val intent = Intent(this, MainActivity::class.java).also {
            it.putExtra("type",type)
            it.putExtra("move",move)
            // CLEAR_TOP removes any activities above an existing MainActivity in the task.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        startActivity(intent)
        finish()
    }
}
