/*
 * Implements UserRemoteDataSource without any network call: each read method either parses a fixed
 * JSON literal with the injected Gson or builds a model in place, then wraps the result in an
 * already-completed Single. Write and logout methods return Completable.complete() and change
 * nothing. Some methods chain: getRCUUrls calls getRcuBrandBaseUrl, getSfdcSession calls
 * refreshTokens, and getSfdcFormData re-serializes the getSfdcProfile result. No state is kept
 * between calls, so calls may come in any order and each call parses its JSON again. Parsing runs
 * when the method is called, not on subscription, so a parse failure would throw from the method
 * itself instead of reaching subscribers as an error.
 */
package com.zensavo.moduser.api.user.repository.datasource.stub

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavo.moduser.api.user.repository.datasource.remote.ProfileFormDataAPIModel
import com.zensavo.moduser.api.user.repository.datasource.remote.SessionSfdcAPIModel
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfileFormData
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpContentResponse
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpExternalAccount
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcProfile
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcPublicKeysResponseBody
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcRefreshTokenResponseBody
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The only field is the Gson instance, which every JSON-backed method uses for parsing and
 * getSfdcFormData also uses to serialize. Nothing written through this class is ever read back.
 */
internal class UserStubDataSource(val gson: Gson): UserRemoteDataSource {

    /**
     * Not marked override, so callers reach it only through this class's own type, not through
     * UserRemoteDataSource. It returns a key set of two entries, each with kty RSA, alg RS256 and
     * use sig, told apart only by their kid values, 220 and 222.
     */
    fun getPublicKeys(): Single<SfdcPublicKeysResponseBody> {
        // The anonymous TypeToken subclass carries the full target type at runtime, so Gson builds
        // SfdcPublicKeysResponseBody and its nested key list from it.
        val response = gson.fromJson("""{
   "keys": [
       {
           "kty": "RSA",
           "n": "yb3JETE4C4THs29DLZlysUhv1Ftwqck7-WBEPNqFEy5UmwP26DZ3spSjY0iG7Zp9-gTfMLF1ygLUqT-7FBSjx1nJkx3rda8xJUUsqLmrZok7K623dvd6E8kbAyGnpgRsqTL-KTketHv-aDy8Sg9DvITLrp9_5oYqp4i_7jLQuJyHrFwgP7U7HJzPaNdgu1wQ4UkZobc4qt2aw4ux7F0cLw8gmUBzCLos1xe8_RzxkYYQv3j5Q3aNxlpDGFLZlFGJLSwbV3aNLMacAEDHrZNyyE_DvHj8VingSXLl68C3iRR2vGKIxoyG1MWn7a2E0ruwnr9djMHyFD97l85OHNk_wx_uHBisX44KRnW24qQSptgk4g_5ZEI-Mjwk0_MyAoaEhoFplarhMm87bFZTlEb0UvWr6oQN4ZqYIriRDEQwHFk17P2YzD5OvmihyyfsBHURYKYTEOVgSgQZIhmfmrf8DXbAXuvQz0rSfu2gGq2li4Y0sPUR9pnuRyCeZGJ3N4iYSTiTFhLXvq3Xjv4TUReDICoxpQLRnX2wFBC5erts0bmscMt15w1ZqyRtSN77hkKwRpcCSH_Frd1MP5GduyUyfZGsCp45D-9LEhnLSMSNDtQj0mqx3F7opyphqz6675P99qQALF0tQBN4mUYVapuNWvWgDtrYOHIswx3fPHYmBi8",
           "e": "AQAB",
           "alg": "RS256",
           "use": "sig",
           "kid": "220"
     },
     {
       "kty": "RSA",
       "n": "soTe3iTF_sxw23Mmk6x40QFUaT5eDB2f7HvfTkG3Nw7eHblbUuMKM0DDcGoaOUO2SA5ZfEoTXgT9Cb26uYCaTW5z_tVT-RW2uYhLeERnxzE4uA8K88gKtYVR5DVxQzKRV0wsCladRWFsBg3kQoFjNaDSzBDO7loLoRcPdpkBKlcn-3BFsjZexf46ZwI_0m8VEo1csH2naz5nk76GeIgwfWpGKB3BNX_jxs9KvJ8FtPaHtWJVuc51hAJpBn7Wfg59t-gOZX6y30evhlURJNMr_4XnlCgfTdjep033e-v7cGwqaPt77Q4QY14pDmreb2u4Wu210fhDNBuE5EzpqQhmdybo4VtBZpXbdpI80kZ048XP1ruHFcuftjERDsS9WUovlCB63O5PDI3e8aL4ZtxqK0eajZlWrczGrkKbviBYz0x5ZZ8uDGj_SKZtNGd5jM69a07nKRuCE61vbiD-s4k4OrdNk35xsGy_jSxdOITCk6r2wxHe09Pwb_274_R9UKmjW7pHcg2jBsuiCHVffokqC92WJglDwkbebTR4bzNEtvBUdBfBN6AxSDE96jDsfMvcCe_xVghZzt_jd8jWh_UsJeP9EsHo8DAfHBiQHTLxhPXdeFtfpck8gSF8TJkGFXLGcMv9cbQ3K3JW8Z3eaT0EVt0zreE1IsuM-lUCs80r3E0",
       "e": "AQAB",
       "alg": "RS256",
       "use": "sig",
       "kid": "222"
     }
   ]
}""", object : TypeToken<SfdcPublicKeysResponseBody>() {})
        // Single.just holds the value that was already parsed, so every subscriber to this Single
        // receives the same instance, while each new call to the method builds a new one.
        return Single.just(response)
    }

    /**
     * Builds the model only to read one property back out of it, so the emitted value is the bare
     * host string, with no scheme in front of it.
     */
    override fun getRcuBrandBaseUrl(): Single<String> {
        val response = DcpRcuBrandBaseUrl().apply { rcuBrandBaseUrl = "stub.brandurl.fr" }
        // The !! unwraps the value assigned in the apply block on the line above.
        return Single.just(response.rcuBrandBaseUrl!!)
    }

    /**
     * countryCode is ignored, so null and every country code return the same brand URL as
     * getRcuBrandBaseUrl.
     */
    override fun getRCUUrls(countryCode: String?): Single<String> = getRcuBrandBaseUrl()

    /**
     * The form fields of the fixed SFDC profile, read under the same JSON names.
     */
    override fun getSfdcFormData(): Single<ProfileFormDataAPIModel> =
        getSfdcProfile().map { gson.fromJson(gson.toJson(it), DcpProfileFormData::class.java) }

    /**
     * Also not an override; getSfdcFormData builds its result from this value. Keys that the JSON
     * sets to null leave the matching fields null, and householdMembers comes through as zero.
     */
    fun getSfdcProfile(): Single<SfdcProfile> {
        val response = gson.fromJson("""{
  "id": "0017Z00002Bmwh2QAB",
  "lastName": "Durand",
  "firstName": "Alex",
  "mobilePhone": null,
  "otherPhone": null,
  "homePhone": null,
  "email": "sample.user@yopmail.com",
  "civility": null,
  "birthdate": "1987-11-20",
  "nickname": "Alex-",
  "gender": "male",
  "householdMembers": 0,
  "maritalStatus": null,
  "lastInteractionDate": "2023-09-08T16:56:30.000+0000",
  "phonePrefix": null,
  "formattedMobilePhone": null,
  "name2": null,
  "registrationStoreId": null,
  "wmfConsumerId": null,
  "commentRegistrationOptin": null,
  "creationDate": "2023-04-28T08:51:33.000+0000",
  "firstBrand": "moulinex",
  "firstBrandAccountCreation": "moulinex",
  "firstMarket": "FR",
  "firstMarketAccountCreation": "FR",
  "firstTouchpoint": "Android/com.example.food/26.0.0 DEV/26000002",
  "firstTouchpointOptin": null,
  "isUser": true,
  "lastInteractionTouchpoint": "APPS",
  "optinTickedAccountCreation": false,
  "preferredLanguage": "fr",
  "externalIdY2": "FR000000000175329",
  "externalPayback": null,
  "personContactId": "0037Z00001nuYHvQAM",
  "typeOfCustomer": "Consumer"
}""", object : TypeToken<SfdcProfile>() {})
        // Each call emits a newly parsed SfdcProfile, so a caller that changes the returned object
        // does not affect later calls.
        return Single.just(response)
    }

    /**
     * Completes at once and clears nothing. Stored tokens live in UserTokenCache, not in this
     * class.
     */
    override fun logout(): Completable {
       return Completable.complete()
    }

    /**
     * Gson fills the nested tree from the field types declared in DcpProfile. The tree is an
     * identifier object, two accounts, an rcu block, and a household with two products and one
     * place. JSON keys that have no matching field are skipped.
     */
    override fun getDcpProfile(): Single<DcpProfile> {
        val response = gson.fromJson("""{  
    "identifier":{  
        "functionalId":"2378453",
        "sourceSystem":"PRO"
    },
    "firstName":"Stuby",
    "lastName":"Stub",
    "nickname":"Stuuub",
    "accounts":[  
        {  
            "login":"stub@yopmail.com",
            "password":"aaaa",
            "type":"STANDARD"
        },
        {  
            "login":"stub@yopmail.com.core",
            "password":"bbbb",
            "type":"GSEB_IDP"
        }
    ],
    "profilePerimeter":"MOULINEX_FR",
    "gender":"U",
    "lang":"fr",
    "email":"stub@yopmail.com",
    "rcu":{  
        "rcuUserId":"0051x000001xiBGAAY",
        "rcuAccountId":"0011x00000UhGxlAAF"
    },
    "pnnsCategory":"ADULT_M",
    "householdRole":"HOUSEHOLDER",
    "household":{  
        "identifier":{  
            "functionalId":"2335995",
            "sourceSystem":"PRO"
        },
        "products":[  
            {  
                "identifier":{  
                    "functionalId":"3892423",
                    "sourceSystem":"PRO"
                },
                "appliance":"APPLIANCE_167",
                "domains":[  
                    "PRO_COM"
                ],
                "rcuAssetId":"02i1x000007rffjAAA",
                "kitchenwares":[  
                    "KITCHENWARE_140",
                    "KITCHENWARE_141",
                    "KITCHENWARE_142",
                    "KITCHENWARE_6",
                    "KITCHENWARE_82",
                    "KITCHENWARE_10010"
                ]
            },
            {  
                "identifier":{  
                    "functionalId":"3892424",
                    "sourceSystem":"PRO"
                },
                "appliance":"APPLIANCE_169",
                "domains":[  
                    "PRO_COM"
                ],
                "rcuAssetId":"02i1x000007rffyAAA",
                "kitchenwares":[  
                    "KITCHENWARE_140",
                    "KITCHENWARE_141",
                    "KITCHENWARE_142",
                    "KITCHENWARE_6",
                    "KITCHENWARE_82"
                ]
            }
        ],
        "places":[  
            {  
                "identifier":{  
                    "functionalId":"2421852",
                    "sourceSystem":"PRO"
                },
                "isDefault":true
            }
        ]
    },
    "isDisabled":false,
    "creationDate":"2019-10-25T11:14:36",
    "modificationDate":"2019-10-28T10:39:57",
    "lastActivityDate":"2019-10-28T09:51:02.433+0000",
    "isDcpOnly":false
}""", object : TypeToken<DcpProfile>() {})
        // Each call emits a freshly parsed tree, so nothing one caller edits is seen by another.
        return Single.just(response)
    }

    /**
     * The cast is needed because this fromJson overload takes a TypeToken and is not inferred to
     * return SfdcRefreshTokenResponseBody. Only the access token and the id token leave this
     * method, as the session's tokens; the other fields parse but are dropped.
     */
    override fun refreshTokens(): Single<SessionSfdcAPIModel> {
        val response = gson.fromJson("""{  
    "access_token":"<ACCESS_TOKEN>",
    "sfdc_community_url":"https://uat-community.example/core",
    "sfdc_community_id":"0DB0X000000PBL6WAO",
    "signature":"py+tCaTbmeARlLHmRSyGZAuA/IoA0scaqC6UwwWPspc=",
    "scope":"refresh_token openid full",
    "id_token":"<ID_TOKEN>",
    "instance_url":"https://uat-instance.example",
    "id":"https://test.salesforce.com/id/00D1x0000000dYTEAY/0051x000001xiBGAAY",
    "token_type":"Bearer",
    "issued_at":"1572269125381"
}""", object : TypeToken<SfdcRefreshTokenResponseBody>() {}) as SfdcRefreshTokenResponseBody
        // Both stay null if the JSON names fail to map onto the model's fields.
        return Single.just(SessionSfdcAPIModel(accessToken = response.accessToken, idToken = response.idToken))
    }

    /**
     * Reuses refreshTokens, so reading the session and refreshing it emit the same two token
     * values. No separate session object is kept.
     */
    override fun getSfdcSession(): Single<SessionSfdcAPIModel> = refreshTokens()

    /**
     * The JSON keys are capitalized or carry a __c suffix, so they fill SfdcAccount fields only
     * where the model's own names or annotations match them. Any key without a match is skipped.
     * HouseholdMembers__c is written as 0.0, so a numeric field for it receives zero.
     */
    override fun getSfdcAccount(): Single<SfdcAccount> {
        val response = gson.fromJson("""{  
    "attributes":{  
        "type":"Account",
        "url":"/services/data/v20.0/sobjects/Account/0011x00000UhGxlAAF"
    },
    "Id":"0011x00000UhGxlAAF",
    "IsDeleted":false,
    "MasterRecordId":null,
    "Name":"Stuby Stub",
    "LastName":"Stub",
    "FirstName":"Stuby",
    "Salutation":null,
    "RecordTypeId":"012b00000005P6sAAE",
    "BillingStreet":null,
    "BillingCity":null,
    "BillingState":null,
    "BillingPostalCode":null,
    "BillingCountry":null,
    "ShippingStreet":null,
    "ShippingCity":null,
    "ShippingState":null,
    "ShippingPostalCode":null,
    "ShippingCountry":null,
    "Phone":null,
    "OwnerId":"005b0000000GkcHAAS",
    "CreatedDate":"2019-10-10T12:10:47.000+0000",
    "CreatedById":"0050X000006xeL8QAI",
    "LastModifiedDate":"2019-10-28T09:39:52.000+0000",
    "LastModifiedById":"0051x000001xiBGAAY",
    "SystemModstamp":"2019-10-28T09:39:52.000+0000",
    "LastActivityDate":null,
    "IsCustomerPortal":true,
    "PersonContactId":"0031x00000OPKKsAAP",
    "IsPersonAccount":true,
    "PersonMailingStreet":null,
    "PersonMailingCity":null,
    "PersonMailingState":null,
    "PersonMailingPostalCode":null,
    "PersonMailingCountry":null,
    "PersonOtherStreet":null,
    "PersonOtherCity":null,
    "PersonOtherState":null,
    "PersonOtherPostalCode":null,
    "PersonOtherCountry":null,
    "PersonMobilePhone":null,
    "PersonHomePhone":null,
    "PersonOtherPhone":null,
    "PersonEmail":"stub@yopmail.com",
    "PersonTitle":null,
    "PersonBirthdate":null,
    "PersonLastCURequestDate":null,
    "PersonLastCUUpdateDate":null,
    "PersonEmailBouncedReason":null,
    "PersonEmailBouncedDate":null,
    "Facebook_Id__c":null,
    "Facebook_Pseudo__c":null,
    "Preferred_Language__c":"fr",
    "User__c":"0051x000001xiBGAAY",
    "CommunityNickname__c":"Stuuub",
    "DisplayLastName__c":"Stub",
    "FirstMarket__c":"FR",
    "FirstTouchPointName__c":"APPS",
    "Gender__c":"undefined",
    "HouseholdMembers__c":0.0,
    "MaritalStatus__c":null,
    "NPAIDateTime__c":null,
    "NPAI__c":false,
    "UniqueCustomerKey__c":"test.account@yopmail.com.core",
    "isHiddenBrandHeader__c":false,
    "LastInteractionConsumerSEB_Date__c":"2019-10-28T09:39:52.000+0000",
    "LastInteractionConsumerSEB_Touchpoint__c":"APPS",
    "X_GSEB_Recipients__c":"DCP;Datalake;Hybris;CRM",
    "X_GSEB_Optins__c":"FR"
}""", object : TypeToken<SfdcAccount>() {})
        // As with the other parsers, a new SfdcAccount is built on every call.
        return Single.just(response)
    }

    /**
     * The profile argument is ignored and the Completable finishes at once. A later getSfdcProfile
     * or getSfdcFormData call still emits the original fixed values, not the submitted form.
     */
    override fun updateProfileFromForm(profile: ProfileFormData): Completable {
        return Completable.complete()
    }

    /**
     * The encryption key and the strategy are ignored, and the result is always a fresh
     * DcpExternalAccount.
     */
    override fun getExternalAccount(encryptionKey: String, strategyIfNotExisting: UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting): Single<DcpExternalAccount> {
        return Single.just(DcpExternalAccount())
    }

    override fun getContent(contentId: String): Single<DcpContentResponse> {
        // The objects list is empty rather than null, so a caller that iterates over it sees zero
        // items. contentId is ignored, so every id gives the same result.
        return Single.just(DcpContentResponse(objects = emptyList()))
    }
}
