/*
 * Pairs each point status with a fixed string label held in type.
 */
package com.talvario.ipragaz.features.point.domain.model

enum class PointStatusType(val type: String) {
    GAIN("Kazanim"),
    USE("Kullanim")
}
