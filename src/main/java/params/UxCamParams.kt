/*
 * create returns a new, empty HashMap on each call, so no two events share one map's entries.
 */
package params

import com.talvario.ipragaz.managers.uxcam.UXCamManager

/**
 * The parameter map of a UXCam event, filled by the caller before it is logged.
 */
object UxCamParams {
    fun create(uxCamManager: UXCamManager): HashMap<String, Any> = HashMap()
}
