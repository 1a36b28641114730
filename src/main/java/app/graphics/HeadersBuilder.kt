/*
 * Wraps one untyped list that callers fill with different contents depending on use. It may hold
 * alternating header names and values that become a Headers object, trim path contents applied to
 * an Android Path, or transcoder entries searched by data class. Each group of methods casts the
 * list to the element type it expects, so a given instance must be filled and read in only one of
 * these roles. The two transcoder lookups are synchronized on the instance.
 */
package app.graphics

import android.graphics.Path
import app.anim.TrimPathContent
import app.codec.IdentityTranscoder
import app.path.TrimPaths
import app.transcode.ResourceTranscoder
import app.transcode.TranscoderEntry

class HeadersBuilder {

  // Header names and values, trim path contents or transcoder entries, depending on use
  @JvmField
  val pairs: ArrayList<Any?>

  constructor() {
    pairs = ArrayList(20)
  }

  constructor(kind: Int) {
    if (kind != 1) {
      pairs = ArrayList()
    } else {
      pairs = ArrayList()
    }
  }

  /**
   * Names and values alternate, so each name sits at an even index with its value right after it.
   * The value is stored trimmed.
   */
  fun add(header: String, value: String) {
    pairs.add(header)
    pairs.add(value.trim())
  }

  fun removeAll(name: String) {
    var i = 0
    while (i < pairs.size) {
      if (name.equals(pairs[i] as String, ignoreCase = true)) {
        pairs.removeAt(i) // name
        pairs.removeAt(i) // value
        // Both removals shift the next pair into index i, so stepping back two cancels the step
        // below and the same index is checked again.
        i -= 2
      }
      i += 2
    }
  }

  // Applies every visible trim path content to the path, last one first
  fun applyPath(path: Path) {
    for (i in pairs.indices.reversed()) {
      val content = pairs[i] as TrimPathContent?
      if (content != null && !content.hidden) {
        // Start and end are divided by 100 and the offset by 360. For example, an end of 50 gives
        // 0.5 and an offset of 90 gives 0.25.
        TrimPaths.applyTrimPath(
          path,
          content.start.value / 100f,
          content.end.value / 100f,
          content.offset.value / 360f
        )
      }
    }
  }

  fun build(): Headers = Headers((pairs as ArrayList<String>).toTypedArray())

  @Synchronized fun getTranscoder(
    fromDataClass: Class<*>, toDataClass: Class<*>
  ): ResourceTranscoder {
    // No need to transcode.
    if (toDataClass.isAssignableFrom(fromDataClass)) {
      return IdentityTranscoder.instance
    }
    // The first registered entry whose source accepts the input class and whose output fits the
    // target wins, so registration order decides between overlapping entries.
    for (entry in pairs as ArrayList<TranscoderEntry>) {
      if (entry.fromClass.isAssignableFrom(fromDataClass) && toDataClass.isAssignableFrom(entry.toClass)) {
        return entry.transcoder
      }
    }
    throw IllegalArgumentException("No transcoder registered to transcode from " + fromDataClass + " to " + toDataClass)
  }

  @Synchronized fun getTranscodeClasses(
    fromDataClass: Class<*>, toDataClass: Class<*>
  ): ArrayList<Class<*>> {
    val transcodeClasses = ArrayList<Class<*>>()
    // No need to transcode.
    if (toDataClass.isAssignableFrom(fromDataClass)) {
      transcodeClasses.add(toDataClass)
      return transcodeClasses
    }
    for (entry in pairs as ArrayList<TranscoderEntry>) {
      // Unlike the transcoder lookup, this collects every matching output class, each listed once.
      if (entry.fromClass.isAssignableFrom(fromDataClass) && toDataClass.isAssignableFrom(entry.toClass) &&
        !transcodeClasses.contains(entry.toClass)
      ) {
        transcodeClasses.add(entry.toClass)
      }
    }
    return transcodeClasses
  }
}
