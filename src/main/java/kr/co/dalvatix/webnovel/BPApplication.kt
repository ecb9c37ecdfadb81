package kr.co.dalvatix.webnovel

import android.app.Application
import co.vellezo.offerwall.Vellezo

class BPApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // 오퍼월(Vellezo) 초기화: 사용자는 오퍼월을 열 때(ConsignmentActivity) 설정한다.
        Vellezo.initialize(this, BuildConfig.VELLEZO_KEY, packageName)
    }
}
