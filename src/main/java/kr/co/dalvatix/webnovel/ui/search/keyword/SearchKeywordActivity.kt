/*
 * Hosts the keyword search screen: it inflates its own layout, then places a new
 * FragmentSearchKeyword into the fragment_parent_view container through a fragment transaction.
 */
package kr.co.dalvatix.webnovel.ui.search.keyword

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivitySearchKeywordBinding

class SearchKeywordActivity : AppCompatActivity() {
    private val TAG = "SearchKeywordActivity"
    private lateinit var viewBinding: ActivitySearchKeywordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySearchKeywordBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setFragment(FragmentSearchKeyword())
    }

    private fun setFragment(fr: Fragment) {
        /*
        * supportFragmentManager : FragmentManager 객체를 얻음
        * beginTransaction : FragmentTransaction 클래스의 객체 구함
        * replace : fragment를 교체함
        * commit : 저장
        * */
        val fm = supportFragmentManager
        val transation = fm.beginTransaction()
        // replace removes any fragment already in the container before adding this one.
        transation.replace(R.id.fragment_parent_view, fr)
        transation.setReorderingAllowed(true)
        // commit only schedules the transaction; the fragment is attached later, not before commit
        // returns.
        transation.commit()
    }
}
