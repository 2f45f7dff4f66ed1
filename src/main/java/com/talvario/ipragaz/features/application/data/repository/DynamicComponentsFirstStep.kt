/*
 * Runs the first dynamic-components load by handing two branch calls to handleResponse.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.handleResponse

suspend fun ApplicationRepositoryImpl.loadDynamicComponentsFirstStep() =
    handleResponse(
        { firstDynamicComponentsBranch() },
        { secondDynamicComponentsBranch() }
    )
