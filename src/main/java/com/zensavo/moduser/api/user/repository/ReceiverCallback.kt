/*
 * Routes many small callbacks through one `Function1`, choosing the behaviour by the `callbackId`
 * fixed at construction. Each branch casts `input` to the type it expects, so a wrong input type
 * throws `ClassCastException`. Several branches log a Throwable with Timber and return Unit.
 * Others read one Realm model into a `Maybe`, wipe or prune Realm data, map results for the
 * personal-information view model, filter text-processing activities, or register a Koin
 * definition. Branch 2 relies on branch 8 by creating a second instance with id 8. Ids outside 0
 * to 28 do nothing and return Unit.
 */
package com.zensavo.moduser.api.user.repository

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.util.Base64
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction2Dispatch
import com.zensavo.dralalor.iot.appliance.CacheIotAppliance
import com.zensavo.modcore.extension.realm.copyModelFromRealm
import com.zensavo.modcore.extension.realm.executeRealmTransaction
import com.zensavo.modcore.service.feature.FeatureFlagService
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpExternalAccount
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ExternalAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel
import com.zensavo.moduser.ui.information.model.DcpLinkUrl
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import io.realm.Realm
import io.realm.exceptions.RealmFileException
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import timber.log.Timber

class ReceiverCallback(
	val callbackId: Int
) : Function1<Any?, Any?> {
	@OptIn(ExperimentalComposeUiApi::class)
	@Suppress("UNCHECKED_CAST")
	override fun invoke(input: Any?): Any? {
		return when(callbackId) {
			0 -> {
				val cause = input as Throwable
				Timber.e(cause)
				// The original error is logged, then replaced by a Single error of the
				// encryption-key failure type. Only its message is kept, and that message may be
				// null.
				Single.error<Any>(ExternalAccountGetEncryptionKeyFailed(cause.message))
			}
			1 -> decryptExternalAccount(input as Pair<DcpExternalAccount, String>)
			2 -> {
				val realm = input as Realm
				// The wipe goes through `executeRealmTransaction` with callback 8, so `deleteAll`
				// runs inside the helper's transaction rather than directly.
				realm.executeRealmTransaction(ReceiverCallback(8))
				Unit
			}
			3 -> {
				Timber.e("UserLocalDataSourceImpl # Error while loading tokens from cache: ${(input as Throwable)}")
			}
			4 -> {
				Timber.e(
					"UserLocalDataSourceImpl # Error while checking user authentication state: ${(input as Throwable)}"
				)
			}
			5 -> {
				Timber.e("UserLocalDataSource # Error while opening Realm file, the Realm was deleted! Error: ${(input as RealmFileException)}")
			}
			6 -> {
				(input as Realm).use { realm ->
					val realmProfile = realm.where(DcpProfile::class.java).findAll().toList()
					// `use` closes the Realm after the read. `copyFromRealm` detaches the object
					// so it stays readable after the close. Only the first profile is emitted, and
					// an empty table gives a `Maybe` that completes with no value.
					if (realmProfile.isNotEmpty()) {
						Maybe.just(realm.copyFromRealm(realmProfile.first()))
					}
					else {
						Maybe.empty<DcpProfile>()
					}
				}
			}
			7 -> {
				(input as Realm).use { realm ->
					val rcuBrandBaseUrl = realm.where(DcpRcuBrandBaseUrl::class.java).findFirst()
					if (rcuBrandBaseUrl != null) {
						val copiedUrl = rcuBrandBaseUrl.copyModelFromRealm(realm)
						// `copyModelFromRealm` may return null, which is treated the same as a
						// missing row.
						if (copiedUrl != null) {
							Maybe.just(copiedUrl)
						}
						else {
							Maybe.empty<DcpRcuBrandBaseUrl>()
						}
					}
					else {
						Maybe.empty<DcpRcuBrandBaseUrl>()
					}
				}
			}
			8 -> {
				(input as Realm).deleteAll()
				Unit
			}
			9 -> {
				(input as Realm).use { realm ->
					val realmAccount =
						realm.where(SfdcAccount::class.java).findAll().toList()
					// Behaves like branch 6: only the first `SfdcAccount` is kept, detached,
					// before the Realm closes.
					if (realmAccount.isNotEmpty()) {
						Maybe.just(realm.copyFromRealm(realmAccount.first()))
					}
					else {
						Maybe.empty<SfdcAccount>()
					}
				}
			}
			10 -> {
				val throwable = input as Throwable
				Timber.e("An error occurred while getting RcuBaseUrl : $throwable")
			}
			11 -> {
				(input as SemanticsPropertyReceiver).testTagsAsResourceId = true
				Unit
			}
			12 -> {
				val throwable = input as Throwable
				Timber.e("LogIncitementFragment # Error checking user authentication state for page load event: $throwable")
			}
			13 -> {
				// When the user is not authenticated, exactly one `ErrorScreenShown` is emitted.
				// Otherwise the stream completes empty.
				if (!(input as Boolean)) {
					Observable.just(
						RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.ErrorScreenShown(
							IllegalStateException("User is not authenticated")
						)
					)
				}
				else {
					Observable.empty<RcuPersonalInformationViewModel.RcuPersonalInformationActionResult>()
				}
			}
			14 -> {
				// Accepts an empty value or a non-negative number of at most two characters
				val otpDigit = input as String
				// For example, "" and "12" pass. "123" fails on length, "-1" fails the
				// non-negative check, and "a" fails to parse.
				otpDigit.isEmpty() || (otpDigit.toIntOrNull()?.takeIf { it >= 0 } != null && otpDigit.length <= 2)
			}
			15 -> {
				val linkUrl = input as DcpLinkUrl
				// A missing key gives an empty string. A non-String value stored under the key
				// would make the cast throw.
				val urlAccount = linkUrl.urlsMap.getOrDefault("UCR_ACCOUNT", "") as String
				val urlFaq = linkUrl.urlsMap.getOrDefault("UCR_FAQ", "") as String
				val apiKey = linkUrl.apiKey
				RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.LinkUrlFetched(
					urlAccount,
					urlFaq,
					apiKey
				)
			}
			16 -> {
				val throwable = input as Throwable
				Timber.e("RCU Personal Infos # Fail to fetchLinkUrl for UCR_ACCOUNT and UCR_FAQ: $throwable")
				// The failure becomes a result the view model can render instead of an error that
				// ends the stream.
				RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.ErrorScreenShown(throwable)
			}
			17 -> {
				val profile = input as Profile
				Timber.d("Profile obtained = %s", profile.toString())
			}
			18 -> {
				// Keeps the text processing activities that are our own, or exported and allowed
				val appContext = input as Context
				val processTextResolveInfos = appContext.getPackageManager()
					.queryIntentActivities(
						Intent()
							.setAction(Intent.ACTION_PROCESS_TEXT)
							.setType("text/plain"),
						0)
				// The capacity matches the query size because at most every entry is kept.
				val result = ArrayList<ResolveInfo>(processTextResolveInfos.size)
				for (resolveInfo in processTextResolveInfos) {
					// Activities from this app are kept with no further checks. Others must be
					// exported and, if they declare a permission, this app must hold it.
					if (appContext.getPackageName() != resolveInfo.activityInfo.packageName) {
						if (!resolveInfo.activityInfo.exported) {
							continue
						}
						val permission = resolveInfo.activityInfo.permission
						if (permission != null && appContext.checkSelfPermission(permission)
							!= PackageManager.PERMISSION_GRANTED) {
							continue
						}
					}
					result.add(resolveInfo)
				}
				result
			}
			19 -> {
				val error = input as Throwable
				Timber.w("Error while sending consents to IoT platform: $error")
			}
			20 -> {
				// Registers FeatureFlagService as a singleton in the root scope
				val module = input as Module
				module.single(definition = RobotControlFunction2Dispatch(22, 0.toByte()) as Definition<FeatureFlagService>)
				Unit
			}
			21 -> {
				(input as Boolean).let { !(it) }
			}
			22 -> {
				// The input is ignored, and the Observable completes at once without emitting.
				Observable.empty<Any>()
			}
			23 -> {
				}
			24 -> {
				val throwable = input as Throwable
				// The throwable is handed to the global RxJava error hook wrapped as a missing
				// onError handler, so it is not silently dropped.
				RxJavaPlugins.onError(OnErrorNotImplementedException(throwable))
			}
			// Removes every `CacheIotAppliance` object. Like `deleteAll`, this needs an open write
			// transaction.
			25 -> {
				(input as Realm).delete(CacheIotAppliance::class.java)
			}
			26 -> {
				!(input as Boolean)
			}
			27 -> {
				// Branches 27 and 28 only log and return Unit.
				Timber.d("Subscribed to product creation topic")
			}
			28 -> {
				Timber.d("Subscribed to device authentication status topic")
			}
			else -> {}
		}
	}
}
