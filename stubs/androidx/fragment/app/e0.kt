// Stand-in for the AndroidX result contracts (not served here): 1 requests several permissions, 2 starts an
// activity for a result.
package androidx.fragment.app

class e0(val kind: Int)
