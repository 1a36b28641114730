package document

import android.net.Uri

/**
 * A file or folder reached through a document provider.
 */
interface DocumentNode {
    fun getName(): String?

    fun exists(): Boolean

    fun getLastModified(): Long

    fun length(): Long

    fun isDirectory(): Boolean

    fun isFile(): Boolean

    fun delete(): Boolean

    fun listFiles(): Array<DocumentNode>

    fun getUri(): Uri
}
