/*
 * Derives a file's extension and places the image cache folder inside a given directory.
 */
package app.io

import java.io.File

/**
 * Returns the text after the last dot, or an empty string if there is no dot: "a.tar.gz" gives
 * "gz".
 */
val File.extension: String
    get() = name.substringAfterLast('.', "")

internal fun resolveImageCacheDir( dir: File ):File {
    val IMAGE_CACHE_PATH = "image_cache"
    val child =File( IMAGE_CACHE_PATH )
    // childのルート部分の長さ（0より大きければ絶対パス）
    val parentEnd = run {
        val sep = File.separatorChar
        val path = child.path
        val slash = path.indexOf( sep )
        when {
            // startsWith("/")
            slash == 0 -> {
                // 先頭が"//"はUNCパス
                if ( path.length > 1 && path[1] == sep ) {
                    // 共有名の後ろまでスキップ
                    val shareEnd = path.indexOf( sep, 2 )
                    if ( shareEnd < 0 ) return child
                    path.indexOf( sep, shareEnd + 1 ).let { if ( it < 0 ) path.length else it + 1 }
                }
                // 通常は"root/"が親
                else slash + 1
            }
            // "D:/"等
            slash > 0 && path[ slash - 1 ] == ':' -> slash + 1
            else -> {
                var trailingSlash = slash == -1 && path.endsWith( ':' )
                if ( trailingSlash ) path.length else null
            }
        }
    }
    // A rooted child is returned unchanged. "image_cache" has no separator and no drive colon, so
    // parentEnd is null and the child is joined to dir.
    if ( parentEnd != null && parentEnd > 0 ) return child
    val parent = dir.toString()
    // A separator is added only when dir lacks a trailing one: "/data/cache" gives
    // "/data/cache/image_cache", and an empty dir gives just "image_cache".
    return when {
        parent.isEmpty() || parent.endsWith( File.separatorChar ) ->
            File(parent + child)
        else -> File(parent + File.separatorChar + child)
    }
}
