/*
 * Wraps a content uri and answers each property with a fresh provider query on every call, with no
 * caching. exists, delete and listFiles turn failures into false or a short list instead of
 * throwing, except for a RuntimeException raised while closing the listing cursor. Listing reads
 * only child ids and returns new instances of this class, which query their own properties later.
 */
package document

import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import docfile.ContentUriRef
import utils.StreamUtils

/**
 * [DocumentNode] backed by a [ContentUriRef].
 */
class UriDocumentFile(private val target: ContentUriRef) : DocumentNode {


    override fun getName(): String? {
        return StreamUtils.queryForString(target.context, target.uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME)
    }

    fun getType(): String? {
        val rawType=StreamUtils.queryForString(target.context, target.uri, DocumentsContract.Document.COLUMN_MIME_TYPE)
        // A directory reports a null type, so callers can't tell it apart from a document with no
        // type.
        if (DocumentsContract.Document.MIME_TYPE_DIR == rawType) {
            return null
        }
        return rawType
    }

    override fun isDirectory(): Boolean {
        val rawType=StreamUtils.queryForString(target.context, target.uri, DocumentsContract.Document.COLUMN_MIME_TYPE)
        return DocumentsContract.Document.MIME_TYPE_DIR == rawType
    }

    override fun isFile(): Boolean {
        val rawType=StreamUtils.queryForString(target.context, target.uri, DocumentsContract.Document.COLUMN_MIME_TYPE)
        // Needs a non-empty type that isn't the directory type, so a null type makes both this and
        // isDirectory false.
        return DocumentsContract.Document.MIME_TYPE_DIR != rawType && !rawType.isNullOrEmpty()
    }


    override fun getLastModified(): Long {
        return StreamUtils.queryForLong(target.context, target.uri, DocumentsContract.Document.COLUMN_LAST_MODIFIED)
    }

    override fun length(): Long {
        return StreamUtils.queryForLong(target.context, target.uri, DocumentsContract.Document.COLUMN_SIZE)
    }

    override fun exists(): Boolean {
        val resolver = target.context.contentResolver
        var c: Cursor? = null
        try {
            c = resolver.query(target.uri, arrayOf(
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID), null, null, null)
            // Any returned row means the document exists. A null cursor throws on the !!, and that
            // exception is logged and yields false.
            return c!!.count > 0
        } catch (e: Exception) {
            Log.w("DocumentFile", "Failed query: $e")
        } finally {
            StreamUtils.closeQuietly(c)
        }
        return false
    }

    override fun delete(): Boolean {
        return try {
            DocumentsContract.deleteDocument(target.context.contentResolver, target.uri)
        } catch (e: Exception) {
            // Any exception from the provider is reported as false instead of propagating.
            false
        }
    }

    override fun getUri(): Uri {
        return target.uri
    }


    override fun listFiles(): Array<DocumentNode> {
        val context = target.context
        val resolver = context.contentResolver
        val parentDocumentUri=target.uri
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(parentDocumentUri,
                DocumentsContract.getDocumentId(parentDocumentUri))
        val results = ArrayList<Uri>()
        var c: Cursor? = null
        try {
            // Only the id column is fetched. Each child's metadata comes later from its own
            // queries.
            c = resolver.query(childrenUri, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID),
                    null, null, null)
            while (c!!.moveToNext()) {
                val documentId = c.getString(0)
                // Children are built from the parent's uri so they stay inside the same tree.
                val documentUri = DocumentsContract.buildDocumentUriUsingTree(parentDocumentUri,
                        documentId)
                results.add(documentUri)
            }
        } catch (e: Exception) {
            // Uris read before the failure are kept, so a failure partway through the scan returns
            // a partial list rather than an empty one.
            Log.w("DocumentFile", "Failed query: $e")
        } finally {
            if (c != null) {
                try {
                    c!!.close()
                } catch (e: RuntimeException) {
                    // Close failures are ignored unless they are runtime exceptions, which are
                    // rethrown and replace the method's result.
                    throw e
                } catch (ignore: Exception) {
                }

            }
        }

        return results.map { ContentUriRef(context, it) }.map {
            UriDocumentFile(it)
        }.toTypedArray()
    }

}
