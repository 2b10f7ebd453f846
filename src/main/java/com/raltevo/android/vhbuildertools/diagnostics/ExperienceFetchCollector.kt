/*
 * Turns caller attributes into a layout request, fetches the layout and maps the response into one
 * session model, either placement-based or plugin-based. Attributes are split three ways: consent
 * flags become a separate consent object, the page-init time goes to the timings repository, and
 * the rest plus a color mode travel as plain attributes. The stored session id is reused only
 * while unexpired, and a successful mapping then writes the new id back and extends expiry. The
 * result is stored on the shared repository before it is emitted, so a later SessionEmitter call
 * replays it.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.mapping.LayoutMapper
import com.raltevo.android.vhbuildertools.mapping.LayoutType
import com.raltevo.android.vhbuildertools.model2.RootModel
import com.raltevo.android.vhbuildertools.model2.SessionModel
import com.raltevo.android.vhbuildertools.model2.SessionModel.WithPlacements
import com.raltevo.android.vhbuildertools.model2.SessionModel.WithPlugins
import com.raltevo.android.vhbuildertools.model4.PlacementLayoutCodeDto
import com.raltevo.android.vhbuildertools.plugin.PluginModel
import com.raltevo.android.vhbuildertools.request.ConsentAttributes
import com.raltevo.android.vhbuildertools.request.LayoutRequest
import com.raltetia.core.model.placement.Creative
import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.CreativeLayout
import com.raltetia.core.model.placement.CreativeLink
import com.raltetia.core.model.placement.LayoutVariantModel
import com.raltetia.core.model.placement.Offer
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.Placement
import com.raltetia.core.model.placement.PlacementContext
import com.raltetia.core.model.placement.PlacementLayoutCode
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.Slot
import com.raltetia.core.model.placement.SlotLayout
import kotlinx.coroutines.flow.FlowCollector

internal class ExperienceFetchCollector(
    private val attributes: Map<String, String>?,
    private val repository: ExperienceRepositoryImpl,
    private val viewName: String,
    private val colorMode: String,
) {
    /**
     * Each call that completes emits exactly one value: the mapped session, or null when the
     * response lacks the list its type needs.
     */
    suspend operator fun invoke(
        collector: FlowCollector<SessionModel?>,
    ) {
        // A consent object is built only when at least one of the four consent keys is present.
        // Each value is parsed strictly, so only exact "true" or "false" survive: {"noTargeting":
        // "TRUE"} gives an object whose fields are all null.
        val consentAttributes = attributes?.let { attributes ->
            if (listOf(
                    NO_FUNCTIONAL,
                    NO_TARGETING,
                    DO_NOT_SHARE_OR_SELL,
                    GPC,
                ).intersect(attributes.keys).isNotEmpty()
            ) {
                ConsentAttributes(
                    noFunctional = attributes[NO_FUNCTIONAL]?.toBooleanStrictOrNull(),
                    noTargeting = attributes[NO_TARGETING]?.toBooleanStrictOrNull(),
                    doNotShareOrSell = attributes[DO_NOT_SHARE_OR_SELL]?.toBooleanStrictOrNull(),
                    gpcEnabled = attributes[GPC]?.toBooleanStrictOrNull(),
                )
            } else {
                // With no consent key present, the request carries no consent object at all, which
                // is different from an object holding null fields.
                null
            }
        }

        // The page-init value is recorded only if it parses as a Long within 1 up to the selection
        // start time, inclusive. With a start time of 900, "500" is stored, while "0", "950" and
        // "abc" are ignored.
        attributes?.get(PAGEINIT)?.toLongOrNull()?.let { pageInit ->
            if (repository.timingsRepository.let {
                    pageInit in 1L..it.getSelectionStartTime()
                }
            ) {
                repository.timingsRepository.setPageInitTime(pageInit)
            }
        }

        // Consent keys and pageinit are removed so they are not sent a second time as plain
        // attributes. Null attributes become an empty map here.
        val filteredAttributes = attributes?.filterKeys { key ->
            key !in listOf(
                NO_FUNCTIONAL,
                NO_TARGETING,
                DO_NOT_SHARE_OR_SELL,
                GPC,
                PAGEINIT,
            )
        } ?: emptyMap()

        // The caller's own "colormode" entry wins and the constructor value is only a default. The
        // key match is case-sensitive.
        val finalAttributes = if (!filteredAttributes.containsKey("colormode")) {
            filteredAttributes + ("colormode" to colorMode)
        } else {
            filteredAttributes
        }

        val request = LayoutRequest(
            viewName = viewName,
            attributes = finalAttributes,
            consentAttributes = consentAttributes,
        )

        // A stored id is sent only before expiry, and reusing it pushes the expiry forward. Once
        // expired, null is sent, so the request starts without a session.
        val sessionId = with(repository.sessionStore) {
            if (System.currentTimeMillis() < sessionExpiry) {
                extendExpiry()
                sessionId
            } else {
                null
            }
        }

        val response = repository.datasource.fetchLayout(request, sessionId)

        // Only the exact type "placements" takes the placement branch, and every other type value
        // is mapped as plugin experiences.
        val session: SessionModel? = when (response.type) {
            "placements" -> {
                val placements = response.placements
                // If the placements list is missing, the session is null and nothing below is
                // mapped.
                if (placements != null) {
                    // Locale is null when the response has no session block.
                    val locale = response.session?.locale
                    val placementContext = PlacementContext(
                        pageInstanceGuid = response.placementContext.pageInstanceGuid,
                        roktTagId = response.placementContext.roktTagId,
                        token = response.placementContext.token,
                    )

                    // Each placement DTO is copied into a domain Placement. Its layout code is
                    // translated one to one, and a null code stays null.
                    val modelPlacements = placements.map { placement ->
                        val layoutCode = when (placement.layoutCode) {
                            PlacementLayoutCodeDto.LightBoxLayout -> PlacementLayoutCode.LightBoxLayout
                            PlacementLayoutCodeDto.EmbeddedLayout -> PlacementLayoutCode.EmbeddedLayout
                            PlacementLayoutCodeDto.OverlayLayout -> PlacementLayoutCode.OverlayLayout
                            PlacementLayoutCodeDto.BottomSheetLayout -> PlacementLayoutCode.BottomSheetLayout
                            null -> null
                        }

                        // A slot without an offer keeps a null offer. Response options go through
                        // domainMapper so both branches convert them the same way.
                        val slots = placement.slots.map { slot ->
                            val offer = slot.offer?.let { offerDto ->
                                val creative = offerDto.creative.let { creativeDto ->
                                    Creative(
                                        copy = creativeDto.copy,
                                        instanceGuid = creativeDto.instanceGuid,
                                        referralCreativeId = creativeDto.referralCreativeId,
                                        responseOptions = creativeDto.responseOptions.map { responseOptionDto ->
                                            repository.domainMapper.toResponseOption(responseOptionDto)
                                        },
                                        token = creativeDto.token,
                                    )
                                }
                                Offer(
                                    campaignId = offerDto.campaignId,
                                    creative = creative,
                                )
                            }
                            Slot(
                                instanceGuid = slot.instanceGuid,
                                token = slot.token,
                                offer = offer,
                            )
                        }

                        Placement(
                            id = placement.id,
                            instanceGuid = placement.instanceGuid,
                            offerLayoutCode = placement.offerLayoutCode,
                            layoutCode = layoutCode,
                            targetElementSelector = placement.targetElementSelector,
                            token = placement.token,
                            configurables = placement.configurables,
                            slots = slots,
                        )
                    }

                    WithPlacements(
                        sessionId = response.sessionId,
                        token = response.token,
                        locale = locale,
                        placementContext = placementContext,
                        placements = modelPlacements,
                    )
                } else {
                    null
                }
            }

            else -> {
                // A missing experiences list yields a null session, just as in the placements
                // branch.
                val experiences = response.experiences
                if (experiences != null) {
                    val locale = response.session?.locale
                    val placementContext = PlacementContext(
                        pageInstanceGuid = response.placementContext.pageInstanceGuid,
                        roktTagId = response.placementContext.roktTagId,
                        token = response.placementContext.token,
                    )

                    val plugins = experiences.map { experience ->
                        val plugin = experience.plugin
                        val pluginConfig = plugin.config
                        val layoutNode = pluginConfig.outerLayoutSchema.layout
                        // One breakpoint table per plugin is passed to both the outer layout and
                        // every slot variant, so all of them resolve against the same widths.
                        val breakpoints =
                            pluginConfig.outerLayoutSchema.breakpoints.mapValues { it.value.toInt() }

                        // closeOnComplete defaults to true when either the settings block or its
                        // value is absent.
                        val rootLayoutSchema = RootModel(
                            layout = LayoutMapper.mapElement(
                                element = layoutNode,
                                breakpoints = breakpoints,
                                dataBinding = repository.domainMapper.dataBinding,
                                type = LayoutType.OUTER,
                            ),
                            closeOnComplete = pluginConfig.outerLayoutSchema.settings?.closeOnComplete ?: true,
                        )

                        // Each slot's offer layout is built before its variant, because the
                        // variant's schema mapping takes that offer layout as input.
                        val slotLayouts = pluginConfig.slots.map { slot ->
                            val offerLayout = slot.offerLayout?.let { offerLayoutDto ->
                                OfferLayout(
                                    id = offerLayoutDto.id,
                                    creativeLayout = offerLayoutDto.creativeLayout.let { creativeLayoutDto ->
                                        CreativeLayout(
                                            copy = creativeLayoutDto.copy,
                                            token = creativeLayoutDto.token,
                                            instanceGuid = creativeLayoutDto.instanceGuid,
                                            responseOptions = creativeLayoutDto.responseOptions.mapValues { (_, responseOptionDto) ->
                                                repository.domainMapper.toResponseOption(
                                                    responseOptionDto,
                                                )
                                            },
                                            layoutAttributes = creativeLayoutDto.layoutAttributes,
                                            images = creativeLayoutDto.images.mapValues { (_, creativeImageDto) ->
                                                CreativeImage(
                                                    light = creativeImageDto.light,
                                                    dark = creativeImageDto.dark,
                                                    alt = creativeImageDto.alt,
                                                    title = creativeImageDto.title,
                                                )
                                            },
                                            links = creativeLayoutDto.links.mapValues { (_, linkDto) ->
                                                CreativeLink(
                                                    title = linkDto.title,
                                                    url = linkDto.url,
                                                )
                                            },
                                            icons = creativeLayoutDto.icons.mapValues { (_, iconDto) ->
                                                CreativeIcon(
                                                    icon = iconDto.icon,
                                                )
                                            },
                                        )
                                    },
                                )
                            }
                            // The variant is mapped as an INNER layout bound to this slot's offer
                            // layout. A slot with no variant keeps null and adds nothing to the
                            // tree.
                            val layoutVariant = slot.layoutVariant?.let { variant ->
                                LayoutVariantModel(
                                    id = variant.id,
                                    name = variant.name,
                                    layoutVariantSchema = LayoutMapper.mapElement(
                                        element = variant.schema,
                                        breakpoints = breakpoints,
                                        offerLayout = offerLayout,
                                        dataBinding = repository.domainMapper.dataBinding,
                                        type = LayoutType.INNER,
                                    ),
                                )
                            }
                            SlotLayout(
                                instanceGuid = slot.instanceGuid,
                                token = slot.token,
                                offerLayout = offerLayout,
                                layoutVariant = layoutVariant,
                            )
                        }

                        // The slot variant schemas are appended, in slot order, to the children of
                        // the response node found in the mapped outer layout, which mutates that
                        // tree in place. If no such node is found, the variants stay only in
                        // slotLayouts.
                        repository.domainMapper.findResponse(rootLayoutSchema.layout)?.children?.addAll(
                            slotLayouts.mapNotNull { slotLayout ->
                                slotLayout.layoutVariant?.layoutVariantSchema
                            },
                        )

                        PluginModel(
                            id = plugin.id,
                            name = plugin.name,
                            type = plugin.type,
                            instanceGuid = pluginConfig.instanceGuid,
                            token = pluginConfig.token,
                            layout = rootLayoutSchema,
                            slotLayouts = slotLayouts,
                        )
                    }

                    WithPlugins(
                        sessionId = response.sessionId,
                        token = response.token,
                        locale = locale,
                        placementContext = placementContext,
                        plugins = plugins,
                    )
                } else {
                    null
                }
            }
        }

        // Only a successful mapping replaces the stored id and extends expiry. A null result
        // leaves the session store as it was.
        if (session != null) {
            repository.sessionStore.sessionId = session.sessionId
            repository.sessionStore.extendExpiry()
        }

        // The repository's session is overwritten even with null, so a following SessionEmitter
        // call also yields null.
        repository.session = session
        collector.emit(session)
    }

    /**
     * Key names are matched exactly and case-sensitively against the attribute map.
     */
    private companion object {
        const val NO_FUNCTIONAL = "noFunctional"
        const val NO_TARGETING = "noTargeting"
        const val DO_NOT_SHARE_OR_SELL = "doNotShareOrSell"
        const val GPC = "gpcEnabled"
        const val PAGEINIT = "pageinit"
    }
}
