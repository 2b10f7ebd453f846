package uk.co.ralvavio.nbrownapp.core.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the components of an image URL.
 * DO NOT USE `ImageUrl.toString()` To get a usable image URL.
 */
@Parcelize
class ImageUrl(val baseUrl: String, val path: String) : Parcelable
