// Stand-in for AndroidX Activity Result (not served here): starts a registered request.
package androidx.activity.result

fun interface ActivityResultLauncher<I> {
    fun launch(input: I)
}
