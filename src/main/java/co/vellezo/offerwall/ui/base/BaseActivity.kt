/*
 * Common superclass of the offerwall's activities; it adds nothing to AppCompatActivity.
 */
package co.vellezo.offerwall.ui.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
