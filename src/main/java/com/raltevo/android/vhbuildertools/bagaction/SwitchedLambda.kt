/*
 * Bundles several unrelated deferred actions behind one function object. An integer case selects
 * the branch, and four untyped slots carry its inputs, which each branch casts to the types it
 * expects. The branches add a product to the wishlist, finish a login, read an operation's data
 * from a normalized cache and write records into a SQL-backed record cache. Others report a chosen
 * parcel shop, fetch loyalty FAQs, update state and notify a callback, handle bottom-sheet clicks,
 * and run or end a sheet animation. Only the cache read and the FAQ request return a value; every
 * other branch returns Unit.
 */
package com.raltevo.android.vhbuildertools.bagaction

import android.app.Activity
import android.content.Context
import android.view.View
import com.raltevo.android.vhbuildertools.animationjobs.SheetAnimationJob
import com.raltevo.android.vhbuildertools.animationspec.AnimationSpec
import com.raltevo.android.vhbuildertools.animationstate.AnimationState
import com.raltevo.android.vhbuildertools.bagoptions.ContactUsSheet
import com.raltevo.android.vhbuildertools.bagoptions.NavigationHelper
import com.raltevo.android.vhbuildertools.binding.DeliveryInstructionsDrawerBottomSheetBinding
import com.raltevo.android.vhbuildertools.binding.EmailMissingBottomSheetBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.raltevo.android.vhbuildertools.cacheapi.OperationCacheExtensions
import com.apollographql.apollo.cache.normalized.api.Record
import com.raltevo.android.vhbuildertools.cachestore.CacheStore
import com.raltevo.android.vhbuildertools.checkoutresources.CheckoutStringResources
import com.raltevo.android.vhbuildertools.collectionpoint.ChangeCollectionPointUiState
import com.raltevo.android.vhbuildertools.collectionpoint.CollectionPointViewModel
import com.raltevo.android.vhbuildertools.coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.dates.DateUtils
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.graphql.Operation
import com.raltevo.android.vhbuildertools.graphql.Variables
import com.raltevo.android.vhbuildertools.listeners.RunCallbackClickListener
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyRepository
import com.raltevo.android.vhbuildertools.model3.ProductDetails
import com.raltevo.android.vhbuildertools.model3.ProductDetails.ProductVariant
import com.raltevo.android.vhbuildertools.normalizedcache.NormalizedCache
import com.raltevo.android.vhbuildertools.normalizedcache.RecordJsonAdapter
import com.raltevo.android.vhbuildertools.recordcache.RecordBinder
import com.raltevo.android.vhbuildertools.recorddatabase.SqlRecordDatabase
import com.raltevo.android.vhbuildertools.runtimestate.MutableState2
import com.raltevo.android.vhbuildertools.sqlcache.SqlRecordCache
import com.raltevo.android.vhbuildertools.sqldriver.SqliteDriver
import com.raltevo.android.vhbuildertools.tablenotify.TableEmitter
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.ClickAndCollectSearchResult

/**
 * Runs one of several deferred actions, selected by [caseId], on the captured values.
 */
class SwitchedLambda(
	private val caseId: Int,
	private val first: Any?,
	private val second: Any?,
	private val third: Any?,
	private val fourth: Any?
) : () -> Any? {

	/**
	 * Maps its arguments onto case 5's slot order: repository first, value second, time third and
	 * extraValue fourth, which is where the FAQ branch reads them.
	 */
	constructor(
		repository: LoyaltyRepository,
		time: DateTime,
		value: String,
		extraValue: String
	) : this(5, repository, value, time, extraValue)

	/**
	 * Maps its arguments onto case 7's slots: helper first, text second, binding third and
	 * presenter fourth.
	 */
	constructor(
		navigationHelper: NavigationHelper,
		binding: DeliveryInstructionsDrawerBottomSheetBinding,
		presenter: BottomSheetPresenter,
		text: String
	) : this(7, navigationHelper, text, binding, presenter)

	@Suppress("UNCHECKED_CAST")
	override fun invoke(): Any? {
		when (caseId) {
			0 -> {
				val fragment = first as DeliveryPdpFragment
				val wishListItemHelper = fragment.wishListItemHelper
				val sku = second as String
				// For a SKU such as ABCDEFG, the prefix is ABCDE. A variant with no SKU
				// contributes an empty string, and the fragment and 1 build the callback.
				val skuPrefix = sku.substring(0, 5)
				val variantSku = (third as ProductVariant).sku ?: ""
				val offerNumber = (fourth as ProductDetails).offerNumber
				val callback = DeliveryPdpFunction1(fragment, 1)
				wishListItemHelper.addToWishList(
					skuPrefix,
					sku,
					variantSku,
					offerNumber,
					false,
					callback
				)
			}

			1 -> {
				val sessionManager = first as SessionManager
				val context = second as Context
				sessionManager.onLoginSuccess(context)
				// The ref holds a string set elsewhere; the callback hears of it only when it is
				// non-null and non-empty, and only after the login has been recorded.
				val str4 = (third as Ref.ObjectRef<*>).element as String?
				if (str4 != null && str4.length != 0) {
					val resultCallback = fourth as ResultCallback<String>?
					if (resultCallback != null) {
						resultCallback.onSuccess(str4)
					}
				}
			}

			2 -> {
				val operation = first as Operation
				val store = second as CacheStore
				val cacheHeaders = third as CacheHeaders
				val variables = fourth as Variables
				// Reading the lazy value forces the cache; the read then starts from the root
				// cache key and uses the store's resolver.
				val cache = store.lazyCache.value as NormalizedCache
				return OperationCacheExtensions.readDataFromCache(
					operation,
					CacheKey.root,
					cache,
					store.cacheResolver,
					cacheHeaders,
					variables
				)
			}

			3 -> {
				val cache = first as SqlRecordCache
				val records = second as Collection<Record>
				val updatedRecordKeys = third as Ref.ObjectRef<Set<String>>
				val keys = ArrayList<String>(records.size)
				for (record in records) {
					keys.add(record.key)
				}
				// All existing rows are fetched in one query and indexed by key, so each incoming
				// record is either inserted or merged without a per-record lookup.
				val existingRecords = cache.selectRecords(keys).associateBy { it.key }
				val changedKeys = ArrayList<String>()
				for (record in records) {
					val oldRecord = existingRecords[record.key]
					val date = fourth as Long?
					val database = cache.recordDatabase
					val recordKeys: Set<String>
					// A key absent from the table is inserted; with no date, the record is stored
					// as given.
					if (oldRecord == null) {
						val newRecord = if (date == null) {
							record
						} else {
							// Every field of the new record gets the same date.
							Record(record.key, record.fields, record.mutationId, record.fields.mapValues { date })
						}
						val json = RecordJsonAdapter.toJson(newRecord)
						val queries = (database as SqlRecordDatabase).recordQueries
						// The same statement identifier is used for execution and query notification.
						(queries.driver as SqliteDriver).execute(
							-1927383395,
							"INSERT INTO records (key, record) VALUES (?,?)",
							RecordBinder(newRecord.key, json, 1)
						)
						queries.notifyQueries(-1927383395, TableEmitter(28))
						// For a newly inserted record, all of its field keys count as changed.
						recordKeys = record.fieldKeys()
					} else {
						// An existing record is merged with the incoming one using the same date;
						// mergeWith returns the merged record and the keys it reports as changed.
						val (mergedRecord, mergedKeys) = oldRecord.mergeWith(record, date)
						recordKeys = mergedKeys
						// An empty merged field map skips the UPDATE, but its reported keys are
						// still collected.
						if (mergedRecord.fields.isNotEmpty()) {
							val json = RecordJsonAdapter.toJson(mergedRecord)
							val queries = (database as SqlRecordDatabase).recordQueries
							(queries.driver as SqliteDriver).execute(
								-1582437203,
								"UPDATE records SET record=? WHERE key=?",
								RecordBinder(json, mergedRecord.key, 0)
							)
							queries.notifyQueries(-1582437203, TableEmitter(26))
						}
					}
					changedKeys.addAll(recordKeys)
				}
				// The caller reads the changed keys from the ref; keys repeated across records
				// collapse into one set.
				updatedRecordKeys.element = changedKeys.toSet()
			}

			4 -> {
				val parcelShop = first as ParcelShop?
				val activity = third as CheckoutActivity
				// A null shop skips the callback, but the dialog is still dismissed below. For a 2
				// km shop, the distance string is built from about 1.243 miles.
				if (parcelShop != null) {
					// Converts kilometres to miles.
					val distance = activity.getString(
						CheckoutStringResources.distance_in_miles,
						parcelShop.distanceKm * 0.6213712f
					)
					val viewModel = fourth as CollectionPointViewModel
					val parcelShops = viewModel.parcelShops
					// isFirst is true when the chosen shop equals the first entry of the view
					// model's list.
					val isFirst = parcelShops[0] == parcelShop
					val latitude = viewModel.location?.latitude
					val longitude = viewModel.location?.longitude
					val postcode = (viewModel.uiState.value as ChangeCollectionPointUiState).postcodeToSearch
					val searchResult = ClickAndCollectSearchResult(
						latitude,
						longitude,
						postcode,
						parcelShops
					)
					val onShopSelected = second as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
					onShopSelected.invoke(
						parcelShop.parcelShopId,
						parcelShop.address,
						parcelShop.shopName,
						distance,
						isFirst,
						searchResult
					)
				}
				activity.dialogManager.dismiss()
			}

			5 -> {
				val service = (first as LoyaltyRepository).service
				// The DateTime is formatted with DateUtils and sent with the two strings, and the
				// FAQ request is returned to the caller.
				val date = DateUtils.formatDate(third as DateTime)
				return service.getFaq(
					"application/json",
					date,
					second as String,
					fourth as String
				)
			}

			// Stores the new value, clears the boolean state, then hands the same value to the
			// callback, in that order.
			6 -> {
				(first as Ref.ObjectRef<Any?>).element = second
				(fourth as MutableState2<Boolean>).value = false
				(third as (Any?) -> Any?).invoke(second)
			}

			7 -> {
				val bottomSheetHost = (fourth as BottomSheetPresenter).host
				first as NavigationHelper
				val binding = third as DeliveryInstructionsDrawerBottomSheetBinding
				// The text is applied as an instruction only while the leave-with-neighbour view
				// is visible; otherwise the sheet's host, if any, is dismissed.
				if (binding.topBinding.leaveWithNeighbourBinding.visibility == View.VISIBLE) {
					NavigationHelper.applyInstruction(binding, second as String)
				} else {
					bottomSheetHost?.dismiss()
				}
			}

			8 -> {
				first as ContactUsSheet
				// The click listener is set only while the presenter still has a host.
				if ((third as BottomSheetPresenter).host != null) {
					val bound = second as EmailMissingBottomSheetBinding
					val action = fourth as () -> Unit
					bound.clDeliveryTop.setOnClickListener(RunCallbackClickListener(action))
				}
			}

			else -> {
				val animationState = first as AnimationState
				// While the animation state reports running, a SheetAnimationJob with the spec is
				// launched in the given scope. Otherwise the activity, if there is one, finishes
				// with result code 0, which is Activity.RESULT_CANCELED.
				if (animationState.isRunning()) {
					val spec = fourth as AnimationSpec
					CoroutineBuilders.launch(
						second as CoroutineScope,
						null,
						null,
						SheetAnimationJob(animationState, spec, null),
						3
					)
				} else {
					val activity = third as Activity?
					activity?.setResult(0)
					activity?.finish()
				}
			}
		}
		return Unit
	}
}
