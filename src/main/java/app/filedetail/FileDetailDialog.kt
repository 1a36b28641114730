/*
 * Shows the properties of one file or folder in a dialog, for a path passed in the fragment
 * arguments. onCreate reads "file_path" into filePath, and q depends on it, so q must run after
 * onCreate. q inflates the layout, finds every required view, and wraps them in
 * DialogFileDetailBinding. It then fills in the name, parent folder, date, size and type right
 * away. The APK details, the media resolution and the folder size are loaded later by coroutines
 * on Dispatchers.IO, and each of them receives the dialog itself.
 */
package app.filedetail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.apk.ApkFileModel
import com.google.android.gms.internal.ads.gm0
import com.velvonor.cleaner.R
import com.velvonor.cleaner.view.CircleColorView
import databinding.DialogFileDetailBinding
import app.dialog.DialogClickListener
import filetype.FileTypeHelper
import app.ui.i0_2
import app.util3.CommonUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class FileDetailDialog : i0_2() {
    /**
     * Set only in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var filePath: String
    /**
     * Assigned in q before any background loader starts, so the loaders, which receive this
     * dialog, find it already set.
     */
    lateinit var binding: DialogFileDetailBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when there is no arguments bundle, and the
        // !! throws when the bundle lacks "file_path".
        filePath = requireArguments().getString("file_path")!!
    }

    override fun q(bundle: Bundle?): Dialog {
        // Inflate the layout and bind its views; the first missing view aborts with its resource name.
        val view = layoutInflater.inflate(R.layout.dialog_file_detail, null, false)
        // The return type is Nothing, so a call can sit after ?: and each lookup below has a
        // non-null type from then on.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val apkDetails = CommonUtils.findChildViewById(R.id.apk_details, view) as LinearLayout?
            ?: missingView(R.id.apk_details)
        val apkInstalledVersion = CommonUtils.findChildViewById(R.id.apk_installed_version, view) as TextView?
            ?: missingView(R.id.apk_installed_version)
        val apkName = CommonUtils.findChildViewById(R.id.apk_name, view) as TextView?
            ?: missingView(R.id.apk_name)
        val apkPackage = CommonUtils.findChildViewById(R.id.apk_package, view) as TextView?
            ?: missingView(R.id.apk_package)
        val apkVersion = CommonUtils.findChildViewById(R.id.apk_version, view) as TextView?
            ?: missingView(R.id.apk_version)
        val contents = CommonUtils.findChildViewById(R.id.contents, view) as TextView?
            ?: missingView(R.id.contents)
        val contentsLayout = CommonUtils.findChildViewById(R.id.contents_layout, view) as LinearLayout?
            ?: missingView(R.id.contents_layout)
        // Kept as a plain View with no cast, because only its visibility is changed.
        val dividerApk = CommonUtils.findChildViewById(R.id.divider_apk, view)
            ?: missingView(R.id.divider_apk)
        val iconMime = CommonUtils.findChildViewById(R.id.icon_mime, view) as ImageView?
            ?: missingView(R.id.icon_mime)
        val iconMimeBackground = CommonUtils.findChildViewById(R.id.icon_mime_background, view) as CircleColorView?
            ?: missingView(R.id.icon_mime_background)
        val iconThumb = CommonUtils.findChildViewById(R.id.icon_thumb, view) as ImageView?
            ?: missingView(R.id.icon_thumb)
        val installedInfoLayout = CommonUtils.findChildViewById(R.id.installed_info_layout, view) as LinearLayout?
            ?: missingView(R.id.installed_info_layout)
        val labelApkName = CommonUtils.findChildViewById(R.id.label_apk_name, view) as TextView?
            ?: missingView(R.id.label_apk_name)
        val labelApkVersion = CommonUtils.findChildViewById(R.id.label_apk_version, view) as TextView?
            ?: missingView(R.id.label_apk_version)
        val labelInstalledVersion = CommonUtils.findChildViewById(R.id.label_installed_version, view) as TextView?
            ?: missingView(R.id.label_installed_version)
        val labelPackage = CommonUtils.findChildViewById(R.id.label_package, view) as TextView?
            ?: missingView(R.id.label_package)
        // label_type, path_layout and size_layout are only checked for presence, so a missing one
        // fails like the others. Their references are not passed to the binding.
        if (CommonUtils.findChildViewById(R.id.label_type, view) as TextView? == null) {
            missingView(R.id.label_type)
        }
        val modified = CommonUtils.findChildViewById(R.id.modified, view) as TextView?
            ?: missingView(R.id.modified)
        val name = CommonUtils.findChildViewById(R.id.name, view) as AppCompatTextView?
            ?: missingView(R.id.name)
        val path = CommonUtils.findChildViewById(R.id.path, view) as TextView?
            ?: missingView(R.id.path)
        if (CommonUtils.findChildViewById(R.id.path_layout, view) as LinearLayout? == null) {
            missingView(R.id.path_layout)
        }
        val resolution = CommonUtils.findChildViewById(R.id.resolution, view) as TextView?
            ?: missingView(R.id.resolution)
        val resolutionLayout = CommonUtils.findChildViewById(R.id.resolution_layout, view) as LinearLayout?
            ?: missingView(R.id.resolution_layout)
        val size = CommonUtils.findChildViewById(R.id.size, view) as TextView?
            ?: missingView(R.id.size)
        if (CommonUtils.findChildViewById(R.id.size_layout, view) as LinearLayout? == null) {
            missingView(R.id.size_layout)
        }
        val type = CommonUtils.findChildViewById(R.id.type, view) as TextView?
            ?: missingView(R.id.type)
        // Throws ClassCastException if the root of the inflated layout is not a ScrollView.
        val root = view as ScrollView
        // The arguments are matched to the constructor by position. Many of them share the type
        // TextView, so swapping two would still compile but fill the wrong views.
        binding = DialogFileDetailBinding(
            root, apkDetails, apkInstalledVersion, apkName, apkPackage, apkVersion, contents,
            contentsLayout, dividerApk, iconMime, iconMimeBackground, iconThumb, installedInfoLayout,
            labelApkName, labelApkVersion, labelInstalledVersion, labelPackage, modified, name, path,
            resolution, resolutionLayout, size, type
        )

        val fileDetail = File(filePath)
        val fileName = fileDetail.name
        // The extension of the name, not a MIME string, is what reaches FileTypeHelper. Its type
        // string is compared below with "apk", "video" and "image".
        val mime = CommonUtils.getExtension(fileName)
        val fileType = FileTypeHelper.getType(mime)
        val context = requireContext()
        // The label text comes from a freshly inflated layout on each call, so each label gets
        // exactly one colon, for example "Package" becomes "Package:".
        binding.labelApkName.text = binding.labelApkName.text.toString() + ":"
        binding.labelApkVersion.text = binding.labelApkVersion.text.toString() + ":"
        binding.labelInstalledVersion.text = binding.labelInstalledVersion.text.toString() + ":"
        binding.labelPackage.text = binding.labelPackage.text.toString() + ":"
        binding.name.text = fileDetail.name
        binding.iconMimeBackground.setColor(com.bumptech.glide.c_2.l(android.R.attr.colorPrimary, context))
        // parent is null for a path with no parent directory, and the TextView then shows empty
        // text.
        binding.path.text = fileDetail.parent
        if (fileType == "apk") {
            binding.apkDetails.visibility = View.VISIBLE
            // Coroutines on lifecycleScope are cancelled when the dialog's lifecycle is destroyed,
            // so a slow load stops with it.
            binding.dividerApk.visibility = View.VISIBLE
            // Load the APK details in the background
            lifecycleScope.launch(Dispatchers.IO) { loadApkInfo(fileDetail, this@FileDetailDialog) }
        } else {
            binding.apkDetails.visibility = View.GONE
            binding.dividerApk.visibility = View.GONE
        }
        // File.lastModified returns 0 for a path that does not exist, and that 0 is what gets
        // formatted here.
        val modifiedDate = CommonUtils.formatDate(fileDetail.lastModified(), false, true)
        binding.modified.text = modifiedDate
        // There are three cases. A regular file shows its length, a directory shows a placeholder
        // until its size is computed, and anything else shows "0" and unknown. A missing path, for
        // example, is neither a file nor a directory.
        if (fileDetail.isFile) {
            binding.size.text = CommonUtils.formatFileSize(fileDetail.length())
            // Only the first character is capitalised, so "image" becomes "Image".
            binding.type.text = fileType.replaceFirstChar { if (it.isLowerCase()) it.uppercase() else it.toString() }
            binding.contentsLayout.visibility = View.GONE
        } else if (fileDetail.isDirectory) {
            binding.contentsLayout.visibility = View.VISIBLE
            // This placeholder stays until calculateFolderSize, started below, replaces it.
            binding.size.setText(R.string.fa_calculating)
            binding.type.setText(R.string.folder)
        } else {
            binding.contentsLayout.visibility = View.GONE
            binding.size.text = "0"
            binding.type.setText(R.string.unknown)
        }
        val iconRes = FileTypeHelper.getIconResource(mime)
        binding.iconMime.setImageResource(iconRes)
        // The unchecked cast is needed to pass IconLoadListener as a Drawable RequestListener. An
        // APK is loaded as an ApkFileModel of its path, and every other file is loaded as the File
        // itself.
        @Suppress("UNCHECKED_CAST")
        com.bumptech.glide.Glide.with(binding.iconThumb)
            .load(if (fileType == "apk") ApkFileModel(fileDetail.path) else fileDetail)
            .listener(IconLoadListener(binding) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>)
            .into(binding.iconThumb)
        // Resolution is shown only for the video and image types. The row stays visible while
        // loadMediaResolution runs in the background.
        if (fileType == "video" || fileType == "image") {
            binding.resolutionLayout.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.IO) { loadMediaResolution(fileType, this@FileDetailDialog) }
        } else {
            binding.resolutionLayout.visibility = View.GONE
        }
        // !isFile is true for directories and also for paths that are neither files nor
        // directories, so the size calculation starts for both.
        if (!fileDetail.isFile) {
            lifecycleScope.launch(Dispatchers.IO) { calculateFolderSize(fileDetail, this@FileDetailDialog) }
        }
        // binding.root, filled in above, goes to the gm0 builder along with the properties title
        // and the open and cancel strings. The cancel string is given a null listener.
        val builder = gm0(requireContext())
        builder.x(R.string.properties)
        builder.z(binding.root)
        builder.w(R.string.action_open, DialogClickListener(this, 8))
        builder.v(R.string.cancel, null)
        val dialog = builder.p()
        // The show listener is attached to the Dialog from builder.p() before q returns it.
        dialog.setOnShowListener(DialogShowListener(dialog, 5))
        return dialog
    }
}
