/*
 * Rewrites an android.resource URI that names a resource by type and name into the same URI
 * carrying the numeric resource id. The id is looked up in the target package's resources, and any
 * other URI maps to null.
 */
package com.raltevo.android.vhbuildertools.urimapper

import android.net.Uri
import com.raltevo.android.vhbuildertools.imagerequest.ContextHolder

class AndroidResourceUriMapper : Mapper<Uri, Uri?> {
    override fun map(input: Uri, contextHolder: ContextHolder): Uri? {
        return if ("android.resource" == input.scheme &&
            !input.authority.isNullOrBlank() &&
            input.pathSegments.size == 2
        ) {

            val packageName = input.authority ?: ""
            val packageManager = contextHolder.context.packageManager
            val packageResources = packageManager.getResourcesForApplication(packageName)
            val pathSegments = input.pathSegments
            val resourceType = pathSegments[0]
            val resourceName = pathSegments[1]

            val resourceId =
                packageResources.getIdentifier(resourceName, resourceType, packageName)

            // getIdentifier returns 0 for an unknown name, so a well-formed URI for a missing
            // resource throws instead of mapping to null.
            if (resourceId == 0) {
                throw IllegalStateException("Invalid android.resource URI: $input")
            }

            // rebuild the URI with the numeric resource id
            Uri.parse("android.resource://$packageName/$resourceId")
        } else {
            null
        }
    }
}
