// Stand-in for Anko's startActivity (Anko is not served here).
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

/** Starts T with each pair as an intent extra; the extra keeps the value's own type. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    // Values are cast to Serializable, so a value that is only Parcelable fails here; Anko's own
    // version puts those too.
    params.forEach { intent.putExtra(it.first, it.second as Serializable?) }
    startActivity(intent)
}
