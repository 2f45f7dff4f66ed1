package com.talvario.core.module

import kotlinx.serialization.json.JsonBuilder

// Json settings used by the server Retrofit client.
internal object ServerJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            // Payload fields the models don't declare are skipped instead of failing decoding.
            ignoreUnknownKeys = true
            explicitNulls = false
        }
    }
}
