// Stand-in for Anko (org.jetbrains.anko, anko-commons): the alert builder and startActivityForResult<T>.
package org.jetbrains.anko

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/** Builds an android.app.AlertDialog; title and message are set when assigned. */
class AlertBuilder(ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    var title: CharSequence = ""
        set(value) {
            field = value
            builder.setTitle(value)
        }

    var message: CharSequence = ""
        set(value) {
            field = value
            builder.setMessage(value)
        }

    fun positiveButton(buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): DialogInterface = builder.show()
}

fun Context.alert(init: AlertBuilder.() -> Unit): AlertBuilder = AlertBuilder(this).apply(init)

fun Context.alert(
    message: CharSequence,
    title: CharSequence? = null,
    init: (AlertBuilder.() -> Unit)? = null
): AlertBuilder = AlertBuilder(this).apply {
    if (title != null) this.title = title
    this.message = message
    if (init != null) init()
}

inline fun <reified T : Activity> Activity.startActivityForResult(
    requestCode: Int,
    vararg params: Pair<String, Any?>
) = startActivityForResult(AnkoInternals.fillIntentArguments(Intent(this, T::class.java), params), requestCode)

object AnkoInternals {
    /** Puts each pair as an extra of the type its value has. */
    @JvmStatic
    fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>): Intent {
        for ((key, value) in params) {
            // An unsupported value raises IllegalArgumentException here, where Anko raises its own
            // AnkoException, and Float, Short and arrays go in as Serializable extras rather than
            // typed ones.
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
        return intent
    }
}
