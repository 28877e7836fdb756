// Stand-in for AndroidX Activity Result (not served here): receives a launcher's answer.
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
