package cn.com.daltator.sfa

import cn.com.daltator.lib_common.di.net.NetLogModule
import cn.com.daltator.lib_common.di.net.NetModule
import cn.com.daltator.lib_common.di.net.NetRepositoryManager
import cn.com.daltator.lib_module.di.NetConfigModule
import cn.com.daltator.sfa.repo.CacheListImpl
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL

/**
 * Starts the backend stand-in (stubs/server) on 127.0.0.1:443 as a process, once per test JVM. Its
 * trust store must exist before this JVM makes its first TLS connection, so TLS is only tried after
 * the stand-in has written it; a stand-in of another checkout holding the port is waited out.
 */
object BackendStandIn {
    private val work = File("target/sfa-server")
    private var process: Process? = null

    @Synchronized
    fun start() {
        if (File(work, "truststore.p12").exists() && answers()) return
        work.mkdirs()
        val deadline = System.currentTimeMillis() + 180_000
        while (System.currentTimeMillis() < deadline) {
            if (process?.isAlive != true) {
                process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path,
                    "stubs/server/SfaServer.java", "--work", work.path)
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.appendTo(File(work, "server.log")))
                    .start()
                Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
            }
            Thread.sleep(500)
            if (File(work, "truststore.p12").exists() && listening() && answers()) return
        }
        error("the backend stand-in did not start; see ${File(work, "server.log").absolutePath}")
    }

    /** The app's network repository, wired as its NetModule wires it, talking to the stand-in. */
    fun repository() = NetRepositoryManager().apply {
        val client = NetModule.provideClient(NetConfigModule.provideOkhttpConfiguration(),
            NetLogModule.provideLogInterceptor(), NetConfigModule.provideInterceptors(CacheListImpl()))
        mRetrofit = NetModule.provideRetrofit(client, NetConfigModule.provideHttpUrl(), NetModule.provideGson())
    }

    private fun listening() = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", 443), 500) }
        true
    } catch (e: Exception) {
        false
    }

    private fun answers() = try {
        (URL("https://mallapi.example/").openConnection() as HttpURLConnection).run {
            requestMethod = "HEAD"
            connectTimeout = 1000
            responseCode == 200
        }
    } catch (e: Exception) {
        false
    }
}
