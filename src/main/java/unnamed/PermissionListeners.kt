/*
 * Click listeners for the storage permission dialogs: one asks again with request code 1, one only
 * dismisses, and one opens this app's details page in system settings.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat

/** OK on the permission dialog asks for the storage permission again. */
class PermissionOkListener(private val activity: Activity) : DialogInterface.OnClickListener {
    /**
     * The answer comes back to the activity's onRequestPermissionsResult with request code 1.
     */
    override fun onClick(dialog: DialogInterface, which: Int) =
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1)
}

/** Cancel on the permission dialog closes it. */
class PermissionCancelListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

/** Opens this app's system settings, where the permission can still be granted. */
class PermissionRationaleListener(private val activity: Activity) : DialogInterface.OnClickListener {
    /**
     * Uri.fromParts builds a package: URI with this app's package name, the form that the
     * details-settings action expects.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )
}
