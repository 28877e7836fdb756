// Stand-in for AndroidX Core KTX (not served here): String.toUri().
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
