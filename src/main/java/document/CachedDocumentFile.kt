/*
 * Represents a document whose name, type, timestamp and size were fixed at construction, so those
 * getters answer without querying the provider. Existence, deletion, the uri and the fallback
 * listing go to the wrapped UriDocumentFile. Listing runs one provider query with metadata columns
 * and passes each cursor row, with a child UriDocumentFile, to d_2.k.
 */
package document

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import com.bumptech.glide.d_2
import columns.ColumnSpec
import database.getColumnValue
import docfile.ContentUriRef
import utils.StreamUtils

/**
 * [DocumentNode] which has already resolved properties.
 */
class CachedDocumentFile(
        private val context: Context,
        private val delegate: UriDocumentFile, private val name: String?,
        private val mimeType: String?,
        private val lastModified: Long?,
        private val size: Long?) : DocumentNode
{
    override fun getName() = name

    override fun exists() = delegate.exists()

    // A null timestamp reads as 0, as length() does for a null size.
    override fun getLastModified()=lastModified?:0L

    override fun length(): Long = size?:0L

    override fun isDirectory(): Boolean = mimeType == DocumentsContract.Document.MIME_TYPE_DIR

    // A null or empty type counts as neither file nor directory, so isFile and isDirectory both
    // return false.
    override fun isFile(): Boolean = !mimeType.isNullOrEmpty() && !isDirectory()


    override fun delete()=delegate.delete()

    override fun listFiles(): Array<DocumentNode> {
        val resolver = context.contentResolver
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(getUri(),
                DocumentsContract.getDocumentId(getUri()))
        val results = mutableListOf<DocumentNode>()
        var c: Cursor? = null
        try {
            // All children and their metadata columns come from this single query, and each row is
            // later handed to d_2.k.
            c = resolver.query(
                    childrenUri,
                    arrayOf(
                            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                            DocumentsContract.Document.COLUMN_MIME_TYPE,
                            DocumentsContract.Document.COLUMN_FLAGS,
                            DocumentsContract.Document.COLUMN_SIZE,
                            DocumentsContract.Document.COLUMN_LAST_MODIFIED),
                    null,
                    null,
                    null)
            // A null cursor makes the !! throw, which the catch below turns into the delegate
            // listing.
            while (c!!.moveToNext()) {
                // Rows with a null document id are skipped instead of failing the whole listing.
                val documentId = getColumnValue(
                        c, DocumentsContract.Document.COLUMN_DOCUMENT_ID, ColumnSpec.STRING) as String? ?: continue
                val documentUri = DocumentsContract.buildDocumentUriUsingTree(getUri(), documentId)
                val treeDocumentId = DocumentsContract.getTreeDocumentId(documentUri)
                // Use the document's own id when the uri is a document uri, else the tree's id.
                val documentUriReally = DocumentsContract.buildDocumentUriUsingTree(documentUri,
                        if (DocumentsContract.isDocumentUri(context, documentUri)) {
                            DocumentsContract.getDocumentId(documentUri)
                        } else treeDocumentId)
                results.add(d_2.k(
                        context, UriDocumentFile(
                        ContentUriRef(context, documentUriReally)), c))
            }
        } catch (e: Exception) {
            // we couldn't list it - try delegate
            results.clear()
            // Rows added before the failure are dropped first, so the result is never a mix of
            // partial rows and the delegate's entries.
            results.addAll(delegate.listFiles().toList())
        } finally {
            StreamUtils.closeCursorQuietly(c)
        }

        return results.toTypedArray()
    }

    override fun getUri(): Uri {
        return delegate.getUri()
    }
}
