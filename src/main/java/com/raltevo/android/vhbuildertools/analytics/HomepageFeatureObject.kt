package com.raltevo.android.vhbuildertools.analytics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable feature entry whose fields are bound by SerializedName to the keys shown. The version
 * field is the only required one, and the optional text fields default to null when absent.
 */
class HomepageFeatureObject(
    @field:SerializedName("version") val version: Int,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("imageUrl") val imageUrl: String? = null,
    @field:SerializedName("description") val description: String? = null,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomepageFeatureObject) return false

        if (version != other.version) return false
        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the non-null version; the nullable fields add 0 when missing, so two objects
        // that differ only in missing fields still hash the same way that equals compares them.
        var result = version.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomepageFeatureObject(version=$version, title=$title, imageUrl=$imageUrl, description=$description)"
    }
}
