/*
 * Builds t_2 records for processes, either from given values or from the running processes that
 * ActivityManager reports under the app's uid. Each record gets a name, pid, importance and a
 * boolean through the t_2.a_2() builder chain.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import com.google.firebase.crashlytics.internal.model.t_2

object ProcessInfoCollector {


        fun buildProcessInfo(
            processName: String,
            pid: Int,
            importance: Int = 0
        ): t_2 {
            // The boolean is always false here; listAppProcesses sets it only for the process
            // whose name equals the application's process name.
            return t_2.a_2()
                .e(processName)
                .d(pid)
                .c(importance)
                .b(false)
                .a()
        }


        fun listAppProcesses(context: Context): ArrayList<t_2> {
            val foregroundAppUid = context.applicationInfo.uid
            val packageName = context.applicationInfo.processName
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // A missing ActivityManager and a null process list both give an empty result.
            val processes = am?.runningAppProcesses ?: emptyList()

            return processes
                .filterNotNull()
                .filter { it.uid == foregroundAppUid }
                .map { process ->
                    t_2.a_2()
                        .e(process.processName)
                        .d(process.pid)
                        .c(process.importance)
                        .b(process.processName == packageName)
                        .a()
                }
                .let { ArrayList(it) }
        }
    }
