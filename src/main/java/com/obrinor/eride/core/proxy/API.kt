/*
 * Lazily builds and caches four backend repositories using double-checked locking. Each one is
 * created by build() from the application context, the current base URL, the app's version name,
 * the debug flag and the default flavour. The thread executor and the main-thread
 * PostExecutionThread are created once and are never reset by clear(). Application.get() must be
 * usable before the first repository getter is read.
 */
package com.obrinor.eride.core.proxy

import android.content.Context
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.data.core.Application
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.croe.repo.AuthRepo
import com.obrinor.eride.domain.croe.repo.CommonRepo
import com.obrinor.eride.domain.croe.repo.LogicRepo
import com.obrinor.eride.domain.croe.repo.UpdateRepo
import com.obrinor.eride.domainimpl.repoimpl.AuthRepoImpl
import com.obrinor.eride.domainimpl.repoimpl.CommonRepoImpl
import com.obrinor.eride.domainimpl.repoimpl.LogicRepoImpl
import com.obrinor.eride.domainimpl.repoimpl.UpdateRepoImpl
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The repositories of the backend, one of each [com.obrinor.eride.domain.croe.repo.Repo.Type], built
 * on first use against the current environment's [baseUrl]. [clear] drops them, so that the next
 * call builds them again (after an environment switch or a logout).
 */
object API {

    /**
     * Read again by every build(), so a repository built after EnvConfig.changeEnv points at the
     * new environment's host.
     */
    val baseUrl: String
        get() = EnvConfig.env.API_BASE_URL

    /** Runs the requests of the use cases. */
    val provideThreadExecutor: Executor by lazy { Executors.newCachedThreadPool() }

    /** Where the use cases deliver their results. */
    val postExecutionThread: PostExecutionThread by lazy { PostExecutionThread(AndroidSchedulers.mainThread()) }

    /**
     * Volatile, so a thread that reads the field outside the lock sees a fully built repository.
     */
    @Volatile
    private var logic: LogicRepo? = null

    @Volatile
    private var auth: AuthRepo? = null

    @Volatile
    private var common: CommonRepo? = null

    @Volatile
    private var update: UpdateRepo? = null

    /**
     * The first null check skips the lock once the repository is built. The second check, inside
     * the lock, makes two racing threads build it only once.
     */
    val LOGIC: LogicRepo
        get() = logic ?: synchronized(this) { logic ?: build(::LogicRepoImpl).also { logic = it } }

    val AUTH: AuthRepo
        get() = auth ?: synchronized(this) { auth ?: build(::AuthRepoImpl).also { auth = it } }

    val COMMON: CommonRepo
        get() = common ?: synchronized(this) { common ?: build(::CommonRepoImpl).also { common = it } }

    val UPDATE: UpdateRepo
        get() = update ?: synchronized(this) { update ?: build(::UpdateRepoImpl).also { update = it } }

    /**
     * Callers that already hold a repository keep using the old one. Only later reads of LOGIC,
     * AUTH, COMMON or UPDATE build new ones.
     */
    fun clear() {
        synchronized(this) {
            logic = null
            auth = null
            common = null
            update = null
        }
    }

    /**
     * If the package lookup throws, or there is no version name, the repository gets an empty
     * string as its version.
     */
    private fun <R> build(create: (Context, String, String, Boolean, AppFlavors) -> R): R {
        val context = Application.get()
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        return create(context, baseUrl, versionName.orEmpty(), EnvConfig.IS_DEBUG, AppFlavors.getDefault())
    }

    /**
     * Holds the scheduler on which the use cases deliver their results.
     */
    class PostExecutionThread(val scheduler: Scheduler)
}
