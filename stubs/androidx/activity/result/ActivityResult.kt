// Stand-in for AndroidX Activity Result (not served here): a result code with its data.
package androidx.activity.result

import android.content.Intent

class ActivityResult(val resultCode: Int, val data: Intent?)
