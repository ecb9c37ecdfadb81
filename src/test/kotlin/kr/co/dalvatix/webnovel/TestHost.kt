package kr.co.dalvatix.webnovel

import stubs.keystore.AndroidKeyStoreProvider
import java.security.Security

/**
 * The host's part that a device gives the app and Robolectric does not: the AndroidKeyStore
 * provider stand-in. Call install() before any app class is touched.
 */
object TestHost {

    fun install() {
        val installed = Security.getProvider(AndroidKeyStoreProvider.NAME)
        // Each Robolectric sandbox loads its own copy of the provider class, with its own
        // KeyGenParameterSpec; one installed from another sandbox is replaced.
        if (installed?.javaClass != AndroidKeyStoreProvider::class.java) {
            Security.removeProvider(AndroidKeyStoreProvider.NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
