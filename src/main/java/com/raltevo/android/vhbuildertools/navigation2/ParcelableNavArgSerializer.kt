/*
 * Converts Parcelable navigation arguments to route strings and back. It joins the value's runtime
 * class name and a URL-safe Base64 copy of its marshalled Parcel with '@'. fromRouteString splits
 * that string, picks a CREATOR from either the declared class or the named one, and rebuilds the
 * object from the decoded bytes.
 */
package com.raltevo.android.vhbuildertools.navigation2

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import java.lang.reflect.Modifier
import java.nio.charset.StandardCharsets
import java.util.Base64

/**
 * Serializes [Parcelable] navigation arguments to strings of the form `className@base64`
 * and back.
 *
 * @param jClass The declared argument class. When it is a final class its creator is used
 * directly, otherwise the class named in the serialized string is loaded.
 */
class ParcelableNavArgSerializer(
    private val jClass: Class<out Parcelable>,
) : DestinationsNavTypeSerializer<Parcelable> {

    private companion object {
        /**
         * Reads the static CREATOR field. Any Exception is rethrown as BadParcelableException with
         * the original as cause, while other Throwables keep only their message.
         */
        private fun Class<*>.getCreator(): Parcelable.Creator<out Parcelable> =
            try {
                @Suppress("UNCHECKED_CAST")
                getField("CREATOR").get(null) as Parcelable.Creator<out Parcelable>
            } catch (e: Exception) {
                throw BadParcelableException(e)
            } catch (e: Throwable) {
                throw BadParcelableException(e.message)
            }
    }

    override fun fromRouteString(routeStr: String): Parcelable {
        val valueParts = routeStr.split("@")
        // Anything other than exactly one '@' is rejected; for example, "a@b@c" splits into three
        // parts.
        if (valueParts.size != 2) throw IllegalArgumentException("Impossible to get Parcelable from $routeStr")

        val (className, objectSerialized) = valueParts
        // A final class cannot have subclasses, so the declared class's CREATOR suffices.
        // Otherwise the class named in the string is loaded without initialization and must be
        // assignable to jClass.
        val creator = if (jClass.isInterface || !Modifier.isFinal(jClass.modifiers)) {
            val namedClass = Class.forName(className, false, ParcelableNavArgSerializer::class.java.classLoader)
            if (!jClass.isAssignableFrom(namedClass)) {
                throw IllegalArgumentException("Impossible to get Parcelable from $routeStr")
            }
            namedClass.getCreator()
        } else {
            jClass.getCreator()
        }
        val byteArray = Base64.getUrlDecoder().decode(objectSerialized.toByteArray(StandardCharsets.UTF_8))
        return Parcel.obtain().run {
            unmarshall(byteArray, 0, byteArray.size)
            // unmarshall leaves the read position at the end, so it is reset before the creator
            // reads.
            setDataPosition(0)
            // Inside apply, recycle() resolves to the enclosing Parcel, so the Parcel is released
            // only after the object is built.
            creator.createFromParcel(this)
                .apply { recycle() }
        }
    }

    override fun toRouteString(value: Parcelable): String {
        // The runtime class is recorded rather than jClass, which lets fromRouteString restore a
        // subclass of a non-final declared type.
        val className = value::class.java.name
        val objectSerialized = Parcel.obtain().run {
            value.writeToParcel(this, 0)
            marshall()
                .apply { recycle() }
        }.let { bytes ->
            Base64.getUrlEncoder().encodeToString(bytes)
        }

        return "$className@$objectSerialized"
    }
}
