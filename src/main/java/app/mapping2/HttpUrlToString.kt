/*
 * Turns an OkHttp HttpUrl into its string form and never returns null.
 */
package app.mapping2

import okhttp3.HttpUrl
import coil.request.Options

class HttpUrlToString : ModelConverter<HttpUrl, String> {
    override fun convert(input: HttpUrl, options: Options): String {
        return input.toString()
    }
}
