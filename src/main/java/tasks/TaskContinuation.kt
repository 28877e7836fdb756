/*
 * Acts as a continuation that completes at once with a null result. It also acts as a completion
 * listener that broadcasts TRIAL_USED through g1.b_2 whatever the outcome; the tests see this
 * broadcast even after a refused report.
 */
package tasks

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import n5.TaskSource
import n5.b_2

// (functions, options): the call-context step of a call chain; (context, 11): sends TRIAL_USED after the useTrial report
class TaskContinuation private constructor(val context: Context?) : Continuation<Void?, Task<Any?>>, OnCompleteListener<Any?> {
    constructor(functions: b_2, options: TaskSource) : this(null)
    constructor(context: Context, kind: Int) : this(context)

    // No signed-in user here, so the call carries no context
    override fun then(task: Task<Void?>): Task<Any?> = Tasks.forResult(null)

    override fun onComplete(task: Task<Any?>) {
        // Only the (context, kind) constructor sets context, so this listener has to be built by
        // that constructor.
        g1.b_2.a(context!!).sendBroadcast(Intent("com.example.findmyphonesms.TRIAL_USED"))
    }
}
