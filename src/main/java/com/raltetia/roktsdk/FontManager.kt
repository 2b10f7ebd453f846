/*
 * Keeps downloaded fonts and the icon font cached on disk, and publishes the resulting styles and
 * fallback paths to the font store. downloadFonts first prunes cache entries for fonts no longer
 * listed. It then fetches in parallel the fonts that are missing, expired or gone from disk and
 * that the system cannot resolve, records them in preferences, and writes family-to-style and
 * family-to-fallback maps into fontFamilyStore. setUpRoktIcons copies the bundled icon font when
 * needed and then refreshes it with an ETag request. Failures are logged as FONT diagnostics and
 * set the SDK config state to FONT_FAILED.
 */
package com.raltetia.roktsdk

import com.raltevo.android.vhbuildertools.model.PageLink
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.raltevo.android.vhbuildertools.diagnostics.MessageType
import com.raltevo.android.vhbuildertools.fontitem.FontFamilyStore
import com.raltevo.android.vhbuildertools.fontitem.FontItem
import com.raltevo.android.vhbuildertools.model.Modified
import com.raltevo.android.vhbuildertools.model.PageResult
import com.raltevo.android.vhbuildertools.partnerconfig.InitStatus
import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository
import com.raltevo.android.vhbuildertools.repository.PageRepository
import com.raltevo.android.vhbuildertools.rokt.FontLoader
import com.raltevo.android.vhbuildertools.rokt.Payload
import com.raltevo.android.vhbuildertools.rokt.PrivateFileWriter
import com.raltevo.android.vhbuildertools.rokt.RoktPreferences
import com.raltevo.android.vhbuildertools.rokt.TypefaceLoader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The same name is used as the saved file name, the value returned by downloadFont and the name in
 * each FontItem, so these must all agree.
 */
internal fun fontPostScriptNameOrFontName(fontItem: PageLink) = fontItem.postScriptName ?: fontItem.fontName

/**
 * fontFamilyStore must be a FontLoader at runtime, because downloadFonts casts it to one to
 * publish its results.
 */
internal class FontManager(
    private val ioDispatcher: CoroutineDispatcher,
    private val preferenceUtil: RoktPreferences,
    private val assetUtil: PrivateFileWriter,
    private val timeProvider: Payload,
    private val roktSdkConfig: SdkConfig,
    private val fontRepository: PageRepository,
    private val fontFamilyStore: FontFamilyStore,
    private val diagnosticRepository: DiagnosticRepository,
) {
    /**
     * Any stored font key that matches none of the given fonts has its file deleted and its name,
     * style and timestamp preferences removed.
     */
    private fun deleteUnusedFonts(fonts: List<PageLink>) {
        val existingFonts = preferenceUtil.getDownloadedFonts()

        existingFonts.forEach { existingFontKey ->
            if (fonts.none { fontItem -> getFontKey(fontItem) == existingFontKey }) {
                // The file name is read from preferences before the name key is removed, because
                // that key is the only link to the file on disk.
                preferenceUtil.getValue("$existingFontKey$KEY_FONT_NAME_SUFFIX")?.let { fileName ->
                    assetUtil.getFile(fileName).delete()
                }
                preferenceUtil.removeValue("$existingFontKey$KEY_FONT_NAME_SUFFIX")
                preferenceUtil.removeValue("$existingFontKey$KEY_FONT_STYLE_SUFFIX")
                preferenceUtil.removeValue("$existingFontKey$KEY_FONT_TIMESTAMP_SUFFIX")
                preferenceUtil.setStringSet(KEY_DOWNLOADED_FONTS, existingFonts - existingFontKey)
            }
        }
    }

    /**
     * Returns the family-to-fallback-name map that was just written to the font store; families
     * with no fallbackName are absent.
     */
    suspend fun downloadFonts(fonts: List<PageLink>): Map<String, String> =
        withContext(ioDispatcher) {
            // Pruning runs before the download checks, so the stored key set only holds keys for
            // the fonts listed in this call.
            deleteUnusedFonts(fonts)

            val downloadedFontPostScriptNameSet =
                try {
                    // Downloads run concurrently inside one scope, so one failed download cancels
                    // the others and the catch below sees a single exception.
                    coroutineScope {
                        fonts
                            .filter { isFontNotCachedAndNotExpired(it) }
                            // Only fonts the system cannot resolve on its own are downloaded
                            .filter { fontItem ->
                                TypefaceLoader.loadFont(fontPostScriptNameOrFontName(fontItem)) ==
                                    Typeface.DEFAULT
                            }
                            .map { async { downloadFont(it) } }
                            .awaitAll()
                            .toSet()
                    }
                } catch (e: Throwable) {
                    // After a failure, nothing from this call is recorded as downloaded, but the
                    // style and fallback maps below are still published.
                    invalidateAndPostDiagnostic(e)
                    emptySet()
                }

            // invalidateAndPostDiagnostic sets the state to FONT_FAILED, so a font error in this
            // call also skips persisting the downloaded keys.
            if (roktSdkConfig.state == InitStatus.INITIALZED &&
                downloadedFontPostScriptNameSet.isNotEmpty()
            ) {
                // Downloaded names are mapped back to their items to get cache keys; two items
                // sharing a name are both recorded.
                val downloadedFontKeys =
                    fonts
                        .filter { fontItem ->
                            fontPostScriptNameOrFontName(fontItem) in
                                downloadedFontPostScriptNameSet
                        }
                        .map { getFontKey(it) }
                        .toSet()
                // The fonts fetched in this call are added to the stored set; keys that were still
                // valid and skipped above are carried over.
                preferenceUtil.setStringSet(
                    KEY_DOWNLOADED_FONTS,
                    preferenceUtil.getDownloadedFonts() + downloadedFontKeys,
                )
            }

            // Fonts are grouped by family, so each family gets a list of FontItems, one for each
            // weight and style variant.
            fonts.groupBy { it.family }.mapValues { (_, fontItems) ->
                fontItems.map {
                    val postScriptNameOrFontName = fontPostScriptNameOrFontName(it)
                    val textStyle =
                        try {
                            // Weights are bucketed by hundreds, so 450 gives W400 and 950 gives
                            // W900; below 0 or above 999 falls back to W400.
                            when (it.weight.toInt()) {
                                in 0..199 -> FontWeight.W100

                                in 200..299 -> FontWeight.W200

                                in 300..399 -> FontWeight.W300

                                in 400..499 -> FontWeight.W400

                                in 500..599 -> FontWeight.W500

                                in 600..699 -> FontWeight.W600

                                in 700..799 -> FontWeight.W700

                                in 800..899 -> FontWeight.W800

                                in 900..999 -> FontWeight.W900

                                else -> FontWeight.W400
                            }
                        } catch (e: Exception) {
                            // If converting the weight to an Int throws, the font is treated as
                            // regular weight.
                            FontWeight.W400
                        }
                    // The style counts as italic when its label, compared case-insensitively,
                    // equals "italic"; any other label is Normal.
                    val isItalic = it.style.label().lowercase() == "italic"
                    val fontStyleFlags = if (isItalic) FontStyle.Italic else FontStyle.Normal
                    FontItem(
                        postScriptNameOrFontName,
                        textStyle,
                        fontStyleFlags,
                    )
                }
            }.let {
                (fontFamilyStore as FontLoader).fontStyles = it
            }

            // associate keeps the last entry for a key, so when a family lists several fallbacks,
            // the last one wins.
            fonts
                .filter { it.fallbackName != null }
                .associate { it.family to requireNotNull(it.fallbackName) }
                .let { (fontFamilyStore as FontLoader).fallbackFilePaths = it }

            return@withContext (fontFamilyStore as FontLoader).fallbackFilePaths
        }

    /**
     * Expiry is strict: a font saved exactly seven days ago is still valid, and one saved eight
     * days ago is expired.
     */
    private fun isFontCacheExpired(timeStamp: Long): Boolean =
        timeProvider.currentTimeMillis() - timeStamp >
            TimeUnit.DAYS.toMillis(FONT_CACHE_TIME_DAYS)

    /**
     * Despite the name, this returns true when the font needs a download: its key is not stored,
     * its timestamp is more than seven days old, or its file is missing.
     */
    fun isFontNotCachedAndNotExpired(fontItem: PageLink): Boolean {
        val fontKey = getFontKey(fontItem)
        return fontKey !in preferenceUtil.getDownloadedFonts() ||
            isFontCacheExpired(
                preferenceUtil.getLong("$fontKey$KEY_FONT_TIMESTAMP_SUFFIX"),
            ) ||
            !assetUtil.getFile(
                fontPostScriptNameOrFontName(
                    fontItem,
                ),
            ).exists()
    }

    /**
     * The file is saved first, and its metadata is written only after the save succeeds; a false
     * result from saveFile becomes an IllegalArgumentException.
     */
    suspend fun downloadFont(fontItem: PageLink): String {
        val fontResponseBody =
            fontRepository.fetchFont(fontItem.url)
        if (!assetUtil.saveFile(fontPostScriptNameOrFontName(fontItem), fontResponseBody.source().inputStream())) {
            throw IllegalArgumentException()
        }
        val fontKey = getFontKey(fontItem)
        preferenceUtil.setLong("$fontKey$KEY_FONT_TIMESTAMP_SUFFIX", timeProvider.currentTimeMillis())
        preferenceUtil.setValue("$fontKey$KEY_FONT_NAME_SUFFIX", fontPostScriptNameOrFontName(fontItem))
        preferenceUtil.setValue("$fontKey$KEY_FONT_STYLE_SUFFIX", fontItem.style.toString())
        return fontPostScriptNameOrFontName(fontItem)
    }

    /**
     * The cache key is the decimal string of the item's hashCode, so the key is only as stable as
     * PageLink's hashCode.
     */
    private fun getFontKey(fontItem: PageLink) = fontItem.hashCode().toString()

    private fun copyRoktIcons() {
        // The bundled font is copied when the file is missing or no ETag is stored, and the
        // default ETag is recorded so the next fetch can be conditional.
        if (!assetUtil.getFile(ROKT_ICONS).exists() || preferenceUtil.getValue(ROKT_ICONS) == null) {
            val inputStream =
                assetUtil.context.resources.openRawResource(R.font.rokt_icons)
            assetUtil.saveFile(ROKT_ICONS, inputStream)
            preferenceUtil.setValue(ROKT_ICONS, DEFAULT_ETAG)
        }
    }

    /**
     * Falls back to the default ETag when nothing is stored.
     */
    private fun getCachedETag(): String = preferenceUtil.getValue(ROKT_ICONS) ?: DEFAULT_ETAG

    private suspend fun updateRoktIcons(): PageResult =
        fontRepository.fetchIcons(ICON_URL, getCachedETag())

    /**
     * Copy and refresh are guarded separately: a failed copy logs a diagnostic and skips the
     * refresh, while a failed refresh leaves the existing file in place.
     */
    suspend fun setUpRoktIcons() {
        withContext(ioDispatcher) {
            try {
                copyRoktIcons()
            } catch (e: Exception) {
                invalidateAndPostDiagnostic(e)
                return@withContext
            }
            try {
                val response = updateRoktIcons()
                // The file and ETag are overwritten only when the server reports a change; a
                // missing body or new tag throws and is logged.
                if (response.status == Modified) {
                    if (!assetUtil.saveFile(ROKT_ICONS, requireNotNull(response.body))) {
                        throw IllegalArgumentException()
                    }
                    preferenceUtil.setValue(ROKT_ICONS, requireNotNull(response.newTag))
                }
            } catch (e: Exception) {
                invalidateAndPostDiagnostic(e)
            }
        }
    }

    /**
     * Besides logging, this marks the SDK config FONT_FAILED, which later calls to downloadFonts
     * check before persisting keys.
     */
    private suspend fun invalidateAndPostDiagnostic(exception: Throwable) {
        diagnosticRepository.log(
            MessageType.FONT,
            exception.stackTraceToString(),
        )
        roktSdkConfig.apply { state = InitStatus.FONT_FAILED }
    }

    companion object {
        private const val ROKT_ICONS = "rokt-icons"
        private const val KEY_DOWNLOADED_FONTS = "DownloadedFonts"
        private const val KEY_FONT_NAME_SUFFIX = "_name"
        private const val KEY_FONT_TIMESTAMP_SUFFIX = "_timestamp"
        private const val KEY_FONT_STYLE_SUFFIX = "_style"
        private const val DEFAULT_ETAG =
            "74e4c4b40e6ff6ad9a36e1a2881b561c"
        private const val ICON_URL = "https://assets.sdk-vendor.example/icons/app-icons.otf"
        private const val FONT_CACHE_TIME_DAYS = 7L
    }
}
