package backend

/**
 * The backend stand-in for the tests: one server per test JVM, on a free port of 127.0.0.1, which the app
 * reaches through the system property eride.backend.port. AppTestRunner keeps this package out of
 * Robolectric's sandbox class loaders, so every test class sees the same server and its [BackendServer.state].
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer().also { System.setProperty("eride.backend.port", it.start(0).toString()) }
    }
}
