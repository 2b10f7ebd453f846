/*
 * Serializable tag pairing a marker index with a map name; two tags are equal only when both
 * fields match.
 */
package com.raltevo.android.vhbuildertools.clickandcollect

import java.io.Serializable

class MapMarkerTag(val index: Int, val mapName: String) : Serializable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MapMarkerTag) return false

		if (index != other.index) return false
		if (mapName != other.mapName) return false

		return true
	}

	override fun hashCode(): Int {
		var result = index
		// Combines both fields with the 31 multiplier, consistent with equals.
		result = 31 * result + mapName.hashCode()
		return result
	}

	override fun toString(): String {
		return "MapMarkerTag(index=$index, mapName=$mapName)"
	}
}
