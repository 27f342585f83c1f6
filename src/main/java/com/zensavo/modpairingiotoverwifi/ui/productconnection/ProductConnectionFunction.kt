/*
 * Implements a single function object whose integer kind, fixed at construction, picks one of many
 * small branches, each used as a lambda. Most branches cast the argument to the type that branch
 * expects and then return a derived value, log it, or wrap it in an RxJava type. The branches
 * cover Wi-Fi scanning, background cache-refresh logging, scheduling (grouping, conflict
 * detection, editor setup) and user profile mapping. Callers must pair each kind with the matching
 * argument type, or the cast throws ClassCastException. Any kind outside 0 to 28 falls to the last
 * branch, which maps a Pair to a profile.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection

import androidx.lifecycle.ViewModel

import com.zensavo.dralalor.LogMessages
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListViewModel
import com.zensavo.modscheduling.ui.configuration.SchedulingConfigurationViewModel
import com.zensavo.modscheduling.ui.list.SchedulingListViewModel
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProductAdapterData
import com.zensavo.moduser.api.product.repository.model.mapper.toProduct
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Household
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl
import com.zensavo.moduser.api.user.repository.model.mapper.toCoupleId
import com.zensavo.moduser.api.user.repository.model.mapper.toProfile
import com.zensavo.moduser.api.user.repository.model.mapper.toResourceMedia
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcProfile
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcPublicKeysResponseBody
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Classification
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Gender
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Preference
import com.zensavo.moduser.api.user.repository.model.sharedmodel.PreferenceParameter
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.zensavo.moduser.api.user.repository.model.sharedmodel.UserExcludedFood
import com.zensavo.moduser.api.user.repository.model.sharedmodel.UserMarketingFood

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.net.URL
import java.util.Calendar

import timber.log.Timber

/**
 * The kind value decides the whole behaviour, and invoke re-reads it on every call.
 */
class ProductConnectionFunction(val kind: Int) : (Any?) -> Any? {
/**
 * The model argument is not stored or used; only kind reaches the primary constructor.
 */
constructor(model: ViewModel, kind: Int) : this(kind) {}

	/**
	 * Generic casts such as List<Schedule> are unchecked at runtime, so a wrong element type fails
	 * only later, when an element is used.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(it: Any?) : Any? = when(kind) {
 // Returns whatever scanWifiNetworks gives back, so the caller receives the scan result directly.
 0 -> (it as ProductConnectionContract.Service).scanWifiNetworks()
 1 -> {
		val throwable = (it as Throwable)
		Timber.d(LogMessages.format("ProductConnection # tryToUpdateCurrentSsidName # error: ", throwable))
	}
 2 -> {
		val productConnectionService = (it as ProductConnectionContract.Service)
		productConnectionService.ssids
	}
 3 -> {
		val output = (it as SelectWifiListViewModel.Output)
		// The adapter item stream is moved onto the computation scheduler before it is consumed.
		output.adapterItemsObservable.observeOn(Schedulers.computation())
	}
 4 -> {
		val results = (it as List<Nothing>)
		SelectWifiListViewModel.buildAdapterItems(results)
	}
 5 -> {
		val throwable = (it as Throwable)
		Timber.d(throwable, "Failed to refresh cache in background!")
	}
 6 -> Timber.d("Cache refreshed in background")
 7 -> {
		val throwable = (it as Throwable)
		// Turns the throwable back into a Maybe that emits it as an error, keeping the failure
		// inside the stream instead of throwing it.
		Maybe.error<Any>(throwable)
	}
 8 -> {
		val throwable = (it as Throwable)
		Timber.d(throwable, "Failed to refresh cache in background!")
	}
 9 -> Timber.d("Cache refreshed in background")
 10 -> {
		val wasThereDeletion = (it as Boolean)
		wasThereDeletion
	}
 11 -> {
		val schedule = (it as Schedule)
		
		schedule.name
	}
 12 -> {
		// The cast only checks the type; the value is dropped and Unit is returned.
		it as Boolean
		Unit
	}
 13 -> {
		it as Schedule
		
		// Only the cast is applied to the schedule; the returned values always use the
		// edit-program title and true.
		SchedulingConfigurationViewModel.UiInitialValues(R.string.scheduling_configuration_toolbar_title_edit_program, true)
	}
 14 -> {
		val list = (it as Array<*>).toList()
		
		list
	}
 15 -> {
		it as Result<*>
		Unit
	}
 16 -> {
		val schedule = (it as Schedule)
		
		Timber.d(schedule.toString())
	}
 // Turns a Result into a success flag, so a failure becomes false rather than an exception.
 17 -> (it as Result<*>).isSuccess
 18 -> {
		val t = (it as Throwable)
		// The error becomes a failed Result value inside a successful Single, so later steps see
		// data instead of an error signal.
		Single.just(Result.failure<Any>(t))
	}
 19 -> {
		val success = (it as SchedulingConfigurationViewModel.ScheduleBuildingResult.Success)
		
		success.schedule
	}
 20 -> {
		val error = (it as Throwable)
		
		Timber.e(error)
	}
 21 -> {
		val error = (it as Throwable)
		
		Timber.e(error)
	}
 22 -> {
		val schedules = (it as List<Schedule>)
		
		// Schedules that share a selectedProductId end up in one list under that key.
		schedules.groupBy { it . selectedProductId }
	}
 23 -> {
		val schedules = (it as List<SchedulingListProductAdapterData>)
		
		// True when any product has, on any day, two programs that overlap.
		val hasConflict = schedules.any { p ->
			SchedulingDay.values().any { d ->
				val morningPrograms = p.programs.filter { pr -> pr.days.contains(d) }
				// programs without days run today if not yet started, otherwise tomorrow
				val afternoonPrograms = p.programs.filter { pr -> pr.days.isEmpty() }.filter { pr -> val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK); d.dayNumber == today && pr.startTime.isAfterNow() || d.dayNumber == today % 7 + 1 && !pr.startTime.isAfterNow() }
				// Tomorrow is computed as today % 7 + 1, so a DAY_OF_WEEK of 7 wraps to 1.
				val allPrograms = morningPrograms + afternoonPrograms
				// Programs count only when both are enabled, have stop times and are not equal.
				// Example: 8:00–10:00 and 9:00–11:00 conflict, because 9:00 is after 8:00 and
				// 10:00 is after 9:00.
				val hasConflictingPrograms = allPrograms.firstOrNull { program1 -> allPrograms.any { program2 -> program1 != program2 && program1 . enabled && program2 . enabled && program1 . stopTime != null && program2 . stopTime != null && ( ( program2 . startTime . isAfter ( program1.startTime ) && program1 . stopTime !! . isAfter ( program2 . startTime ) ) || ( program1 . stopTime !! . isAfter ( program2.startTime ) && program2 . stopTime !! . isAfter ( program1 . stopTime !! ) ) ) } } != null
				
				hasConflictingPrograms
			}
		}
		
		// The schedule list is passed on as received, together with the conflict flag.
		SchedulingListViewModel.OutputType.Data(schedules, hasConflict)
	}
 24 -> {
		val signInUrl = (it as String)
		
		Timber.d("getSignInUrl signInUrl = $signInUrl")
		// The URL constructor throws MalformedURLException when the string is not a valid URL.
		URL(signInUrl)
	}
 25 -> {
		val throwable = (it as Throwable)
		
		Timber.e(LogMessages.format("UserApi # configurationChange # Error trying invalidate cache: ", throwable))
	}
 26 -> {
		val url = (it as DcpRcuBrandBaseUrl)
		Timber.d("retrieve rcuBrandBaseUrl " + "successful " + url.rcuBrandBaseUrl)
	}
 27 -> (it as SfdcPublicKeysResponseBody).keys
 28 -> {
		val sfdcProfile = (it as SfdcProfile)
		
		// A household size that is null or below 1 becomes 4: for example, 0 gives 4 and 3 stays
		// 3.
		ProfileFormData(firstName = sfdcProfile.firstName, lastName = sfdcProfile.lastName, nickname = sfdcProfile.nickname, birthdate = sfdcProfile.getBirthDate(), gender = sfdcProfile.gender, householdMembers = if (sfdcProfile.householdMembers == null || sfdcProfile.householdMembers!! < 1) 4 else sfdcProfile.householdMembers!!)
	}
 else -> (it as Pair<SfdcAccount, DcpProfile>).toProfile()
}
}
