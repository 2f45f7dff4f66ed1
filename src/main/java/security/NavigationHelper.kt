/*
 * Checks the path of the app's files folder for signs of a cloned copy; when it finds one, it
 * closes all the app's activities and kills its own process.
 */
package security

import android.app.Activity
import android.os.Process

/**
 * Stops the app when it runs in a cloned environment: a second ("dual app") user, or inside
 * another app that hosts copies of apps under its own data folder.
 */
class NavigationHelper {

    fun checkCloningEnvironment(activity: Activity) {
        val path = activity.filesDir.path
        // An installed app's files live under <data>/<user>/<package>/files, so the path holds no
        // more dots than the package name; a cloner nests the app under a package of its own.
        val cloned = path.contains("/$DUAL_APP_USER/") ||
            path.count { it == '.' } > activity.packageName.count { it == '.' }
        // Worked example for package a.b.c, which has two dots: the path /data/user/0/a.b.c/files
        // also has two dots and passes, while /data/user/0/x.y/a.b.c/files has three and stops the
        // app.
        if (cloned) {
            activity.finishAffinity()
            Process.killProcess(Process.myPid())
        }
    }

    private companion object {
        /** The user id that phone makers give the second copy of an app. */
        const val DUAL_APP_USER = "999"
    }
}
