/*
 * Serves a fixed configuration without any network call: both methods ignore their arguments and
 * parse the embedded stubJson with the shared Gson into a DcpConfiguration. Parsing runs only when
 * the Single is subscribed, on the RxJava io scheduler, so each subscriber receives a newly built
 * object and nothing is parsed at construction.
 */
package com.zensavo.modconfiguration.api.repository.remote

import android.content.Context
import com.google.gson.Gson
import com.zensavo.modconfiguration.api.service.GsonFactory
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Implements the same interface as the Retrofit-backed source, so the two can be swapped; context
 * is kept as an internal property for this module.
 */
class ConfigurationStubDataSource internal constructor(internal val context: Context) : ConfigurationRemoteDataSource {

    /**
     * Same GsonFactory instance as the remote source, so the stub text is read by the same Gson as
     * a network response.
     */
    val gson: Gson = GsonFactory.gson

    /**
     * The top level holds the APIM URL and key, clientId, lists of domain and market names, the
     * mustUpgrade and shouldUpgrade flags and fallback. Each of the two markets entries carries
     * name, profilePerimeter, rcuBaseUrl, rcuMarket, rcuBrand, locales, defaultAppliances and
     * specificFields, the keys Market declares, plus availableLangs, defaultLang and
     * rcuDefaultLang. The GB market lists two locales, GB and IE, that share rcuLang enGB, so one
     * market can cover several countries.
     */
    internal val stubJson = "{\n" +
            "  \"apimUrl\": \"https://apim.example/\",\n" +
            "  \"apimSubscriptionKey\": \"YOUR_APIM_SUBSCRIPTION_KEY\",\n" +
            "  \"specificFields\": {\n" +
            "    \"adresse\": \"https://stub.example\"\n" +
            "  },\n" +
            "  \"clientId\": \"YOUR_CLIENT_ID\",\n" +
            "  \"availableDomains\": [\n" +
            "    \"PRO_STUB\",\n" +
            "    \"PRO_STUB\"\n" +
            "  ],\n" +
            "  \"availableMarkets\": [\n" +
            "    \"GS_STUB_FR\",\n" +
            "    \"GS_STUB_GB\"\n" +
            "  ],\n" +
            "  \"mustUpgrade\": false,\n" +
            "  \"shouldUpgrade\": false,\n" +
            "  \"markets\": [\n" +
            "    {\n" +
            "      \"name\": \"GS_STUB_FR\",\n" +
            "      \"availableLangs\": [\n" +
            "        \"fr\"\n" +
            "      ],\n" +
            "      \"profilePerimeter\": \"ACME_FR\",\n" +
            "      \"defaultLang\": \"fr\",\n" +
            "      \"rcuBaseUrl\": \"https://uat.example/core/\",\n" +
            "      \"rcuMarket\": \"FR\",\n" +
            "      \"rcuBrand\": \"acme\",\n" +
            "      \"rcuDefaultLang\": \"fr\",\n" +
            "      \"locales\": [\n" +
            "        {\n" +
            "          \"country\": \"FR\",\n" +
            "          \"lang\": \"fr\",\n" +
            "          \"rcuLang\": \"fr\"\n" +
            "        }\n" +
            "      ],\n" +
            "      \"defaultAppliances\": [\n" +
            "        {\n" +
            "          \"domain\": \"PRO_COO\",\n" +
            "          \"applianceId\": \"APPLIANCE_1050\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"domain\": \"PRO_CAK\",\n" +
            "          \"applianceId\": \"APPLIANCE_1040\"\n" +
            "        }\n" +
            "      ],\n" +
            "      \"specificFields\": {\n" +
            "        \"continent\": \"EUROPE\"\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"name\": \"GS_STUB_GB\",\n" +
            "      \"availableLangs\": [\n" +
            "        \"en\"\n" +
            "      ],\n" +
            "      \"profilePerimeter\": \"GLOBEX_GB\",\n" +
            "      \"defaultLang\": \"en\",\n" +
            "      \"rcuBaseUrl\": \"https://uat.example/core/\",\n" +
            "      \"rcuMarket\": \"GB\",\n" +
            "      \"rcuBrand\": \"globex\",\n" +
            "      \"rcuDefaultLang\": \"en\",\n" +
            "      \"locales\": [\n" +
            "        {\n" +
            "          \"country\": \"GB\",\n" +
            "          \"lang\": \"en\",\n" +
            "          \"rcuLang\": \"enGB\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"country\": \"IE\",\n" +
            "          \"lang\": \"en\",\n" +
            "          \"rcuLang\": \"enGB\"\n" +
            "        }\n" +
            "      ],\n" +
            "      \"defaultAppliances\": [\n" +
            "        {\n" +
            "          \"domain\": \"PRO_COO\",\n" +
            "          \"applianceId\": \"APPLIANCE_1050\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"domain\": \"PRO_CAK\",\n" +
            "          \"applianceId\": \"APPLIANCE_1040\"\n" +
            "        }\n" +
            "      ],\n" +
            "      \"specificFields\": {\n" +
            "        \"continent\": \"\"\n" +
            "      }\n" +
            "    }\n" +
            "  ],\n" +
            "  \"fallback\": \"NONE\"\n" +
            "}"

    // Emits the stub configuration parsed from stubJson
    override fun getConfiguration(versionName: String, country: String, lang: String): Single<DcpConfiguration> {
        // country and lang are not used, so the whole two-market configuration comes back rather
        // than one locale's; if Gson throws, Single.create catches it and delivers it as onError.
        return Single.create<DcpConfiguration> { emitter ->
            emitter.onSuccess(gson.fromJson(stubJson, DcpConfiguration::class.java))
        }.subscribeOn(Schedulers.io())
    }

    // Emits the raw stub configuration parsed from stubJson
    override fun getAll(versionName: String): Single<DcpConfiguration> {
        // versionName is not used either; the result equals getConfiguration's, parsed again for
        // each subscriber.
        return Single.create<DcpConfiguration> { emitter ->
            emitter.onSuccess(gson.fromJson(stubJson, DcpConfiguration::class.java))
        }.subscribeOn(Schedulers.io())
    }

}
