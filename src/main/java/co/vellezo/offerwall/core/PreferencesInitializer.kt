package co.vellezo.offerwall.core

import android.content.Context

/**
 * SharedPreferences 인스턴스를 초기화하는 유틸리티 클래스입니다.
 *
 * 이 클래스는 동기화(synchronized)를 적용하여 `SharedPreferences` 인스턴스가
 * 여러 스레드에서 안전하게 초기화되도록 보장합니다.
 */
internal class PreferencesInitializer {

    /**
     * `co.vellezo.g.prefs` 이름의 `SharedPreferences`를 초기화합니다.
     *
     * 동기화를 사용하여 여러 스레드에서 동시에 호출되더라도
     * 안전하게 `SharedPreferences`를 초기화합니다.
     *
     * @param context 애플리케이션의 Context 객체
     */
    @Synchronized
    fun initPreferences(context: Context) {
        if (PreferencesHolder.preferences == null) {
            PreferencesHolder.preferences = context.getSharedPreferences("co.vellezo.g.prefs", Context.MODE_PRIVATE)
        }
    }
}
